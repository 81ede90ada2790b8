/*
 * Carries the data of one call request and moves it between Android components as a Parcelable. It
 * is filled by Gson, by the RequestService constructor or by setters, then flattened by
 * writeToParcel and rebuilt through CREATOR, which calls the Parcel constructor. The Parcel
 * constructor, readFromParcel and writeToParcel each list the same 27 fields in the same order,
 * with strings and ints interleaved. A Parcel stores values by position only, so adding, removing
 * or reordering a field in one of them without the others puts every later value into the wrong
 * field.
 */
package com.dx.prilalia.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import config.AppConfig;

public class RequestCall implements Parcelable {
    /**
     * Rebuilds an instance from a Parcel written by writeToParcel, reading strings with readString
     * and ints with readInt in exactly the write order. A null string written by writeString comes
     * back as null.
     */
    public RequestCall(Parcel parcel) {
        call_id = parcel.readString();
        target_id = parcel.readString();
        target_avatar = parcel.readString();
        target_name = parcel.readString();
        target_price = parcel.readString();
        my_coins = parcel.readString();
        my_vouchers = parcel.readString();
        good_count = parcel.readString();
        my_cards = parcel.readString();
        // The first int follows nine strings, and if a string and an int swapped places here but
        // not in writeToParcel, both values and everything after them would be misread.
        card_golds = parcel.readInt();
        cards_can_pay_today = parcel.readInt();
        minutes = parcel.readInt();
        released_at = parcel.readString();
        error = parcel.readInt();
        target_version = parcel.readString();
        stream_user = parcel.readInt();
        stream_target = parcel.readInt();
        talent_icon1 = parcel.readString();
        talent_icon2 = parcel.readString();
        talent_name = parcel.readString();
        talent_description = parcel.readString();
        talent_good_num = parcel.readString();
        talent_duration = parcel.readInt();
        talent_quantity = parcel.readInt();
        talent_label = parcel.readString();
        service_id = parcel.readString();
        recall_service=parcel.readInt();
    }
    /**
     * Leaves every string null and every int 0, the state Gson starts from before filling fields
     * from JSON.
     */
    public RequestCall(){

    }

