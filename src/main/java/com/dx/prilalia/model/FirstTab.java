/*
 * Describes one tab with an integer name code, two selection fields and a display label; the label
 * falls back to a fixed text chosen by the code.
 */
package com.dx.prilalia.model;

public class FirstTab {
    private int is_selected;
    private int name;
    private boolean sel;
    private String tabName;

    public FirstTab() {
    }

    public FirstTab(String tabName, boolean sel) {
        this.sel = sel;
        this.tabName = tabName;
    }

    public int getIs_selected() {
        return is_selected;
    }

    public int getName() {
        return name;
    }

    public boolean getSel() {
        return sel;
    }

    public String getTabName() {
        // When no label was given, maps name 0 to 3 onto fixed labels and stores the result, so
        // later calls, even after setName, keep it. For example, new FirstTab("", true) has name 0
        // and returns 专享, while a code outside 0 to 3 returns the label unchanged, null or empty.
        if (tabName == null || tabName.length() == 0) {
            if (name == 0) {
                tabName = "专享";
            } else if (name == 1) {
                tabName = "热门";
            } else if (name == 2) {
                tabName = "新人";
            } else if (name == 3) {
                tabName = "附近";
            }
        }
        return tabName;
    }

    public void setIs_selected(int is_selected) {
        this.is_selected = is_selected;
    }

    public void setName(int name) {
        this.name = name;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
