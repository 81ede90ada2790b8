/*
 * Describes one tag with an int label id and its name, an int group tab id and the tab name, plus
 * a sel flag that callers can change.
 */
package com.dx.prilalia.model;

public class IntroUserTag {

    private int group_tab_id;
    private int label_id;
    private String label_name;
    private String tab_name;
    /**
     * sel is the only boolean and starts false. setSel overwrites it in place, so every holder of
     * a shared instance sees the same state.
     */
    private boolean sel;

    public int getGroup_tab_id() {
        return group_tab_id;
    }

    public int getLabel_id() {
        return label_id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public String getTab_name() {
        return tab_name;
    }

    public boolean isSel() {
        return sel;
    }

    public void setGroup_tab_id(int group_tab_id) {
        this.group_tab_id = group_tab_id;
    }

    public void setLabel_id(int label_id) {
        this.label_id = label_id;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public void setTab_name(String tab_name) {
        this.tab_name = tab_name;
    }
}
