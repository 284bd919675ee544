/*
 * Exposes the dictionary service's operations through a stateless bean whose results are plain
 * strings and entity lists. Calls are delegated to the injected service bean. Item lookups
 * returning SDO data objects are turned into XML text by the private save helper before they leave
 * the bean. All other calls pass their result through unchanged.
 */
package ru.drasavio.talend.client.ejb;

import commonj.sdo.DataObject;
import commonj.sdo.impl.HelperProvider;

import java.util.List;
import java.util.stream.Collectors;

import javax.ejb.*;

import ru.drasavio.talend.client.domain.Entity;
import ru.drasavio.talend.client.filter.Filter;

@Stateless
public class MDMFacadeBean implements MDMFacade {

    @EJB
    private MDMServiceBean service;

    public String getItemAttr(String dictPath, String itemId, String attr, String lang) {
        return service.getItemAttr(dictPath, itemId, attr, lang);
    }

    public String getItemAttr(String dictPath, String itemId, String attr) {
        return service.getItemAttr(dictPath, itemId, attr);
    }

    public List<String> getItemList(String dictPath) {
        // An empty filter array keeps every item, because the service matches each item against
        // all filters and there are none.
        return getItemList(dictPath, new Filter[0]);
    }

    public List<String> getItemList(String dictPath, Filter... filter) {
        // Each data object becomes its own XML document.
        return service.getItemList(dictPath, filter).stream().map(MDMFacadeBean::save).collect(Collectors.toList());
    }

    public String getItemById(String dictPath, Object id) {
        return save(service.getItemById(dictPath, id));
    }

    public String readXSD(String dictPath) {
        return service.readXSD(dictPath);
    }

    public String getDataModelByDictPath(String dictPath) {
        return service.getDataModelByDictPath(dictPath);
    }

    public List<Entity> getEntitiesFKSingleReferenced(String dataModel) {
        return service.getEntitiesFKSingleReferenced(dataModel);
    }

    public List<Entity> getEntitiesFKSingleReferenced() {
        return service.getEntitiesFKSingleReferenced();
    }

    public List<Entity> getEntitiesFKSingleReferenceTo(String dataModel) {
        return service.getEntitiesFKSingleReferenceTo(dataModel);
    }

    /**
     * The root element is named after the property that holds the item in its loaded document,
     * which is the dict name. A null item stays null, so an id with no match reaches the caller as
     * null rather than an empty string.
     */
    private static String save(DataObject item) {
        return item == null ? null : HelperProvider.getDefaultContext().getXMLHelper().save(item, null, item.getContainmentProperty().getName());
    }
}
