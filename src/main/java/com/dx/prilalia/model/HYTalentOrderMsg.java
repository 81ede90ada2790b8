package com.dx.prilalia.model;

/**
 * The body of a talent-order chat message (HY:TalentOrderMsg): the service's icon, name, duration and order id, as one Gson JSON string.
 */
public class HYTalentOrderMsg {
    private String icon;
    private String name;
    private String duration;
    private String order_id;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
