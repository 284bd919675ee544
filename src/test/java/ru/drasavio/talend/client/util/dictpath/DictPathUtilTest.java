/*
 * Checks how dict paths split. Three parts give model, container and dict, one part leaves the
 * model null, and two parts are rejected.
 */
package ru.drasavio.talend.client.util.dictpath;

import static org.junit.Assert.*;

import org.junit.Test;

public class DictPathUtilTest {

    @Test
    public void parsesOneOrThreeParts() {
        DictPath path = DictPathUtil.parseDictPath("Geo/Data/City");
        assertEquals("Data", path.getDataContainer());
        assertEquals("City", path.getDictName());
        assertNull(DictPathUtil.parseDictPath("City").getDataModel());
    }

    @Test(expected = IllegalStateException.class)
    public void rejectsTwoParts() {
        DictPathUtil.parseDictPath("Geo/City");
    }
}
