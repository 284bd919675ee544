/*
 * Runtime exception with message and cause constructors, flagged as an EJB application exception
 * so clients receive it unwrapped, with no rollback by default.
 */
package ru.drasavio.talend.client.ex;

@javax.ejb.ApplicationException
public class MultipleResultEx extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public MultipleResultEx(String msg) {
        super(msg);
    }

    public MultipleResultEx() {
    }

    public MultipleResultEx(String message, Throwable cause) {
        super(message, cause);
    }

    public MultipleResultEx(Throwable cause) {
        super(cause);
    }
}
