/*
 * Holds one row of a user list: identity fields such as user_id, nickname, avatar and age, an
 * online description, an apply description with its check_status, and a fans_record_id. All ten
 * fields bind to JSON keys of their own names and are exposed through plain getters and setters.
 */
package com.dx.prilalia.model;

public class FollowUser {
    private String age;
    private String apply_desc;
    private String avatar;
    private int check_status;
    /**
     * fans_record_id is an int kept apart from the string user_id; the class does not derive one
     * from the other.
     */
    private int fans_record_id;
    /**
     * Gender is an int here but a String in FUser, so values moved between the two models need
     * converting.
     */
    private int gender;
    private String nickname;
    private String online_description;
    private int rong_status;
    /**
     * user_id is a string here, unlike FanUserData.userId, which is an int.
     */
    private String user_id;

    public String getAge() {
        return age;
    }

    public String getApply_desc() {
        return apply_desc;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCheck_status() {
        return check_status;
    }

    public int getFans_record_id() {
        return fans_record_id;
    }

    public int getGender() {
        return gender;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOnline_description() {
        return online_description;
    }

    public int getRong_status() {
        return rong_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setApply_desc(String apply_desc) {
        this.apply_desc = apply_desc;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCheck_status(int check_status) {
        this.check_status = check_status;
    }

    public void setFans_record_id(int fans_record_id) {
        this.fans_record_id = fans_record_id;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOnline_description(String online_description) {
        this.online_description = online_description;
    }

    public void setRong_status(int rong_status) {
        this.rong_status = rong_status;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
