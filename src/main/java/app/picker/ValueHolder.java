/*
 * Immutable, serializable wrapper around a single string value.
 */
package app.picker;

import java.io.Serializable;

/**
 * description：值持有者
 */
public final class ValueHolder implements Serializable {

    public final String value;

    public ValueHolder(String value) {
        this.value = value;
    }

}
