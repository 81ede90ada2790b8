/*
 * A read-only description of a service: an id, a name and a description, two icon references, a
 * duration, a quantity and a label, with no setters.
 */
package com.dx.prilalia.model;

/**
 * The talent service a call request is for.
 */
public class ServiceTalent {
    private String id;
    private String name;
    private String description;
    private String icon;
    private String icon2;
    /**
     * duration and quantity are primitive ints that read 0 when never set; no unit is fixed for
     * them here.
     */
    private int duration;
    private int quantity;
    private String label;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getIcon2() {
        return icon2;
    }

    public int getDuration() {
        return duration;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getLabel() {
        return label;
    }
}
