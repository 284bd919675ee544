/*
 * Mutable holder for the parts of a dict path, filled by DictPathUtil.parseDictPath; for example
 * "m/c/d" gives model m, container c and name d.
 */
package ru.drasavio.talend.client.util.dictpath;

/**
 * Parts of a dict path of the form
 * <code>dataModel/dataContainer/dictName</code> or just <code>dictName</code>. <br>
 */
public class DictPath {

    /**
     * Stays null, like dataContainer, when the path is only a dict name.
     */
    private String dataModel;
    private String dataContainer;
    private String dictName;

    public String getDataModel() {
        return dataModel;
    }

    public void setDataModel(String dataModel) {
        this.dataModel = dataModel;
    }

    public String getDataContainer() {
        return dataContainer;
    }

    public void setDataContainer(String dataContainer) {
        this.dataContainer = dataContainer;
    }

    public String getDictName() {
        return dictName;
    }

    public void setDictName(String dictName) {
        this.dictName = dictName;
    }

}
