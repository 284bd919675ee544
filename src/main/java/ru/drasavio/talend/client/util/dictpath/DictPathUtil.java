package ru.drasavio.talend.client.util.dictpath;

public final class DictPathUtil {

    private static final String DICT_PATH_SEPARATOR = "/";

    private DictPathUtil() {

    }

    /**
     * Parses a string of the form <code>dataModel/dataContainer/dictName</code>
     * or just <code>dictName</code>. <br>
     * In the latter case dataModel and dataContainer are null.
     * @param dictPath the dictPath to parse
     * @return the dataModel, the dataContainer and the dictName wrapped inside the object
     * @throws IllegalStateException if the dictPath has any other number of parts
     */
    public static DictPath parseDictPath(String dictPath) {
        // A new object is built on each call, so callers may change the returned fields freely.
        DictPath res = new DictPath();

        // String.split drops trailing empty strings, so "a/b/" yields two parts and is rejected,
        // while "a//c" keeps an empty middle part and is accepted as three.
        String[] parts = dictPath.split(DICT_PATH_SEPARATOR);
        // Only one or three parts are accepted, so "model/dict" with two parts fails here.
        if (parts.length != 1 && parts.length != 3) {
            throw new IllegalStateException(String.format("The dictPath '%s' is of unsupported format", dictPath));
        }
        // A bare name leaves model and container null, and callers must handle that case.
        if (parts.length == 1) {
            res.setDataModel(null);
            res.setDataContainer(null);
            res.setDictName(parts[0]);
        } else {
            res.setDataModel(parts[0]);
            res.setDataContainer(parts[1]);
            res.setDictName(parts[2]);
        }
        return res;
    }
}
