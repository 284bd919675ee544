package ru.drasavio.talend.client.domain;

import java.util.Map;

/**
 * A dict item: its id and its attribute values by name.
 */
public class Item {

    private String id;
    private Map<String, String> attrs;

    /**
     * The id is the value of the dict's key attribute and may be null when an item lacks it; attrs
     * keep the schema's property order.
     */
    public Item(String id, Map<String, String> attrs) {
        this.id = id;
        this.attrs = attrs;
    }

    public String getId() {
        return id;
    }

    public Map<String, String> getAttrs() {
        return attrs;
    }
}
