/*
 * Filter holding an attribute name, a value and an isFK flag, all three changeable through setters
 * after construction.
 */
package ru.drasavio.talend.client.filter;

public class AttrFilter implements Filter{

    /**
     * Filter extends Serializable, so filters can be passed as arguments through the remote
     * MDMFacade.
     */
    private static final long serialVersionUID = 1L;

    private String attr;
    private String value;
    private boolean isFK;

    /**
     * The two-argument form leaves isFK at its default of false.
     */
    public AttrFilter(String attr, String value) {
        this.attr = attr;
        this.value = value;
    }

    public AttrFilter(String attr, String value, boolean isFK) {
        this.attr = attr;
        this.value = value;
        this.isFK = isFK;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isFK() {
        return isFK;
    }

    public void setFK(boolean isFK) {
        this.isFK = isFK;
    }
}
