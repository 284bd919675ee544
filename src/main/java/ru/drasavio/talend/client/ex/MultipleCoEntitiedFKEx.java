/*
 * Unchecked exception with the four usual constructors; the EJB application-exception marker makes
 * the container pass it to callers as is rather than wrapping it.
 */
package ru.drasavio.talend.client.ex;

@javax.ejb.ApplicationException
public class MultipleCoEntitiedFKEx extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public MultipleCoEntitiedFKEx(String msg) {
        super(msg);
    }

    public MultipleCoEntitiedFKEx() {
    }

    public MultipleCoEntitiedFKEx(String message, Throwable cause) {
        super(message, cause);
    }

    public MultipleCoEntitiedFKEx(Throwable cause) {
        super(cause);
    }

}
