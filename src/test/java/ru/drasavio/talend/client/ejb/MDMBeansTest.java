/*
 * Runs both beans in an embedded container against stub files. mdm.url is set to file:stubs/mdm/
 * and the default model is Geo, so reads resolve to paths like file:stubs/mdm/Geo.xsd. Each test
 * gets freshly injected beans and checks counts and values from the stubs.
 */
package ru.drasavio.talend.client.ejb;

import static org.junit.Assert.*;

import java.util.List;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;

import org.junit.*;

import ru.drasavio.talend.client.domain.*;
import ru.drasavio.talend.client.ex.*;
import ru.drasavio.talend.client.filter.*;

public class MDMBeansTest {

    private static EJBContainer container;

    @EJB
    private MDMServiceLocal service;

    @EJB
    private MDMFacade facade;

    @BeforeClass
    public static void boot() {
        System.setProperty("mdm.url", "file:stubs/mdm/");
        System.setProperty("mdm.model", "Geo");
        container = EJBContainer.createEJBContainer();
    }

    @Before
    public void inject() throws Exception {
        container.getContext().bind("inject", this);
    }

    @Test
    public void listsItemsMatchingEveryFilter() {
        assertEquals(3, service.getItemList("City").size());
        // "RU" is compared against the City's bracketed FK value "[RU]".
        assertEquals(2, service.getItemList("Geo/Geo/City", new FKFilter("Country", "RU")).size());
        // An attribute filter flagged true acts like the FK filter. Combined with Id "2", it
        // leaves the item whose Id is 2.
        assertEquals(2, service.getItemList("City", new AttrFilter("Country", "RU", true), new AttrFilter("Id", "2")).get(0).getInt("Id"));
    }

    @Test
    public void listsPlainItems() {
        Item item = service.getPlainItemList("Country", new AttrFilter("Code", "FR")).get(0);
        assertEquals("FR", item.getId());
        assertEquals("[EN:France]", item.getAttrs().get("Name"));
    }

    @Test
    public void findsItemAndAttrById() {
        assertEquals("[RU]", service.getItemById("City", 2).getString("Country"));
        assertNull(service.getItemById("City", 9));
        assertEquals("[EN:Paris]", service.getItemAttr("City", "3", "Name"));
        assertEquals("Москва", service.getItemAttr("City", "1", "Name", "RU"));
        // City 3 has only an EN part, so no "[RU:" is found.
        assertNull(service.getItemAttr("City", "3", "Name", "RU"));
    }

    @Test
    public void findsFKEntities() {
        List<Entity> entities = service.getEntitiesFKSingleReferenced();
        assertEquals(1, entities.size());
        assertEquals("Country", entities.get(0).getCode());
        // This variant counts FKs declared in each entity, so City with its one FK qualifies.
        entities = service.getEntitiesFKSingleReferenceTo("Geo");
        assertEquals(1, entities.size());
        assertEquals("City", entities.get(0).getCode());
    }

    /**
     * Route holds more than one FK to City, so the FK filter cannot choose a field.
     */
    @Test(expected = MultipleCoEntitiedFKEx.class)
    public void rejectsFKFilterOverSeveralFKs() {
        service.getItemList("Route", new FKFilter("City", "1"));
    }

    @Test(expected = TalendEx.class)
    public void reportsUnreadableModel() {
        // No Nowhere.xsd exists, so the read fails with a TalendEx.
        service.getEntitiesFKSingleReferenced("Nowhere");
    }

    @Test
    public void givesRemoteResults() {
        // Facade results are XML text. Index 2 is the third City in file order.
        assertTrue(facade.getItemList("City").get(2).contains("<Name>[EN:Paris]</Name>"));
        assertTrue(facade.getItemById("Country", "RU").contains("<Code>RU</Code>"));
        assertNull(facade.getItemById("Country", "DE"));
        assertTrue(facade.readXSD("City").contains("X_ForeignKey"));
        // A three-part path names its model first. A bare dict name falls back to mdm.model.
        assertEquals("Other", facade.getDataModelByDictPath("Other/Geo/City"));
        assertEquals("Geo", facade.getDataModelByDictPath("City"));
    }
}
