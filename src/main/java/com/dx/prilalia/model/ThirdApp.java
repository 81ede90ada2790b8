/*
 * Pairs a type code with a URL and maps known codes to display names.
 */
package com.dx.prilalia.model;

public class ThirdApp {
    private String type;
    private String url;

    public ThirdApp(String type, String url) {
        this.type = type;
        this.url = url;
    }

    /**
     * Looks up its argument, not the stored type, so callers pass getType() for this app; the
     * constant-first equals returns null for null or unknown codes instead of throwing.
     */
    public String getRealName(String type) {
        if ("dy".equals(type)) {
            return "抖音";
        }
        if ("ks".equals(type)) {
            return "快手";
        }
        if ("xhs".equals(type)) {
            return "小红书";
        }
        if ("bili".equals(type)) {
            return "哔哩哔哩";
        }
        if ("weibo".equals(type)) {
            return "微博";
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
