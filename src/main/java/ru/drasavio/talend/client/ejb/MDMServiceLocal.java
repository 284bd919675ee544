/*
 * Local EJB business interface with the same operations as TalendService, except that item lookups
 * return SDO DataObject values instead of strings, and one extra method returns filtered items as
 * Item objects.
 */
package ru.drasavio.talend.client.ejb;

import commonj.sdo.DataObject;

import java.util.List;

import javax.ejb.Local;

import ru.drasavio.talend.client.domain.Entity;
import ru.drasavio.talend.client.domain.Item;
import ru.drasavio.talend.client.ex.TalendEx;
import ru.drasavio.talend.client.filter.Filter;

@Local
public interface MDMServiceLocal {
    public String getItemAttr(String dictPath, String itemId, String attr, String lang);

    public String getItemAttr(String dictPath, String itemId, String attr);

    public List<DataObject> getItemList(String dictPath);

    public List<DataObject> getItemList(String dictPath, Filter... filter);

    /**
     * Takes the same filter arguments as getItemList, but the result type is the domain Item
     * rather than DataObject.
     */
    public List<Item> getPlainItemList(String dictPath, Filter... filter);

    /**
     * The id is typed as Object, so this contract does not fix the key type.
     */
    public DataObject getItemById(String dictPath, Object itemId);

    // FKSingleReferenced
    public List<Entity> getEntitiesFKSingleReferenced(String dataModel) throws TalendEx;

    public List<Entity> getEntitiesFKSingleReferenced() throws TalendEx;

    public List<Entity> getEntitiesFKSingleReferenceTo(String dataModel) throws TalendEx;
}
