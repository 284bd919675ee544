/*
 * Reads dictionary data for a Talend MDM setup from files under the URL in the mdm.url system
 * property. For a dict it reads the data model's XSD and the container's XML. It parses the XSD
 * into a DOM to find entities, key fields and X_ForeignKey annotations. It also registers the XSD
 * with the SDO default context, so that loading the XML yields typed data objects. Items are
 * filtered by exact string match on attribute values. A foreign-key filter first resolves to the
 * single FK field that points at the target entity. Model and container fall back to the mdm.model
 * property when the path names only the dict.
 */
package ru.drasavio.talend.client.ejb;

import commonj.sdo.*;
import commonj.sdo.impl.HelperProvider;

import java.io.StringReader;
import java.net.URL;
import java.util.*;

import javax.ejb.*;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.*;
import org.xml.sax.InputSource;

import ru.drasavio.talend.client.domain.Entity;
import ru.drasavio.talend.client.domain.Item;
import ru.drasavio.talend.client.ex.*;
import ru.drasavio.talend.client.filter.*;
import ru.drasavio.talend.client.util.dictpath.*;

@Stateless
@LocalBean
public class MDMServiceBean implements MDMServiceLocal {

    public String getItemAttr(String dictPath, String itemId, String attr, String lang) {
        String value = getItemAttr(dictPath, itemId, attr);
        // Multilingual values hold parts such as "[EN:X][RU:Y]". For lang "RU", start is 6 and the
        // substring runs from 6+2+2=10 to the ']' at 11, giving "Y".
        int start = value == null ? -1 : value.indexOf("[" + lang + ":");
        return start < 0 ? null : value.substring(start + lang.length() + 2, value.indexOf(']', start));
    }

    public String getItemAttr(String dictPath, String itemId, String attr) {
        DataObject item = getItemById(dictPath, itemId);
        return item == null ? null : item.getString(attr);
    }

    public List<DataObject> getItemList(String dictPath) {
        return getItemList(dictPath, new Filter[0]);
    }

    public List<DataObject> getItemList(String dictPath, Filter... filter) {
        DictPath path = dictPath(dictPath);
        return items(path, schema(path.getDataModel()), filter);
    }

    public List<Item> getPlainItemList(String dictPath, Filter... filter) {
        DictPath path = dictPath(dictPath);
        Element schema = schema(path.getDataModel());
        // The key field's value becomes the Item's id.
        String key = key(schema, path.getDictName());
        List<Item> res = new ArrayList<>();
        for (DataObject item : items(path, schema, filter)) {
            Map<String, String> attrs = new LinkedHashMap<>();
            // Instance properties keep their defined order in the LinkedHashMap.
            for (Object attr : item.getInstanceProperties()) {
                attrs.put(((Property) attr).getName(), item.getString((Property) attr));
            }
            res.add(new Item(attrs.get(key), attrs));
        }
        return res;
    }

    public DataObject getItemById(String dictPath, Object itemId) {
        DictPath path = dictPath(dictPath);
        Element schema = schema(path.getDataModel());
        // String.valueOf lets callers pass numbers, so 2 matches the key text "2".
        List<DataObject> res = items(path, schema, new AttrFilter(key(schema, path.getDictName()), String.valueOf(itemId)));
        if (res.size() > 1) {
            throw new MultipleResultEx(dictPath + " has several items " + itemId);
        }
        return res.isEmpty() ? null : res.get(0);
    }

    public String readXSD(String dictPath) {
        return read(getDataModelByDictPath(dictPath) + ".xsd");
    }

    public String getDataModelByDictPath(String dictPath) {
        return dictPath(dictPath).getDataModel();
    }

    public List<Entity> getEntitiesFKSingleReferenced(String dataModel) {
        return entities(dataModel, true);
    }

    public List<Entity> getEntitiesFKSingleReferenced() {
        return getEntitiesFKSingleReferenced(System.getProperty("mdm.model"));
    }

    public List<Entity> getEntitiesFKSingleReferenceTo(String dataModel) {
        return entities(dataModel, false);
    }

    private static List<Entity> entities(String dataModel, boolean referenced) {
        // Only the DOM is needed here, so the XSD is not registered with SDO.
        Element schema = parse(read(dataModel + ".xsd"));
        List<Entity> res = new ArrayList<>();
        for (Element entity : entities(schema, null)) {
            String code = entity.getAttribute("name");
            // For referenced, the code counts FK annotations anywhere in the schema that point at
            // this entity. Otherwise it counts FK annotations inside the entity whatever their
            // target. Exactly one is required in both cases.
            if ((referenced ? fks(schema, code) : fks(entity, null)).size() == 1) {
                res.add(new Entity(code));
            }
        }
        return res;
    }

