/*
 * Unchecked error type declared by the entity lookup methods; as an EJB application exception it
 * reaches callers directly instead of inside an EJBException.
 */
package ru.drasavio.talend.client.ex;

@javax.ejb.ApplicationException
public class TalendEx extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public TalendEx(String msg) {
        super(msg);
    }

    public TalendEx() {
    }

    public TalendEx(String message, Throwable cause) {
        super(message, cause);
    }

    public TalendEx(Throwable cause) {
        super(cause);
    }
}
