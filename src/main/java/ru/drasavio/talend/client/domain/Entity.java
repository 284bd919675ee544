package ru.drasavio.talend.client.domain;

import java.io.Serializable;

/**
 * An entity of a data model, known by its code.
 */
public class Entity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    public Entity(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
