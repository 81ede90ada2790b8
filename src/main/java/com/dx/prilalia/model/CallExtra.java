/*
 * Carries extra data about a call, all as Strings with plain getters and setters: caller fields
 * (from_*), callee fields (to_*), pricing, card values and talent details. Nothing here parses or
 * checks values. Numeric-looking fields such as price, my_cards or talent_duration stay text, and
 * the code that reads them must convert them and allow for null. There are no @SerializedName
 * annotations, so a reflection-based mapper binds each field to the key of the same name.
 */
package com.dx.prilalia.model;

public class CallExtra {
    /**
     * Kept as Strings, so compare them with equals rather than ==, since == tests reference
     * identity.
     */
    private String service_id;
    private String call_id;

    /**
     * my_cards and card_golds hold numbers as text. If a value is empty, null or non-numeric,
     * Integer.parseInt throws, so guard before converting.
     */
    private String my_cards;
    private String card_golds;
    /**
     * The from_ and to_ groups mirror each other field for field, except that only the from side
     * has a coins value. Code that swaps the sides has no to_coins to fall back on.
     */
    private String from_id;
    private String from_nickname;
    private String from_avatar;
    private String from_gender;
    private String from_coins;
    private String to_id;
    private String to_nickname;
    private String to_avatar;
    private String to_gender;

    /**
     * price and the talent_ fields below are all text, including talent_good_num, talent_quantity
     * and talent_duration.
     */
    private String price;
    private String talent_icon1;
    private String talent_icon2;
    private String talent_label;
    private String talent_name;
    private String talent_good_num;
    private String talent_quantity;
    private String talent_description;
    private String talent_duration;
    /**
     * good_count is a separate key from talent_good_num, and nothing here keeps the two in step.
     */
    private String good_count;
    /**
     * recall_service and stream_target are passed through unchanged as opaque strings.
     */
    private String recall_service;
    private String stream_target;

    public String getService_id() {
        return service_id;
    }

    public String getCall_id() {
        return call_id;
    }

    public String getMy_cards() {
        return my_cards;
    }

    public String getCard_golds() {
        return card_golds;
    }

    public String getFrom_id() {
        return from_id;
    }

    public String getFrom_nickname() {
        return from_nickname;
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public String getFrom_gender() {
        return from_gender;
    }

    public String getFrom_coins() {
        return from_coins;
    }

    public String getTo_id() {
        return to_id;
    }

    public String getTo_nickname() {
        return to_nickname;
    }

    public String getTo_avatar() {
        return to_avatar;
    }

    public String getTo_gender() {
        return to_gender;
    }

    public String getPrice() {
        return price;
    }

    public String getTalent_icon1() {
        return talent_icon1;
    }

    public String getTalent_icon2() {
        return talent_icon2;
    }

    public String getTalent_label() {
        return talent_label;
    }

    public String getTalent_name() {
        return talent_name;
    }

    public String getTalent_good_num() {
        return talent_good_num;
    }

    public String getTalent_quantity() {
        return talent_quantity;
    }

    public String getTalent_description() {
        return talent_description;
    }

    public String getTalent_duration() {
        return talent_duration;
    }

    public String getGood_count() {
        return good_count;
    }

    public String getRecall_service() {
        return recall_service;
    }

    public String getStream_target() {
        return stream_target;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public void setMy_cards(String my_cards) {
        this.my_cards = my_cards;
    }

    public void setCard_golds(String card_golds) {
        this.card_golds = card_golds;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public void setFrom_nickname(String from_nickname) {
        this.from_nickname = from_nickname;
    }

    public void setFrom_avatar(String from_avatar) {
        this.from_avatar = from_avatar;
    }

    public void setFrom_gender(String from_gender) {
        this.from_gender = from_gender;
    }

    public void setFrom_coins(String from_coins) {
        this.from_coins = from_coins;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public void setTo_nickname(String to_nickname) {
        this.to_nickname = to_nickname;
    }

    public void setTo_avatar(String to_avatar) {
        this.to_avatar = to_avatar;
    }

    public void setTo_gender(String to_gender) {
        this.to_gender = to_gender;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTalent_icon1(String talent_icon1) {
        this.talent_icon1 = talent_icon1;
    }

    public void setTalent_icon2(String talent_icon2) {
        this.talent_icon2 = talent_icon2;
    }

    public void setTalent_label(String talent_label) {
        this.talent_label = talent_label;
    }

    public void setTalent_name(String talent_name) {
        this.talent_name = talent_name;
    }

    public void setTalent_good_num(String talent_good_num) {
        this.talent_good_num = talent_good_num;
    }

    public void setTalent_quantity(String talent_quantity) {
        this.talent_quantity = talent_quantity;
    }

    public void setTalent_description(String talent_description) {
        this.talent_description = talent_description;
    }

    public void setTalent_duration(String talent_duration) {
        this.talent_duration = talent_duration;
    }

    public void setGood_count(String good_count) {
        this.good_count = good_count;
    }

    public void setRecall_service(String recall_service) {
        this.recall_service = recall_service;
    }

    public void setStream_target(String stream_target) {
        this.stream_target = stream_target;
    }
}
