/*
 * Carries the per-call options sent with an outgoing call, which are a push configuration, a
 * free-form extra string and a client call id, and turns the push configuration into a JSON push
 * extension string. An instance is built either from a call option, whose implementation class
 * supplies the push config and extra, or from those two values directly. getPushExtra() rebuilds
 * the JSON on each call from the current push config and clientCallId. setClientCallId() must
 * therefore come first for that id to appear as the APNs collapse id.
 */
package cn.rongcloud.calllib.utils;

import android.text.TextUtils;

import cn.rongcloud.callplus.api.RCCallPlusOption;
import cn.rongcloud.callplus.api.RCCallPlusPushConfig;
import cn.rongcloud.callplus.impl.CallPlusAndroidPushConfigImpl;
import cn.rongcloud.callplus.impl.CallPlusOptionImpl;
import cn.rongcloud.callplus.impl.CallPlusPushConfigImpl;
import cn.rongcloud.callplus.impl.RCCallPlusIOSPushConfigImpl;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CallExtension {

    /**
     * Null when built by the second constructor; getCustomCallId() and getSyncData() then return
     * empty strings.
     */
    private RCCallPlusOption callPlusOption;
    private RCCallPlusPushConfig pushConfig;
    /**
     * Stays at its initial value when the first constructor gets a null option.
     */
    private String extra = "";
    /**
     * Set only by setClientCallId(); used as the APNs collapse id when no other is given.
     */
    private String clientCallId = "";

    /**
     * Requires the option to be a CallPlusOptionImpl, because push config and extra are read
     * through that cast; a null option leaves both fields at their defaults.
     */
    public CallExtension(RCCallPlusOption callPlusOption) {
        this.callPlusOption = callPlusOption;
        if (callPlusOption != null) {
            this.pushConfig = ((CallPlusOptionImpl) callPlusOption).getPushConfig();
            this.extra = ((CallPlusOptionImpl) this.callPlusOption).getExtra();
        }
        CallReportUtil.appStatus("callPushConfigs", "callPlusOption|desc",  callPlusOption == null ? "null" : callPlusOption.toString(), "create CallExtension");
    }

    public CallExtension(RCCallPlusPushConfig pushConfig, String extra) {
        this.pushConfig = pushConfig;
        this.extra = extra;
        CallReportUtil.appStatus("callPushConfigs", "RCCallPlusPushConfig|extra|desc", pushConfig == null ? "null" : ((CallPlusPushConfigImpl) pushConfig).toString(), extra, "create CallExtension");
    }

    /**
     * Builds a JSON object with an optional title, templateId and disableTitle, then a pushConfigs
     * array that holds one single-key object per push channel with at least one setting and always
     * ends with the APNs entry. Any exception, including a failed cast to the impl classes, is
     * reported and an empty string returned. E.g. title T, no Android or iOS config, disable flag
     * -1 and client id c1 give {"title":"T","pushConfigs":[{"APNs":{"apns-collapse-id":"c1"}}]}.
     */
    private String getPushExtJson(RCCallPlusPushConfig pushConfig) {
        try {
            JSONObject pushJsonObj = new JSONObject();

            CallPlusPushConfigImpl config = (CallPlusPushConfigImpl) pushConfig;
            // With no config the output holds only the APNs entry, with the client call id as
            // collapse id.
            if (config == null) {
                JSONObject apns = new JSONObject();
                JSONArray pushConfigs = new JSONArray();
                apns.putOpt("apns-collapse-id", clientCallId);

                JSONObject ios = new JSONObject();
                ios.putOpt("APNs", apns);
                pushConfigs.put(ios);

                pushJsonObj.putOpt("pushConfigs", pushConfigs);
                return pushJsonObj.toString();
            }
            // A blank title or template id is skipped rather than written as an empty string.
            if (!TextUtils.isEmpty(config.getPushTitle())) {
                pushJsonObj.putOpt("title", config.getPushTitle());
            }
            if (!TextUtils.isEmpty(config.getTemplateId())) {
                pushJsonObj.putOpt("templateId", config.getTemplateId());
            }
            // Tri-state flag: -1 omits the key, 1 writes true, and any other value writes false.
            if (config.isDisablePushTitle() != -1) {
                pushJsonObj.putOpt("disableTitle", config.isDisablePushTitle() == 1); //1:disable, 0:enable
            }

            // Array order follows the code below: the Android vendor blocks in a fixed order, then
            // APNs last.
            JSONArray pushConfigs = new JSONArray();

            JSONObject hw = new JSONObject();
            // Without an Android config no vendor block is written, and only the APNs entry
            // follows.
            CallPlusAndroidPushConfigImpl androidConfig = (CallPlusAndroidPushConfigImpl) ((CallPlusPushConfigImpl) pushConfig).getAndroidConfig();
            if (androidConfig != null) {
                if (!TextUtils.isEmpty(androidConfig.getChannelIdHW())) {
                    hw.putOpt("channelId", androidConfig.getChannelIdHW());
                }

                if (androidConfig.getImportanceHW() != null) {
                    hw.putOpt("importance", androidConfig.getImportanceHW().getImportance());
                }

                if (!TextUtils.isEmpty(androidConfig.getImageUrlHW())) {
                    hw.putOpt("image", androidConfig.getImageUrlHW());
                }

                if (!TextUtils.isEmpty(androidConfig.getCategoryHW())) {
                    hw.putOpt("category", androidConfig.getCategoryHW());
                }
                // Each vendor object is wrapped under its own key and added only when at least one
                // field was set, so a vendor with nothing configured sends nothing.
                if (hw.length() > 0) {
                    JSONObject hwJson = new JSONObject();
                    hwJson.putOpt("Hw", hw);
                    pushConfigs.put(hwJson);
                }

                JSONObject xm = new JSONObject();
                if (!TextUtils.isEmpty(androidConfig.getChannelIdMi())) {
                    xm.putOpt("channelId", androidConfig.getChannelIdMi());
                }

                if (!TextUtils.isEmpty(androidConfig.getImageUrlMi())) {
                    xm.putOpt("large_icon_uri", androidConfig.getImageUrlMi());
                }
                if (xm.length() > 0) {
                    JSONObject xmJson = new JSONObject();
                    xmJson.putOpt("MI", xm);
                    pushConfigs.put(xmJson);
                }

                JSONObject oppo = new JSONObject();
                if (!TextUtils.isEmpty(androidConfig.getChannelIdOPPO())) {
                    oppo.putOpt("channelId", androidConfig.getChannelIdOPPO());
                }
                if (oppo.length() > 0) {
                    JSONObject oppoJson = new JSONObject();
                    oppoJson.putOpt("OPPO", oppo);
                    pushConfigs.put(oppoJson);
                }

                JSONObject vivo = new JSONObject();
                if (androidConfig.getTypeVivo() != null) {
                    // Sent as the enum ordinal in string form, e.g. the second constant gives "1",
                    // so reordering that enum changes what is sent.
                    vivo.putOpt("classification", Integer.toString(androidConfig.getTypeVivo().ordinal()));
                }
                if (!TextUtils.isEmpty(androidConfig.getCategoryVivo())) {
                    vivo.putOpt("category", androidConfig.getCategoryVivo());
                }
                if (vivo.length() > 0) {
                    JSONObject vivoJson = new JSONObject();
                    vivoJson.putOpt("VIVO", vivo);
                    pushConfigs.put(vivoJson);
                }

                JSONObject fcm = new JSONObject();
                if (!TextUtils.isEmpty(androidConfig.getChannelIdFCM())) {
                    fcm.putOpt("channelId", androidConfig.getChannelIdFCM());
                }
                if (!TextUtils.isEmpty(androidConfig.getCollapseKeyFCM())) {
                    fcm.putOpt("collapse_key", androidConfig.getCollapseKeyFCM());
                }
                if (!TextUtils.isEmpty(androidConfig.getImageUrlFCM())) {
                    fcm.putOpt("imageUrl", androidConfig.getImageUrlFCM());
                }
                if (fcm.length() > 0) {
                    JSONObject fcmJson = new JSONObject();
                    fcmJson.putOpt("FCM", fcm);
                    pushConfigs.put(fcmJson);
                }

                JSONObject honor = new JSONObject();
                if (androidConfig.getImportanceHONOR() != null) {
                    honor.putOpt("importance", androidConfig.getImportanceHONOR().getImportance());
                }
                if (!TextUtils.isEmpty(androidConfig.getImageUrlHONOR())) {
                    honor.putOpt("image", androidConfig.getImageUrlHONOR());
                }
                if (honor.length() > 0) {
                    JSONObject honorJson = new JSONObject();
                    honorJson.putOpt("HONOR", honor);
                    pushConfigs.put(honorJson);
                }
            }

            RCCallPlusIOSPushConfigImpl iOSConfig = (RCCallPlusIOSPushConfigImpl) ((CallPlusPushConfigImpl) pushConfig).getiOSConfig();
            JSONObject apns = new JSONObject();
            String apnsCollapseId = clientCallId;
            if (iOSConfig != null) {
                if (!TextUtils.isEmpty(iOSConfig.getThread_id())) {
                    apns.putOpt("thread-id", iOSConfig.getThread_id());
                }
                // A non-empty collapse id from the iOS config takes precedence over the client
                // call id; putOpt skips a null value, so a null id leaves the key out.
                apnsCollapseId = TextUtils.isEmpty(iOSConfig.getApns_collapse_id()) ? clientCallId : iOSConfig.getApns_collapse_id();
                if (!TextUtils.isEmpty(iOSConfig.getRichMediaUri())) {
                    apns.putOpt("richMediaUri", iOSConfig.getRichMediaUri());
                }
            }
            apns.putOpt("apns-collapse-id", apnsCollapseId);
            JSONObject apnsJson = new JSONObject();
            apnsJson.putOpt("APNs", apns);
            pushConfigs.put(apnsJson);

            pushJsonObj.putOpt("pushConfigs", pushConfigs);
            return pushJsonObj.toString();
        } catch (Exception e) {
            e.printStackTrace();
            CallReportUtil.libError("callPushConfigs", "JSONException", e.getMessage());
        }
        return "";
    }

    public RCCallPlusOption getCallPlusOption() {
        return callPlusOption;
    }

    public String getClientCallId() {
        return clientCallId;
    }

    /**
     * Returns an empty string when there is no call option; otherwise reads the value through the
     * CallPlusOptionImpl cast.
     */
    public String getCustomCallId() {
        if (callPlusOption == null) {
            return "";
        }
        return ((CallPlusOptionImpl) callPlusOption).getCustomCallId();
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Rebuilt on every call, so it reflects the latest setClientCallId() and setPushExtra().
     */
    public String getPushExtra() {
        return getPushExtJson(pushConfig);
    }

    public String getSyncData() {
        if (callPlusOption == null) {
            return "";
        }
        return ((CallPlusOptionImpl) callPlusOption).getSyncData();
    }

    /**
     * callId is only logged; only clientCallId is stored.
     */
    public void setClientCallId(String clientCallId, String callId) {
        this.clientCallId = clientCallId;
        CallReportUtil.libStatus("callPushConfigs", "clientCallId|callId|desc", clientCallId, callId, "CallExtension#setClientCallId");
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Replaces only the config used to build the JSON; the stored call option is not changed.
     */
    public void setPushExtra(RCCallPlusPushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    /**
     * Leaves out the call option; only the push config, extra and client call id appear.
     */
    @Override
    public String toString() {
        return "CallExtension{" +
                "pushConfig=" + (pushConfig == null ? "null" : pushConfig.toString()) +
                ", extra='" + extra + '\'' +
                ", clientCallId='" + clientCallId + '\'' +
                '}';
    }
}
