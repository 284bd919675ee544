/*
 * Filter naming a target entity code and an item key, both set in the constructor and changeable
 * through setters.
 */
package ru.drasavio.talend.client.filter;

public class FKFilter implements Filter{

    /**
     * Fixing the version keeps serialized filters compatible as long as the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    private String toEntityCode;
    private String itemKey;

    public FKFilter(String toEntityCode, String itemKey) {
        this.toEntityCode = toEntityCode;
        this.itemKey = itemKey;
    }

    public String getToEntityCode() {
        return toEntityCode;
    }

    public void setToEntityCode(String entityCode) {
        this.toEntityCode = entityCode;
    }

    public String getItemKey() {
        return itemKey;
    }

    public void setItemKey(String itemKey) {
        this.itemKey = itemKey;
    }
}