    /**
     * Builds a request from a RequestService: call and target data and the stream flags are copied
     * directly, and the talent fields come from s.getService(). Both s and its service must be
     * non-null, or a NullPointerException is thrown. target_price, my_coins, my_vouchers,
     * my_cards, card_golds, cards_can_pay_today, minutes, released_at, error and target_version
     * are not set and keep null or 0.
     */
    public RequestCall(RequestService s){
        call_id=s.getCall_id();
        target_id=s.getTarget_id();
        target_avatar=s.getTarget_avatar();
        target_name=s.getTarget_name();
        stream_user=s.getStream_user();
        stream_target=s.getStream_target();
        talent_icon1=s.getService().getIcon();
        talent_icon2=s.getService().getIcon2();
        // A relative icon path is made absolute by prefixing AppConfig.ossUrlPrefix, so "icons/a.png"
        // becomes BASE_URL + "icons/a.png". Values starting with "http", which also covers
        // "https", are kept, and null stays null.
        if (talent_icon1!=null&&!talent_icon1.startsWith("http")){
            talent_icon1=AppConfig.ossUrlPrefix+talent_icon1;
        }
        if (talent_icon2!=null&&!talent_icon2.startsWith("http")){
            talent_icon2=AppConfig.ossUrlPrefix+talent_icon2;
        }

        // like_count is copied twice, into good_count and talent_good_num, as decimal text: a
        // count of 12 gives "12" in both, and 0 gives "0" rather than null.
        good_count=String.valueOf(s.getLike_count());
        talent_name=s.getService().getName();
        talent_description=s.getService().getDescription();
        talent_good_num=String.valueOf(s.getLike_count());
        talent_duration=s.getService().getDuration();
        talent_quantity=s.getService().getQuantity();
        talent_label=s.getService().getLabel();
        // service_id is the nested ServiceTalent's id, separate from call_id, which was taken from
        // the outer RequestService.
        service_id=s.getService().getId();
        recall_service=s.getRecall_service();
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is what the flag bit would signal.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCall_id() {
        return call_id;
    }

    public int getCard_golds() {
        return card_golds;
    }

    public int getCards_can_pay_today() {
        return cards_can_pay_today;
    }

    public int getError() {
        return error;
    }

    public String getGood_count() {
        return good_count;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getMy_cards() {
        return my_cards;
    }

    public String getMy_coins() {
        return my_coins;
    }

    public String getMy_vouchers() {
        return my_vouchers;
    }

    public int getRecall_service() {
        return recall_service;
    }

    public String getReleased_at() {
        return released_at;
    }

    public String getService_id() {
        return service_id;
    }

    public int getStream_target() {
        return stream_target;
    }

    public int getStream_user() {
        return stream_user;
    }

    public String getTalent_description() {
        return talent_description;
    }

    public int getTalent_duration() {
        return talent_duration;
    }

    public String getTalent_good_num() {
        return talent_good_num;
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

    public int getTalent_quantity() {
        return talent_quantity;
    }

    public String getTarget_avatar() {
        return target_avatar;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getTarget_name() {
        return target_name;
    }

    public String getTarget_price() {
        return target_price;
    }

    public String getTarget_version() {
        return target_version;
    }

    /**
     * Overwrites every field of this existing instance from a Parcel, in the same sequence as the
     * Parcel constructor. The Parcel must be positioned at the start of data written by
     * writeToParcel, and any change to the field order has to be made here as well.
     */
    public void readFromParcel(Parcel parcel) {
        call_id = parcel.readString();
        target_id = parcel.readString();
        target_avatar = parcel.readString();
        target_name = parcel.readString();
        target_price = parcel.readString();
        my_coins = parcel.readString();
        my_vouchers = parcel.readString();
        good_count = parcel.readString();
        my_cards = parcel.readString();
        card_golds = parcel.readInt();
        cards_can_pay_today = parcel.readInt();
        minutes = parcel.readInt();
        released_at = parcel.readString();
        error = parcel.readInt();
        target_version = parcel.readString();
        stream_user = parcel.readInt();
        stream_target = parcel.readInt();
        talent_icon1 = parcel.readString();
        talent_icon2 = parcel.readString();
        talent_name = parcel.readString();
        talent_description = parcel.readString();
        talent_good_num = parcel.readString();
        talent_duration = parcel.readInt();
        talent_quantity = parcel.readInt();
        talent_label = parcel.readString();
        service_id = parcel.readString();
        recall_service=parcel.readInt();
    }

    public void setCall_id(String call_id) {
        this.call_id = call_id;
    }

    public void setCard_golds(int card_golds) {
        this.card_golds = card_golds;
    }

    public void setCards_can_pay_today(int cards_can_pay_today) {
        this.cards_can_pay_today = cards_can_pay_today;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setGood_count(String good_count) {
        this.good_count = good_count;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public void setMy_cards(String my_cards) {
        this.my_cards = my_cards;
    }

    public void setMy_coins(String my_coins) {
        this.my_coins = my_coins;
    }

    public void setMy_vouchers(String my_vouchers) {
        this.my_vouchers = my_vouchers;
    }

    public void setRecall_service(int recall_service) {
        this.recall_service = recall_service;
    }

    public void setReleased_at(String released_at) {
        this.released_at = released_at;
    }

    public void setService_id(String service_id) {
        this.service_id = service_id;
    }

    public void setStream_target(int stream_target) {
        this.stream_target = stream_target;
    }

    public void setStream_user(int stream_user) {
        this.stream_user = stream_user;
    }

    public void setTalent_description(String talent_description) {
        this.talent_description = talent_description;
    }

    public void setTalent_duration(int talent_duration) {
        this.talent_duration = talent_duration;
    }

    public void setTalent_good_num(String talent_good_num) {
        this.talent_good_num = talent_good_num;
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

    public void setTalent_quantity(int talent_quantity) {
        this.talent_quantity = talent_quantity;
    }

    public void setTarget_avatar(String target_avatar) {
        this.target_avatar = target_avatar;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public void setTarget_price(String target_price) {
        this.target_price = target_price;
    }

    public void setTarget_version(String target_version) {
        this.target_version = target_version;
    }

    /**
     * Writes the 27 fields in the fixed order the readers expect. The flags argument i is ignored,
     * so the output is the same for every flag value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(call_id);
        parcel.writeString(target_id);
        parcel.writeString(target_avatar);
        parcel.writeString(target_name);
        parcel.writeString(target_price);
        parcel.writeString(my_coins);
        parcel.writeString(my_vouchers);
        parcel.writeString(good_count);
        parcel.writeString(my_cards);
        parcel.writeInt(card_golds);
        parcel.writeInt(cards_can_pay_today);
        parcel.writeInt(minutes);
        parcel.writeString(released_at);
        parcel.writeInt(error);
        parcel.writeString(target_version);
        parcel.writeInt(stream_user);
        parcel.writeInt(stream_target);
        parcel.writeString(talent_icon1);
        parcel.writeString(talent_icon2);
        parcel.writeString(talent_name);
        parcel.writeString(talent_description);
        parcel.writeString(talent_good_num);
        parcel.writeInt(talent_duration);
        parcel.writeInt(talent_quantity);
        parcel.writeString(talent_label);
        parcel.writeString(service_id);
        parcel.writeInt(recall_service);
    }


    /**
     * Android looks up this static CREATOR field when unmarshalling a RequestCall from a Parcel.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of i
     * null slots for the caller to fill.
     */
    public static final Parcelable.Creator<RequestCall> CREATOR = new Parcelable.Creator<RequestCall>() {
        @Override
        public RequestCall createFromParcel(Parcel parcel) {
            return new RequestCall(parcel);
        }

        @Override
        public RequestCall[] newArray(int i) {
            return new RequestCall[i];
        }
    };
    /**
     * call_id and the target fields are copied from RequestService by the second constructor,
     * except target_price, which is left null there.
     */
    private String call_id;
    private String target_id;
    private String target_avatar;
    private String target_name;
    private String target_price;

    /**
     * Gson fills my_coins from the JSON key my_golds, while the other fields carry no annotation
     * and are matched by their field names under Gson's default naming.
     */
    @SerializedName("my_golds")
    private String my_coins;
    private String my_vouchers;
    private String good_count;
    private String my_cards;
    /**
     * card_golds and cards_can_pay_today are ints while my_cards and my_coins beside them are
     * strings. The two kinds go through different Parcel methods, so a type change must be made in
     * all three parcel methods at once.
     */
    private int card_golds;
    private int cards_can_pay_today;
    private int minutes;
    private String released_at;
    private int error;
    private String target_version;
    private int stream_user;
    private int stream_target;
    private String talent_icon1;
    private String talent_icon2;
    private String talent_name;
    private String talent_description;
    private String talent_good_num;
    private int talent_duration;
    private int talent_quantity;
    private String talent_label;
    private String service_id;
    /**
     * recall_service is the last value in the Parcel layout and is copied unchanged from
     * RequestService.
     */
    private int recall_service;

}
