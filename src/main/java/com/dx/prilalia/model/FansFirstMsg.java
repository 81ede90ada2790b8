/*
 * Bean with three fields, hy_time and name as strings and top_num as an int, each bound to a JSON
 * key of the same name and returned or replaced without checks.
 */
package com.dx.prilalia.model;

public class FansFirstMsg {
    private String hy_time;
    private String name;
    private int top_num;

    public String getHy_time() {
        return hy_time;
    }

    public String getName() {
        return name;
    }

    public int getTop_num() {
        return top_num;
    }

    public void setHy_time(String hy_time) {
        this.hy_time = hy_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTop_num(int top_num) {
        this.top_num = top_num;
    }
}
