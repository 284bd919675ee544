/*
 * Exposes every TalendService method as a remote EJB business interface.
 */
package ru.drasavio.talend.client.ejb;

import javax.ejb.Remote;

import ru.drasavio.talend.client.TalendService;

@Remote
public interface MDMFacade extends TalendService {

}
