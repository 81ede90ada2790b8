/*
 * One node of a region tree read from JSON, with a code, a name and child nodes bound from the key
 * child. sub is null wherever the JSON omits that key.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class City {
    private String code;
    private String name;
    @SerializedName("child")
    private List<City> sub;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public List<City> getSub() {
        return sub;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSub(List<City> sub) {
        this.sub = sub;
    }
}
