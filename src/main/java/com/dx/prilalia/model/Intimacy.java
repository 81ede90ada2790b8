/*
 * Holds two avatars, a name, a value as text and an int level for one relation, with plain
 * accessors.
 */
package com.dx.prilalia.model;

public class Intimacy {
    private String avatar;
    private String name;
    private String target_avatar;
    /**
     * The value is text and the level is an int, and nothing here keeps the two consistent.
     */
    private String value;
    private int level;

    public String getAvatar() {
        return avatar;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getTarget_avatar() {
        return target_avatar;
    }

    public String getValue() {
        return value;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTarget_avatar(String target_avatar) {
        this.target_avatar = target_avatar;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
