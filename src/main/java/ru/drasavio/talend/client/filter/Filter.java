package ru.drasavio.talend.client.filter;

import java.io.Serializable;

/**
 * Could be at least {@link AttrFilter} or {@link FKFilter}
 */
public interface Filter extends Serializable {
	
}
