/*
 * Holds an int type code, which may be one of the TYPE_ constants or any int passed in, plus a
 * maxId number. Both the field default and the OaidListenerAdapter constructor leave the type at
 * TYPE_SAVE_ONE.
 */
package com.dx.prilalia.model;

import mc.OaidListenerAdapter;

public class EventBusStatistics {
    public static final int TYPE_SAVE_ONE = 0;
    public static final int TYPE_UP = 2;
    public static final int TYPE_DEL = 3;
    private int type = TYPE_SAVE_ONE;
    private OaidListenerAdapter data;
    /**
     * Starts at 0, and only setMaxId changes it.
     */
    private int maxId;

    // The passed object is not kept.
    public EventBusStatistics(OaidListenerAdapter data) {
        type = TYPE_SAVE_ONE;
    }

    public EventBusStatistics(int type) {
        this.type = type;
    }

    public OaidListenerAdapter getData() {
        return null;
    }

    public int getMaxId() {
        return maxId;
    }

    public int getType() {
        return type;
    }

    public void setMaxId(int maxId) {
        this.maxId = maxId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
