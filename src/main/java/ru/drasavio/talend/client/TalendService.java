/*
 * Declares the contract for reading dictionary data addressed by a dict path: single attribute
 * values, whole or filtered item lists, one item by id, the schema text and the data model, plus
 * entity lookups that can raise TalendEx.
 */
package ru.drasavio.talend.client;

import java.util.List;

import ru.drasavio.talend.client.domain.Entity;
import ru.drasavio.talend.client.ex.TalendEx;
import ru.drasavio.talend.client.filter.Filter;

public interface TalendService {
    public String getItemAttr(String dictPath, String itemId, String attr, String lang);

    public String getItemAttr(String dictPath, String itemId, String attr);

    public List<String> getItemList(String dictPath);

    /**
     * Filters are varargs, so callers may pass none, one or several Filter objects.
     */
    public List<String> getItemList(String dictPath, Filter... filter);

    public String getItemById(String dictPath, Object id);

    public String readXSD(String dictPath);

    public String getDataModelByDictPath(String dictPath);

    // FKSingleReferenced
    public List<Entity> getEntitiesFKSingleReferenced(String dataModel) throws TalendEx;

    public List<Entity> getEntitiesFKSingleReferenced() throws TalendEx;

    /**
     * TalendEx is unchecked, so this throws clause only documents it and does not force callers to
     * catch it.
     */
    public List<Entity> getEntitiesFKSingleReferenceTo(String dataModel) throws TalendEx;
}
