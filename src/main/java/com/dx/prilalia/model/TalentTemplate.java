/*
 * Describes a talent template as a mutable bean with a getter and setter per field and no logic:
 * the three need_* values are ints, and the duration and label options are String arrays.
 */
package com.dx.prilalia.model;

public class TalentTemplate {
    private String description;
    /**
     * Unset need_* fields read as 0.
     */
    private int need_images;
    private int need_voices;
    private int need_videos;
    private int id;
    /**
     * The option arrays are stored and returned by reference, unchecked and null if never set;
     * nothing here checks that a chosen duration or label is one of them.
     */
    private String[] duration_options;
    private String icon;
    private String name;
    private String[] label_options;

    public String getDescription() {
        return description;
    }

    public String[] getDuration_options() {
        return duration_options;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String[] getLabel_options() {
        return label_options;
    }

    public String getName() {
        return name;
    }

    public int getNeed_images() {
        return need_images;
    }

    public int getNeed_videos() {
        return need_videos;
    }

    public int getNeed_voices() {
        return need_voices;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration_options(String[] duration_options) {
        this.duration_options = duration_options;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel_options(String[] label_options) {
        this.label_options = label_options;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeed_images(int need_images) {
        this.need_images = need_images;
    }

    public void setNeed_videos(int need_videos) {
        this.need_videos = need_videos;
    }

    public void setNeed_voices(int need_voices) {
        this.need_voices = need_voices;
    }
}
