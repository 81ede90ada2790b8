/*
 * Describes one career entry as a tree: an id, a name and child entries of the same type.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Job {
    @SerializedName("id")
    private String code;
    @SerializedName("career_name")
    private String name;
    /**
     * The key "child" fills this recursively, to whatever depth the JSON nests; where the key is
     * absent, the list stays null.
     */
    @SerializedName("child")
    private List<Job> sub;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<Job> getSub() {
        return sub;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSub(List<Job> sub) {
        this.sub = sub;
    }
}
