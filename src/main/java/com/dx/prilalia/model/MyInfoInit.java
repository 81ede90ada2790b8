/*
 * Holds four lists of DictItem used to initialise profile editing: display items, qualifications,
 * tags and monthly income choices. Each list is returned as stored, without copying, and is null
 * when its JSON key is missing, so callers should check before reading. No annotations are used,
 * so each key must match its field name.
 */
package com.dx.prilalia.model;

import java.util.List;

public class MyInfoInit {
    private List<DictItem> display_items;
    private List<DictItem> qualifications;
    private List<DictItem> tags;
    private List<DictItem> monthly_incomes;

    public List<DictItem> getDisplay_items() {
        return display_items;
    }

    public List<DictItem> getMonthly_incomes() {
        return monthly_incomes;
    }

    public List<DictItem> getQualifications() {
        return qualifications;
    }

    public List<DictItem> getTags() {
        return tags;
    }

    public void setDisplay_items(List<DictItem> display_items) {
        this.display_items = display_items;
    }

    public void setMonthly_incomes(List<DictItem> monthly_incomes) {
        this.monthly_incomes = monthly_incomes;
    }

    public void setQualifications(List<DictItem> qualifications) {
        this.qualifications = qualifications;
    }

    public void setTags(List<DictItem> tags) {
        this.tags = tags;
    }
}
