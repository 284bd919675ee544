/*
 * Shows client use of the facade. It starts an embedded EJB container, has it inject the facade
 * into a plain object, and prints a filtered list, an item, a localized attribute and the first
 * singly referenced entity.
 */
package ru.drasavio.talend.client;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;

import ru.drasavio.talend.client.ejb.MDMFacade;
import ru.drasavio.talend.client.filter.FKFilter;

public class Example {

    @EJB
    private MDMFacade facade;

    public static void main(String[] args) throws Exception {
        EJBContainer container = EJBContainer.createEJBContainer();
        Example example = new Example();
        // Binding under "inject" fills the @EJB field, so the facade can only be read after this
        // call.
        container.getContext().bind("inject", example);
        MDMFacade facade = example.facade;
        System.out.println(facade.getItemList("Geo/Geo/City", new FKFilter("Country", "RU")));
        System.out.println(facade.getItemById("Country", "FR"));
        System.out.println(facade.getItemAttr("City", "1", "Name", "RU"));
        System.out.println(facade.getEntitiesFKSingleReferenced().get(0).getCode());
        container.close();
    }
}