    private static DictPath dictPath(String dictPath) {
        DictPath res = DictPathUtil.parseDictPath(dictPath);
        // A one-part path such as "City" yields no data model. Both model and container then take
        // mdm.model.
        if (res.getDataModel() == null) {
            res.setDataModel(System.getProperty("mdm.model"));
            res.setDataContainer(res.getDataModel());
        }
        return res;
    }

    private static List<DataObject> items(DictPath path, Element schema, Filter... filter) {
        String dict = path.getDictName();
        List<AttrFilter> filters = new ArrayList<>();
        for (Filter f : filter) {
            // FK values are stored wrapped in brackets, such as "[RU]". The filter is therefore
            // rebuilt as an FK attribute filter on the dict's one field that references the target
            // entity.
            if (f instanceof FKFilter) {
                List<String> attrs = fks(entities(schema, dict).get(0), ((FKFilter) f).getToEntityCode());
                if (attrs.size() > 1) {
                    throw new MultipleCoEntitiedFKEx(dict + " has FKs " + attrs);
                }
                f = new AttrFilter(attrs.isEmpty() ? "" : attrs.get(0), ((FKFilter) f).getItemKey(), true);
            }
            // Any filter that is not an FKFilter must be an AttrFilter, or this cast fails.
            filters.add((AttrFilter) f);
        }
        List<DataObject> res = new ArrayList<>();
        List<DataObject> items = load(read(path.getDataContainer() + "/" + dict + ".xml")).getList(dict);
        // If the document has no list under the dict name, the loop runs over the still-empty
        // result.
        for (DataObject item : items == null ? res : items) {
            // An item passes only if every filter's value, bracketed for FK filters, equals its
            // attribute text. A missing attribute gives null and never matches.
            if (filters.stream().allMatch(f -> (f.isFK() ? "[" + f.getValue() + "]" : f.getValue()).equals(item.getString(f.getAttr())))) {
                res.add(item);
            }
        }
        return res;
    }

    private static List<Element> entities(Element schema, String code) {
        List<Element> res = new ArrayList<>();
        // Only direct children of the schema root count, matched by the literal "xsd:element"
        // name. A null code takes every entity, and an unknown code throws.
        for (Node n = schema.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeName().equals("xsd:element") && (code == null || code.equals(((Element) n).getAttribute("name")))) {
                res.add((Element) n);
            }
        }
        if (res.isEmpty() && code != null) {
            throw new TalendEx("No entity " + code);
        }
        return res;
    }

    private static String key(Element schema, String code) {
        // The id attribute is the xpath of the first xsd:field inside the entity's element.
        return ((Element) entities(schema, code).get(0).getElementsByTagName("xsd:field").item(0)).getAttribute("xpath");
    }

    private static List<String> fks(Element element, String toEntityCode) {
        List<String> res = new ArrayList<>();
        NodeList appinfos = element.getElementsByTagName("xsd:appinfo");
        for (int i = 0; i < appinfos.getLength(); i++) {
            Element appinfo = (Element) appinfos.item(i);
            // The target is matched by the "Entity/" prefix of the annotation text. The reported
            // name comes from the element two levels above the appinfo, the one the annotation
            // belongs to.
            if (appinfo.getAttribute("source").equals("X_ForeignKey")
                    && (toEntityCode == null || appinfo.getTextContent().startsWith(toEntityCode + "/"))) {
                res.add(((Element) appinfo.getParentNode().getParentNode()).getAttribute("name"));
            }
        }
        return res;
    }

    private static Element schema(String dataModel) {
        String xsd = read(dataModel + ".xsd");
        Element res = parse(xsd);
        // Types must be defined before load in items runs, or the XML would not be bound to them.
        HelperProvider.getDefaultContext().getXSDHelper().define(xsd);
        return res;
    }

    private static DataObject load(String xml) {
        try {
            return HelperProvider.getDefaultContext().getXMLHelper().load(xml).getRootObject();
        } catch (RuntimeException e) {
            throw new TalendEx(e);
        }
    }

    private static String read(String path) {
        try (Scanner s = new Scanner(new URL(System.getProperty("mdm.url") + path).openStream(), "UTF-8")) {
            // With the "\A" delimiter, next returns the whole stream. An empty file makes next
            // throw, and that is reported as a TalendEx.
            return s.useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new TalendEx("Can't read " + path, e);
        }
    }

    private static Element parse(String xml) {
        try {
            // The factory is not namespace-aware by default, so tag names keep their "xsd:"
            // prefix, which the lookups above rely on.
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (Exception e) {
            throw new TalendEx(e);
        }
    }
}
