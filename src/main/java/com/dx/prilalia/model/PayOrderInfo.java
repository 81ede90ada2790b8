/*
 * Offers a read-only view of a payment order: it has getters but no setters or constructor, so the
 * private fields are filled only by reflection, such as Gson's mapping from the JSON keys named in
 * each @SerializedName.
 */
package com.dx.prilalia.model;

import com.google.gson.annotations.SerializedName;

public class PayOrderInfo {

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }


    public String getOrder_string() {
        return order_string;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPartid() {
        return partid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }

    @SerializedName("appId")
    private String  appid;
    @SerializedName("nonceStr")
    private String  noncestr;
    /**
     * The JSON key order_id lands in order_string, and package lands in packageName because
     * package cannot be a Java field name.
     */
    @SerializedName("order_id")
    private String order_string;

    @SerializedName("package")
    private String packageName;

    @SerializedName("partnerid")
    private String  partid;
    @SerializedName("prepayid")
    private String  prepayid;
    @SerializedName("sign")
    private String  sign;
    @SerializedName("timeStamp")
    private String  timestamp;

}
