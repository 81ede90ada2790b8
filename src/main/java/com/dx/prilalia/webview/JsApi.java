/*
 * Exposes native Android actions to JavaScript running in a WebView. Each @JavascriptInterface
 * method unwraps the page's JSON argument and forwards it to one host-supplied JsAndroidBridge,
 * tagged with its own method name. Calls come in three shapes: fire-and-forget calls that forward
 * and then complete the page's CompletionHandler at once; deferred calls that park the handler in
 * a per-kind field, so native code can later fetch it through the matching getter and answer; and
 * network calls that stamp a fresh h5_networkid into the arguments and park the handler in a
 * SparseArray under that id. A few calls are answered locally, by reading or deleting
 * SharedPreferences entries or by returning fixed strings. Apart from the test and countdown
 * methods, no exposed method forwards anything, touches preferences or returns a value until
 * setJsAndroidBridge has supplied a non-null bridge.
 */
package com.dx.prilalia.webview;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import app.util5.AppUtils;

/**
 * An instance keeps at most one pending handler per deferred call kind, plus any number of network
 * handlers keyed by request id. Stored handlers are never cleared by this class after use: a
 * single-slot handler stays until the next call of the same kind overwrites it, and a network
 * handler stays until removeCompleteHandler_getwork is called for its id.
 */
public class JsApi {
    public static final int CC_RESULT = 10;

    /**
     * Creates the SparseArray lazily on the first registration. SparseArray.put replaces any
     * handler already stored under the same id, so reusing an id silently drops the older handler.
     */
    public void addCompleteHandler_getwork(CompletionHandler completeHandler_getwork, int networkid) {
        if (this.completeHandler_h5getworks == null) {
            completeHandler_h5getworks = new SparseArray<>();
        }
        this.completeHandler_h5getworks.put(networkid, completeHandler_getwork);
    }

    /**
     * Returns null when no request was ever registered, when every entry has been removed, or when
     * the id is unknown. It does not remove the entry, so the caller answering a request must also
     * call removeCompleteHandler_getwork, or the handler stays in the map.
     */
    public CompletionHandler getCompleteHandler_getwork(int networkid) {
        if (this.completeHandler_h5getworks != null && this.completeHandler_h5getworks.size() > 0) {
            return this.completeHandler_h5getworks.get(networkid);
        }
        return null;
    }

    /**
     * Does nothing when the map was never created or is already empty. Removing an id that is not
     * present is also harmless, because SparseArray.remove ignores missing keys.
     */
    public void removeCompleteHandler_getwork(int networkid) {
        if (this.completeHandler_h5getworks != null && this.completeHandler_h5getworks.size() > 0) {
            this.completeHandler_h5getworks.remove(networkid);
        }
    }

    /**
     * Static, so one counter is shared by every JsApi instance in the process, and ids stay
     * distinct across WebViews. Each network method increments it before use, so the first request
     * gets id 1. Past Integer.MAX_VALUE the counter wraps to negative numbers, which SparseArray
     * still accepts as keys.
     */
    private static int networkid = 0;

    /**
     * Holds the handlers of h5NetWebRequest, h5SignNetRequest, h5NetRequest and
     * h5NetRequest_OAuth, keyed by the h5_networkid that was injected into each request's args.
     * Unlike the single-slot fields below, it lets several requests be in flight at once.
     */
    private SparseArray<CompletionHandler> completeHandler_h5getworks;
    /**
     * Filled by the exposed getUserInfo method. It is a different slot from
     * completeHandler_h5GetUserInfo, which no exposed method here writes and which changes only
     * through its public setter.
     */
    private CompletionHandler completeHandler_getUserInfo;
    /**
     * Each single-slot field below holds only the handler of the latest call of its kind. A second
     * call made before native code answers the first replaces it, so the first page callback can
     * no longer be reached through the getter.
     */
    private CompletionHandler completeHandler_takePictures;
    private CompletionHandler completeHandler_uploadFile;
    private CompletionHandler completeHandler_isInAttendanceScope;
    private CompletionHandler completeHandler_obtainUserUid;
    private CompletionHandler completeHandler_nativeGetShareInfo;
    private CompletionHandler completeHandler_h5AlertDialog;
    private CompletionHandler completeHandler_h5AlertSelectDialog;
    private CompletionHandler completeHandler_h5GetInputMessage;
    private CompletionHandler completeHandler_h5NetworkType;
    private CompletionHandler completeHandler_h5PayforWx;
    private CompletionHandler completeHandler_h5PayforAli;// 支付宝
    private CompletionHandler completeHandler_h5ShowShareView;
    private CompletionHandler completeHandler_h5ShowCommunityShareView;
    private CompletionHandler completeHandler_h5UniversalPopup;
    private CompletionHandler completeHandler_h5bottomPopup;
    private CompletionHandler completeHandler_h5sendFilesToServer;
    private CompletionHandler completeHandler_h5XYGetPlayAudioInfo;//获取播放的音频信息
    private CompletionHandler completeHandler_h5AudioCurrentPlayInfo;//获取当前播放的音频信息
    private CompletionHandler completeHandler_h5GetCustomerInfo;
    private CompletionHandler completeHandler_h5GetUserInfo;
    private CompletionHandler completeHandler_h5GetLocationInfo;
    private CompletionHandler completeHandler_h5GetDefaultInfo;
    private CompletionHandler completeHandler_h5GetDefaultPeople;
    private CompletionHandler completeHandler_h5SendMsgToApp;
    private CompletionHandler completeHandler_h5NetReqParamsEncrypt;
    private CompletionHandler completeHandler_h5wakeUpTime;
    private CompletionHandler completeHandler_h5getWifi;
    /**
     * Filled by h5SetLocationFunction and read back through getH5SetLocationFunction.
     */
    private CompletionHandler h5SetLocationFunction; //设置定位功能开关
    private CompletionHandler h5GreetingCardAddButtonSend;
    private CompletionHandler h5PayCourseCoupon;
    /**
     * Filled by the exposed h5GetNetworkState method through setH5GetNetworkState, and read
     * through getH5GetNetworkState.
     */
    private CompletionHandler h5GetNetworkState;


    public void setH5GetNetworkState(CompletionHandler h5GetNetworkState) {
        this.h5GetNetworkState = h5GetNetworkState;
    }

    public void setCompleteHandler_h5SendMsgToApp(CompletionHandler completeHandler_h5SendMsgToApp) {
        this.completeHandler_h5SendMsgToApp = completeHandler_h5SendMsgToApp;
    }

    public void setCompleteHandler_h5ShowCommunityShareView(CompletionHandler completeHandler_h5ShowCommunityShareView) {
        this.completeHandler_h5ShowCommunityShareView = completeHandler_h5ShowCommunityShareView;
    }

    public void setH5PayCourseCoupon(CompletionHandler h5PayCourseCoupon) {
        this.h5PayCourseCoupon = h5PayCourseCoupon;
    }

    public CompletionHandler getCompleteHandler_h5GetUserInfo() {
        return completeHandler_h5GetUserInfo;
    }

    public void setCompleteHandler_h5GetUserInfo(CompletionHandler completeHandler_h5GetUserInfo) {
        this.completeHandler_h5GetUserInfo = completeHandler_h5GetUserInfo;
    }

    public CompletionHandler getCompleteHandler_h5GetLocationInfo() {
        return completeHandler_h5GetLocationInfo;
    }

    public void setCompleteHandler_h5GetLocationInfo(CompletionHandler completeHandler_h5GetLocationInfo) {
        this.completeHandler_h5GetLocationInfo = completeHandler_h5GetLocationInfo;
    }

    public CompletionHandler getCompleteHandler_h5GetCustomerInfo() {
        return completeHandler_h5GetCustomerInfo;
    }

    public void setCompleteHandler_h5GetCustomerInfo(CompletionHandler completeHandler_h5GetCustomerInfo) {
        this.completeHandler_h5GetCustomerInfo = completeHandler_h5GetCustomerInfo;
    }

    public CompletionHandler getCompleteHandler_h5GetDefaultInfo() {
        return completeHandler_h5GetDefaultInfo;
    }

    public void setCompleteHandler_h5GetDefaultInfo(CompletionHandler completeHandler_h5GetDefaultInfo) {
        this.completeHandler_h5GetDefaultInfo = completeHandler_h5GetDefaultInfo;
    }

    public CompletionHandler getCompleteHandler_h5GetDefaultPeople() {
        return completeHandler_h5GetDefaultPeople;
    }

    public void setCompleteHandler_h5GetDefaultPeople(CompletionHandler completeHandler_h5GetDefaultPeople) {
        this.completeHandler_h5GetDefaultPeople = completeHandler_h5GetDefaultPeople;
    }

    public CompletionHandler getCompleteHandler_h5NetworkType() {
        return completeHandler_h5NetworkType;
    }

    public void setCompleteHandler_h5NetworkType(CompletionHandler completeHandler_h5NetworkType) {
        this.completeHandler_h5NetworkType = completeHandler_h5NetworkType;
    }

    public CompletionHandler getCompleteHandler_h5PayforAli() {
        return completeHandler_h5PayforAli;
    }

    public void setCompleteHandler_h5PayforAli(CompletionHandler completeHandler_h5PayforAli) {
        this.completeHandler_h5PayforAli = completeHandler_h5PayforAli;
    }

    public CompletionHandler getCompleteHandler_h5PayforWx() {
        return completeHandler_h5PayforWx;
    }

    public void setCompleteHandler_h5PayforWx(CompletionHandler completeHandler_h5PayforWx) {
        this.completeHandler_h5PayforWx = completeHandler_h5PayforWx;
    }

    public CompletionHandler getCompleteHandler_h5SendMsgToApp() {
        return completeHandler_h5SendMsgToApp;
    }

    public CompletionHandler getCompleteHandler_h5ShowCommunityShareView() {
        return completeHandler_h5ShowCommunityShareView;
    }

    public CompletionHandler getCompleteHandler_h5AudioCurrentPlayInfo() {
        return completeHandler_h5AudioCurrentPlayInfo;
    }

    public void setCompleteHandler_h5AudioCurrentPlayInfo(CompletionHandler completeHandler_h5AudioCurrentPlayInfo) {
        this.completeHandler_h5AudioCurrentPlayInfo = completeHandler_h5AudioCurrentPlayInfo;
    }

    public CompletionHandler getCompleteHandler_h5getWifi() {
        return completeHandler_h5getWifi;
    }

    public void setCompleteHandler_h5getWifi(CompletionHandler completeHandler_h5getWifi) {
        this.completeHandler_h5getWifi = completeHandler_h5getWifi;
    }

    public CompletionHandler getCompleteHandler_h5wakeUpTime() {
        return completeHandler_h5wakeUpTime;
    }

    public void setCompleteHandler_h5wakeUpTime(CompletionHandler completeHandler_h5wakeUpTime) {
        this.completeHandler_h5wakeUpTime = completeHandler_h5wakeUpTime;
    }

    public CompletionHandler getCompleteHandler_isInAttendanceScope() {
        return completeHandler_isInAttendanceScope;
    }

    public void setCompleteHandler_isInAttendanceScope(CompletionHandler completeHandler_isInAttendanceScope) {
        this.completeHandler_isInAttendanceScope = completeHandler_isInAttendanceScope;
    }

    public CompletionHandler getCompleteHandler_obtainUserUid() {
        return completeHandler_obtainUserUid;
    }

    public void setCompleteHandler_obtainUserUid(CompletionHandler completeHandler_obtainUserUid) {
        this.completeHandler_obtainUserUid = completeHandler_obtainUserUid;
    }

    public CompletionHandler getCompleteHandler_uploadFile() {
        return completeHandler_uploadFile;
    }

    /**
     * Private, unlike the other setters, so only the exposed uploadFile method can fill this slot;
     * outside code can only read it through getCompleteHandler_uploadFile.
     */
    private void setCompleteHandler_uploadFile(CompletionHandler completeHandler_uploadFile) {
        this.completeHandler_uploadFile = completeHandler_uploadFile;
    }


    /**
     * Null until setJsAndroidBridge is called. While it is null, the guarded methods skip
     * forwarding and storing, although many of them still complete the page's handler.
     */
    private JsAndroidBridge jsAndroidBridge;
    /**
     * Used only to open SharedPreferences: directly in getHtmlJsondata and deleteHtmlJsondata, and
     * through AppUtils.savePreference in saveHtmlJsondata.
     */
    Context context;

    public CompletionHandler getH5SetLocationFunction() {
        return h5SetLocationFunction;
    }

    public void setH5SetLocationFunction(CompletionHandler h5SetLocationFunction) {
        this.h5SetLocationFunction = h5SetLocationFunction;
    }

    public CompletionHandler getH5GetNetworkState() {
        return h5GetNetworkState;
    }

    public CompletionHandler getCompleteHandler_nativeGetShareInfo() {
        return completeHandler_nativeGetShareInfo;
    }

    public void setCompleteHandler_nativeGetShareInfo(CompletionHandler completeHandler_nativeGetShareInfo) {
        this.completeHandler_nativeGetShareInfo = completeHandler_nativeGetShareInfo;
    }

    public CompletionHandler getCompleteHandler_takePictures() {
        return completeHandler_takePictures;
    }

    public CompletionHandler getH5GreetingCardAddButtonSend() {
        return h5GreetingCardAddButtonSend;
    }

    public void setH5GreetingCardAddButtonSend(CompletionHandler h5GreetingCardAddButtonSend) {
        this.h5GreetingCardAddButtonSend = h5GreetingCardAddButtonSend;
    }

    public void setCompleteHandler_takePictures(CompletionHandler completeHandler_takePictures) {
        this.completeHandler_takePictures = completeHandler_takePictures;
    }

    public CompletionHandler getCompleteHandler_getUserInfo() {
        return completeHandler_getUserInfo;
    }

    public void setCompleteHandler_getUserInfo(CompletionHandler completeHandler_getUserInfo) {
        this.completeHandler_getUserInfo = completeHandler_getUserInfo;
    }

    public CompletionHandler getCompleteHandler_h5AlertDialog() {
        return completeHandler_h5AlertDialog;
    }

    public void setCompleteHandler_h5AlertDialog(CompletionHandler completeHandler_h5AlertDialog) {
        this.completeHandler_h5AlertDialog = completeHandler_h5AlertDialog;
    }

    public CompletionHandler getCompleteHandler_h5AlertSelectDialog() {
        return completeHandler_h5AlertSelectDialog;
    }

    public void setCompleteHandler_h5AlertSelectDialog(CompletionHandler completeHandler_h5AlertSelectDialog) {
        this.completeHandler_h5AlertSelectDialog = completeHandler_h5AlertSelectDialog;
    }

    /**
     * Native-side receiver for forwarded calls. In every call made from this class, the type
     * string equals the name of the exposed method that forwarded it. msg can be null, because
     * several methods pass null explicitly and getrealJsonObject returns null for a null argument.
     */
    public interface JsAndroidBridge {
        /**
         * 不带返回值的统一接口
         *
         * @param type 方法名
         * @param msg  参数
         */
        void handler(String type, JSONObject msg);
    }

    /**
     * Only stores the context. A bridge must also be set before the exposed methods do any work.
     */
    public JsApi(Context context) {
        this.context = context;
    }

    /**
     * Can be swapped at any time. Handlers already stored in the slots and the network map stay
     * where they are, so a new bridge can still answer requests that reached the old one.
     */
    public void setJsAndroidBridge(JsAndroidBridge jsAndroidBridge) {
        this.jsAndroidBridge = jsAndroidBridge;
    }

    public JsAndroidBridge getJsAndroidBridge() {
        return jsAndroidBridge;
    }

    /**
     * Unwraps the page's argument envelope. {"parameter":{"a":1}} gives {"a":1}; {"msg":{"b":2}}
     * gives {"b":2}; an object with neither key comes back unchanged. If the chosen key holds a
     * non-object, such as {"msg":"hi"}, getJSONObject throws, the exception is swallowed and the
     * original object is returned whole. A null argument gives null.
     */
    private JSONObject getrealJsonObject(JSONObject object) {
        if (object != null) {
            try {

                // Writes every unwrapped call's full payload to logcat under the
                // ddjsbridge-android tag.
                Log.d("ddjsbridge-android", object.toString());

                // "parameter" wins when both keys are present. It is returned directly, whereas
                // the "msg" branch reassigns object and falls through to the shared return.
                if (object.has("parameter")) {
                    return object.getJSONObject("parameter");
                } else if (object.has("msg")) {
                    object = object.getJSONObject("msg");
                }
            } catch (JSONException e) {
            }
            return object;
        }
        return null;
    }

    /**
     * Reads a value as text, never throwing. A missing key or a JSON null gives "" because isNull
     * is true for both. A number such as 5 comes back as "5", since getString coerces non-string
     * values. jsonObject must not be null.
     */
    public String getJsonString(JSONObject jsonObject, String key) {
        String string = "";
        if (!jsonObject.isNull(key)) {
            try {
                string = jsonObject.getString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return string;
    }


    /**
     * ddjsbridge_android api syn call
     *
     * @param object msg
     * @return string msg
     * @throws JSONException
     */

    @JavascriptInterface
    public String testSyn(JSONObject object) throws JSONException {
        // Answers synchronously with the page's msg plus a fixed suffix, so {"msg":"hi"} returns
        // "hi［syn call］". A missing msg makes getString throw JSONException back to the caller.
        // The argument is not passed through getrealJsonObject.
        return object.getString("msg") + "［syn call］";
    }


    /**
     * Ignores its argument and returns a fixed string. It needs no bridge.
     */
    @JavascriptInterface
    public String testNoArgSyn(JSONObject object) throws JSONException {

        return "testNoArgSyn called [ syn call]";
    }


    public String testNever(JSONObject object) throws JSONException {
        return object.getString("msg") + "[ never call]";
    }


    /**
     * ddjsbridge_android api asyn call
     *
     * @param object  asyn
     * @param handler 回调
     * @throws JSONException
     */

    @JavascriptInterface
    public void testAsyn(JSONObject object, CompletionHandler handler) throws JSONException {
        // Completes immediately, on the calling thread, with msg plus a fixed suffix. If msg is
        // missing, getString throws before complete runs, so the page's callback is never called.
        handler.complete(object.getString("msg") + " [ asyn call]");
    }

    @JavascriptInterface
    public void testNoArgAsyn(JSONObject object, CompletionHandler handler) throws JSONException {
        // Completes at once with a fixed string and ignores the argument.
        handler.complete("testNoArgAsyn  called [ asyn call]");
    }


    /**
     * 倒计时
     *
     * @param object
     * @param handler
     * @throws JSONException
     */

    @JavascriptInterface
    public void callProgress(JSONObject object, final CompletionHandler handler) throws JSONException {
        // Runs for 11000 ms with 1000 ms ticks, sending progress values through setProgressData on
        // each tick and a final completion when the timer finishes.
        CountDownTimer countDownTimer = new CountDownTimer(11000, 1000) {
            // The counter belongs to this timer instance. Post-decrement sends "10" on the first
            // tick and then counts down, so concurrent callProgress calls each count
            // independently.
            int i = 10;

            @Override
            public void onTick(long millisUntilFinished) {

                handler.setProgressData(String.valueOf(i--));
            }

            @Override
            public void onFinish() {
                // The empty string marks the end after the progress values have been sent.
                handler.complete("");
            }
        };
        // start returns at once, so callProgress returns to the page before any progress value is
        // delivered.
        countDownTimer.start();

    }

    /**
     * Deferred call: the handler is parked in completeHandler_takePictures and native code answers
     * later through getCompleteHandler_takePictures. Without a bridge, the handler is neither
     * stored nor completed.
     */
    @JavascriptInterface
    public void takePictures(JSONObject object, CompletionHandler handler) throws JSONException {

        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            // The handler is stored before forwarding, so a bridge that replies synchronously from
            // inside handler() already finds it in the slot.
            setCompleteHandler_takePictures(handler);
            jsAndroidBridge.handler("takePictures", jobj);
        }

    }

    public CompletionHandler getCompleteHandler_h5bottomPopup() {
        return completeHandler_h5bottomPopup;
    }

    public void setCompleteHandler_h5bottomPopup(CompletionHandler completeHandler_h5bottomPopup) {
        this.completeHandler_h5bottomPopup = completeHandler_h5bottomPopup;
    }

    public CompletionHandler getCompleteHandler_h5ShowShareView() {
        return completeHandler_h5ShowShareView;
    }

    public void setCompleteHandler_h5ShowShareView(CompletionHandler completeHandler_h5ShowShareView) {
        this.completeHandler_h5ShowShareView = completeHandler_h5ShowShareView;
    }

    public CompletionHandler getCompleteHandler_h5NetReqParamsEncrypt() {
        return completeHandler_h5NetReqParamsEncrypt;
    }

    public void setCompleteHandler_h5NetReqParamsEncrypt(CompletionHandler completeHandler_h5NetReqParamsEncrypt) {
        this.completeHandler_h5NetReqParamsEncrypt = completeHandler_h5NetReqParamsEncrypt;
    }

    public void setCompleteHandler_h5XYGetPlayAudioInfo(CompletionHandler completeHandler_h5XYGetPlayAudioInfo) {
        this.completeHandler_h5XYGetPlayAudioInfo = completeHandler_h5XYGetPlayAudioInfo;
    }


    public CompletionHandler getCompleteHandler_h5XYGetPlayAudioInfo() {
        return completeHandler_h5XYGetPlayAudioInfo;
    }


    public CompletionHandler getCompleteHandler_h5UniversalPopup() {
        return completeHandler_h5UniversalPopup;
    }

    public void setCompleteHandler_h5UniversalPopup(CompletionHandler completeHandler_h5UniversalPopup) {
        this.completeHandler_h5UniversalPopup = completeHandler_h5UniversalPopup;
    }

    public CompletionHandler getH5PayCourseCoupon() {
        return h5PayCourseCoupon;
    }

    public CompletionHandler getCompleteHandler_h5GetInputMessage() {
        return completeHandler_h5GetInputMessage;
    }

    public void setCompleteHandler_h5GetInputMessage(CompletionHandler completeHandler_h5GetInputMessage) {
        this.completeHandler_h5GetInputMessage = completeHandler_h5GetInputMessage;
    }


    public CompletionHandler getCompleteHandler_h5sendFilesToServer() {
        return completeHandler_h5sendFilesToServer;
    }

    public void setCompleteHandler_h5sendFilesToServer(CompletionHandler completeHandler_h5sendFilesToServer) {
        this.completeHandler_h5sendFilesToServer = completeHandler_h5sendFilesToServer;
    }

    /**
     * Forwards the raw argument without getrealJsonObject, so any "parameter" or "msg" envelope
     * reaches native code intact. It completes whether or not a bridge is set.
     */
    @JavascriptInterface
    public void zwx(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("zwx", object);
        }
        handler.complete();
    }

    /**
     * Same shape as zwx: the raw object is forwarded unwrapped, followed by an unconditional
     * completion.
     */
    @JavascriptInterface
    public void goAnswer(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("goAnswer", object);
        }
        handler.complete();
    }

    /**
     * Deferred call answered later through getCompleteHandler_h5GetDefaultInfo. A repeat call
     * before the answer replaces the parked handler.
     */
    @JavascriptInterface
    public void h5GetDefaultInfo(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5GetDefaultInfo(handler);
            jsAndroidBridge.handler("h5GetDefaultInfo", jobj);
        }
    }

    /**
     * Deferred call answered through getCompleteHandler_h5GetDefaultPeople. Its payload is
     * unwrapped first.
     */
    @JavascriptInterface
    public void h5GetDefaultPeople(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5GetDefaultPeople(handler);
            jsAndroidBridge.handler("h5GetDefaultPeople", jobj);
        }
    }

    /**
     * Discards the page's argument and forwards null, so native code receives no payload. The
     * handler is not stored or completed here.
     */
    @JavascriptInterface
    public void h5openxyindex(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("h5openxyindex", null);
        }
    }

    /**
     * Fire-and-forget: forwards the unwrapped payload and then completes with no value, even when
     * no bridge is set.
     */
    @JavascriptInterface
    public void h5openWebView(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5openWebView", jobj);
        }
        handler.complete();
    }

    /**
     * Fire-and-forget like h5openWebView. The page's callback fires as soon as the bridge returns,
     * not when native work finishes.
     */
    @JavascriptInterface
    public void h5reloadWebView(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5reloadWebView", jobj);
        }
        handler.complete();
    }

    /**
     * Fire-and-forget call with an unwrapped payload and unconditional completion.
     */
    @JavascriptInterface
    public void h5ShowInputMethod(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5ShowInputMethod", jobj);
        }
        handler.complete();
    }

    /**
     * Deferred call: native code answers through getCompleteHandler_h5getWifi after the forward.
     */
    @JavascriptInterface
    public void h5getWifi(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5getWifi(handler);
            jsAndroidBridge.handler("h5getWifi", jobj);
        }
    }

    /**
     * Forwards the unwrapped payload and then completes with no value.
     */
    @JavascriptInterface
    public void h5ListItemPosition(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5ListItemPosition", jobj);
        }
        handler.complete();
    }

    /**
     * Fire-and-forget. The completion carries no data, so any result must reach the page by other
     * means.
     */
    @JavascriptInterface
    public void h5SetTitleRight(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5SetTitleRight", jobj);
        }
        handler.complete();
    }
    /**
     * Forwards and then completes unconditionally.
     */
    @JavascriptInterface
    public void h5ShowAttentionButton(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5ShowAttentionButton", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards the unwrapped payload and then completes.
     */
    @JavascriptInterface
    public void h5SetTitleName(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5SetTitleName", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes with no value.
     */
    @JavascriptInterface
    public void h5SetTitleInfo(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5SetTitleInfo", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes even without a bridge.
     */
    @JavascriptInterface
    public void h5FinishActivity(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5FinishActivity", jobj);
        }
        handler.complete();
    }

    /**
     * Unlike h5FinishActivity, this completes only inside the bridge check, so with no bridge the
     * page's callback is never called.
     */
    @JavascriptInterface
    public void h5CloseActivity(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5CloseActivity", jobj);
            handler.complete();
        }

    }

    /**
     * Fire-and-forget forward with unconditional completion.
     */
    @JavascriptInterface
    public void h5ClickToShare(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5ClickToShare", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards the unwrapped payload and then completes with no value.
     */
    @JavascriptInterface
    public void h5ConnectCustomer(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5ConnectCustomer", jobj);
        }
        handler.complete();
    }

    // 专属客服跟进结束
    @JavascriptInterface
    public void h5CustomerFollowEnd(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5CustomerFollowEnd", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards the unwrapped payload and then completes.
     */
    @JavascriptInterface
    public void h5InforFlowDetailEmpty(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5InforFlowDetailEmpty", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards null instead of the page's argument and leaves the handler untouched.
     */
    @JavascriptInterface
    public void h5GotoApplyAdvocacy(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("h5GotoApplyAdvocacy", null);
        }
    }

    /**
     * Forwards and then completes with no value.
     */
    @JavascriptInterface
    public void h5ShareAction(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5ShareAction", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards the unwrapped payload and then completes unconditionally.
     */
    @JavascriptInterface
    public void viewPictureInfo(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("viewPictureInfo", jobj);
        }
        handler.complete();
    }

    /**
     * Same shape as viewPictureInfo, with its own type string.
     */
    @JavascriptInterface
    public void viewFileInfo(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("viewFileInfo", jobj);
        }
        handler.complete();
    }

    /**
     * Deferred call answered through getCompleteHandler_h5GetCustomerInfo.
     */
    @JavascriptInterface
    public void h5GetCustomerInfo(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5GetCustomerInfo(handler);
            jsAndroidBridge.handler("h5GetCustomerInfo", jobj);
        }
    }

    /**
     * Forwards the unwrapped payload and then completes at once.
     */
    @JavascriptInterface
    public void toastMsg(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("toastMsg", jobj);
        }
        handler.complete();
    }

    //订单编号复制
    @JavascriptInterface
    public void h5OrderDetailCopy(JSONObject object, CompletionHandler handler) throws JSONException {
        // Fire-and-forget with unconditional completion.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5OrderDetailCopy", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes unconditionally.
     */
    @JavascriptInterface
    public void h5CollegeStudyOverAlert(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5CollegeStudyOverAlert", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards null and never completes or stores the handler.
     */
    @JavascriptInterface
    public void h5InvitePopupShow(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("h5InvitePopupShow", null);
        }
    }

    /**
     * Forwards the unwrapped payload and then completes.
     */
    @JavascriptInterface
    public void h5RightShow(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5RightShow", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes with no value.
     */
    @JavascriptInterface
    public void h5GuideFinished(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5GuideFinished", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes unconditionally.
     */
    @JavascriptInterface
    public void h5ApproveBuySuccess(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5ApproveBuySuccess", jobj);
        }
        handler.complete();
    }

    /**
     * Completes only when a bridge is set, because the completion sits inside the null check.
     */
    @JavascriptInterface
    public void h5LookCoSignerApproveDetails(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5LookCoSignerApproveDetails", jobj);
            handler.complete();
        }

    }

    /**
     * Forwards and then completes unconditionally.
     */
    @JavascriptInterface
    public void h5AnchorCount(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5AnchorCount", jobj);
        }
        handler.complete();
    }

    /**
     * Takes no CompletionHandler, so the page gets no callback. Like the other auth calls, it
     * forwards the raw object without getrealJsonObject.
     */
    @JavascriptInterface
    public void authInit(JSONObject object) throws JSONException {
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("authInit", object);
        }
    }

    /**
     * Single-argument call: the raw object is forwarded unwrapped and nothing is returned to the
     * page.
     */
    @JavascriptInterface
    public void authMetaInfo(JSONObject object) throws JSONException {
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("authMetaInfo", object);
        }
    }

    /**
     * Forwards the raw object; there is no handler to complete.
     */
    @JavascriptInterface
    public void authResult(JSONObject object) throws JSONException {
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("authResult", object);
        }
    }

    /**
     * Forwards the raw object unwrapped.
     */
    @JavascriptInterface
    public void authFinish(JSONObject object) throws JSONException {
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("authFinish", object);
        }
    }

    /**
     * Forwards the raw object unwrapped.
     */
    @JavascriptInterface
    public void authClose(JSONObject object) throws JSONException {
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("authClose", object);
        }
    }

    /**
     * Forwards the raw object unwrapped.
     */
    @JavascriptInterface
    public void authRetry(JSONObject object) throws JSONException {
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("authRetry", object);
        }
    }

    /**
     * Forwards and then completes even when no bridge is set.
     */
    @JavascriptInterface
    public void h5GoChat(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5GoChat", jobj);
        }
        handler.complete();
    }

    /**
     * Completes only inside the bridge check, unlike h5GoChat.
     */
    @JavascriptInterface
    public void h5StartChat(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5StartChat", jobj);
            handler.complete();
        }
    }

    /**
     * Deferred call answered through getCompleteHandler_h5UniversalPopup.
     */
    @JavascriptInterface
    public void h5UniversalPopup(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5UniversalPopup(handler);
            jsAndroidBridge.handler("h5UniversalPopup", jobj);
        }
    }

    /**
     * Deferred call answered through getCompleteHandler_h5bottomPopup.
     */
    @JavascriptInterface
    public void h5bottomPopup(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5bottomPopup(handler);
            jsAndroidBridge.handler("h5bottomPopup", jobj);
        }
    }

    /**
     * Forwards the unwrapped payload and then completes.
     */
    @JavascriptInterface
    public void toVip(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("toVip", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes unconditionally.
     */
    @JavascriptInterface
    public void toWeb(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("toWeb", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes unconditionally.
     */
    @JavascriptInterface
    public void toCsc(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("toCsc", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes unconditionally.
     */
    @JavascriptInterface
    public void toTabbar(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("toTabbar", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes unconditionally.
     */
    @JavascriptInterface
    public void toInvite(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("toInvite", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes unconditionally.
     */
    @JavascriptInterface
    public void myInvite(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("myInvite", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes unconditionally.
     */
    @JavascriptInterface
    public void toSetting(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("toSetting", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes unconditionally.
     */
    @JavascriptInterface
    public void toRecharge(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("toRecharge", jobj);
        }
        handler.complete();
    }

    /**
     * Forwards and then completes unconditionally.
     */
    @JavascriptInterface
    public void toTask(JSONObject object, CompletionHandler handler) throws JSONException {
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("toTask", jobj);
        }
        handler.complete();
    }

    // 调用android 的方法，带回调
    @JavascriptInterface
    public void getUserInfo(JSONObject object, CompletionHandler handler) throws JSONException {
        // Fills completeHandler_getUserInfo, not completeHandler_h5GetUserInfo, so native code
        // must answer through getCompleteHandler_getUserInfo.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_getUserInfo(handler);
            jsAndroidBridge.handler("getUserInfo", jobj);
        }
    }

    @JavascriptInterface
    public void uploadFile(JSONObject object, CompletionHandler handler) throws JSONException {
        // Stores into the slot through the private setter, then forwards; native code answers
        // through getCompleteHandler_uploadFile.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_uploadFile(handler);
            jsAndroidBridge.handler("uploadFile", jobj);
        }
    }

    @JavascriptInterface
    public void getTitle(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes with no value, so no title string is returned to the page by
        // this call.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("getTitle", jobj);
        }
        handler.complete();
    }


    @JavascriptInterface
    public void h5AvatarOnClick(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5AvatarOnClick", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void isShareWxHide(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("isShareWxHide", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void showMenuList(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("showMenuList", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void errorClick(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("errorClick", jobj);
        }
        handler.complete();
    }


    /**
     * Preference file name read and written by getHtmlJsondata and deleteHtmlJsondata, opened in
     * MODE_PRIVATE.
     */
    private static final String PREFERENCE_NAME = "sp";

    @JavascriptInterface
    public void h5GetLocationInfo(JSONObject object, CompletionHandler handler) throws JSONException {
        // Deferred call answered through getCompleteHandler_h5GetLocationInfo.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5GetLocationInfo(handler);
            jsAndroidBridge.handler("h5GetLocationInfo", jobj);
        }
    }

    @JavascriptInterface
    public void h5SearchDataCompleted(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5SearchDataCompleted", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void h5RefreshCompleted(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5RefreshCompleted", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void h5AllowRefresh(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5AllowRefresh", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void h5AlterMessage(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Forwards and then completes through its handler, named completionHandler here.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5AlterMessage", jobj);
        }
        completionHandler.complete();
    }

    /**
     * 设置h5是否阻止左上角关闭
     *
     * @param object
     * @param completionHandler
     * @throws JSONException
     */
    @JavascriptInterface
    public void h5StopLeftDefalt(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Forwards and then completes. The native side receives the page's setting in the
        // unwrapped payload.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5StopLeftDefalt", jobj);
        }
        completionHandler.complete();
    }

    @JavascriptInterface
    public void h5GetInputMessage(JSONObject object, CompletionHandler handler) throws JSONException {
        // Deferred call answered through getCompleteHandler_h5GetInputMessage.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5GetInputMessage(handler);
            jsAndroidBridge.handler("h5GetInputMessage", jobj);
        }
    }


    @JavascriptInterface
    public void saveHtmlJsondata(JSONObject object, CompletionHandler handler) throws JSONException {
        // Stores the page's key and value through AppUtils.savePreference, then forwards the same
        // unwrapped object and completes. A null unwrapped object, which comes from a null
        // argument, skips everything, including completion.
        if (jsAndroidBridge != null) {
            JSONObject oobj = getrealJsonObject(object);
            if (oobj != null) {
                // Missing or null key and value fields become "", because getJsonString never
                // throws.
                String key = getJsonString(oobj, "key");
                String value = getJsonString(oobj, "value");
                AppUtils.savePreference(context, key, value);

                jsAndroidBridge.handler("saveHtmlJsondata", oobj);
                handler.complete();
            }
        }

    }

    @JavascriptInterface
    public void getHtmlJsondata(JSONObject object, CompletionHandler handler) throws JSONException {
        // Looks up a string under the page's key and completes with it. The bridge is only a gate
        // and is not called.
        if (jsAndroidBridge != null) {
            JSONObject oobj = getrealJsonObject(object);
            if (oobj != null) {
                String key = getJsonString(oobj, "key");
                SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
                String history = pref.getString(key, null);
                // TextUtils.isEmpty is true both for a missing key (null) and for a stored "". For
                // example, an unknown key or a saved empty value both come back to the page as
                // "0".
                if (TextUtils.isEmpty(history)) {
                    history = "0";
                }
                handler.complete(history);
            }
        }

    }


    @JavascriptInterface
    public void deleteHtmlJsondata(JSONObject object, CompletionHandler handler) throws JSONException {
        // Removes the page's key from the "sp" file and completes with "true". A missing key field
        // becomes "", so the entry named "" is removed.
        if (jsAndroidBridge != null) {
            JSONObject oobj = getrealJsonObject(object);
            if (oobj != null) {
                String key = getJsonString(oobj, "key");
                SharedPreferences pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
                // commit writes synchronously, so the removal is on disk before the page is
                // answered. Its boolean result is not checked, so "true" is sent even if the write
                // failed.
                pref.edit().remove(key).commit();
                handler.complete("true");
            }
        }

    }

    @JavascriptInterface
    public void deletedPhoto(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("deletedPhoto", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void isInAttendanceScope(JSONObject object, CompletionHandler handler) throws JSONException {
        // Deferred call answered through getCompleteHandler_isInAttendanceScope.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_isInAttendanceScope(handler);
            jsAndroidBridge.handler("isInAttendanceScope", jobj);
        }
    }

    @JavascriptInterface
    public void previewAttendanceScope(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("previewAttendanceScope", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void h5AddNewAttendanceGroup(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5AddNewAttendanceGroup", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void obtainUserUid(JSONObject object, CompletionHandler handler) throws JSONException {
        // Deferred call answered through getCompleteHandler_obtainUserUid.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_obtainUserUid(handler);
            jsAndroidBridge.handler("obtainUserUid", jobj);
        }
    }

    @JavascriptInterface
    public void hiddenShareButton(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("hiddenShareButton", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void nativeGetShareInfo(JSONObject object, CompletionHandler handler) throws JSONException {
        // Deferred call answered through getCompleteHandler_nativeGetShareInfo.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_nativeGetShareInfo(handler);
            jsAndroidBridge.handler("nativeGetShareInfo", jobj);
        }
    }
    @JavascriptInterface
    public void h5AlertDialog(JSONObject object, CompletionHandler handler) throws JSONException {
        // Deferred call: native code answers with the dialog outcome through
        // getCompleteHandler_h5AlertDialog.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5AlertDialog(handler);
            jsAndroidBridge.handler("h5AlertDialog", jobj);
        }
    }

    @JavascriptInterface
    public void h5AlertSelectDialog(JSONObject object, CompletionHandler handler) throws JSONException {
        // Deferred call answered through getCompleteHandler_h5AlertSelectDialog.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5AlertSelectDialog(handler);
            jsAndroidBridge.handler("h5AlertSelectDialog", jobj);
        }
    }
    @JavascriptInterface
    public void h5GetNetworkState(JSONObject object, CompletionHandler handler) throws JSONException {
        // Deferred call stored in h5GetNetworkState and answered through getH5GetNetworkState.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setH5GetNetworkState(handler);
            jsAndroidBridge.handler("h5GetNetworkState", jobj);
        }
    }
    @JavascriptInterface
    public void h5NetworkType(JSONObject object, CompletionHandler handler) throws JSONException {
        // Ignores the page's argument, forwards null, and parks the handler for
        // getCompleteHandler_h5NetworkType.
        if (jsAndroidBridge != null) {
            setCompleteHandler_h5NetworkType(handler);
            jsAndroidBridge.handler("h5NetworkType", null);
        }

    }

    @JavascriptInterface
    public void h5ShowBottomDialog(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5ShowBottomDialog", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void h5Confirm(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5Confirm", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void h5ConfirmLogin(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5ConfirmLogin", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void h5ConfirmPay(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally; the completion carries no payment result.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5ConfirmPay", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void h5SaveSelectedSubtype(JSONObject object, CompletionHandler handler) throws JSONException {
        // Forwards and then completes unconditionally.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5SaveSelectedSubtype", jobj);
        }
        handler.complete();
    }

    @JavascriptInterface
    public void h5AudioPlay(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Completes only when a bridge is set. The same holds for every audio control call below.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5AudioPlay", jobj);
            completionHandler.complete();
        }
    }

    @JavascriptInterface
    public void h5SendMsgToApp(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Deferred call answered through getCompleteHandler_h5SendMsgToApp.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5SendMsgToApp(completionHandler);
            jsAndroidBridge.handler("h5SendMsgToApp", jobj);
        }
    }

    @JavascriptInterface
    public void h5AudioPause(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Forwards null, since pausing needs no payload, and then completes.
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("h5AudioPause", null);
            completionHandler.complete();
        }
    }

    @JavascriptInterface
    public void h5AudioStop(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Forwards null and then completes.
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("h5AudioStop", null);
            completionHandler.complete();
        }
    }

    @JavascriptInterface
    public void h5AudioSetPlayRate(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // The rate travels in the unwrapped payload; the call completes after forwarding.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5AudioSetPlayRate", jobj);
            completionHandler.complete();
        }
    }

    @JavascriptInterface
    public void h5AudioPlayList(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Forwards the unwrapped list payload and then completes.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5AudioPlayList", jobj);
            completionHandler.complete();
        }
    }

    @JavascriptInterface
    public void h5AudioPlayNext(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Forwards null and then completes.
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("h5AudioPlayNext", null);
            completionHandler.complete();
        }
    }

    @JavascriptInterface
    public void h5AudioPlayPrevious(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Forwards null and then completes.
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("h5AudioPlayPrevious", null);
            completionHandler.complete();
        }
    }

    @JavascriptInterface
    public void h5AudioSeekToTime(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // The target time travels in the unwrapped payload; the call completes after forwarding.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5AudioSeekToTime", jobj);
            completionHandler.complete();
        }
    }

    @JavascriptInterface
    public void h5SetLocationFunction(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Deferred call stored in h5SetLocationFunction and answered through
        // getH5SetLocationFunction.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setH5SetLocationFunction(completionHandler);
            jsAndroidBridge.handler("h5SetLocationFunction", jobj);
        }
    }

    @JavascriptInterface
    public void h5GreetingCardAddButtonSend(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Deferred call answered through getH5GreetingCardAddButtonSend.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setH5GreetingCardAddButtonSend(completionHandler);
            jsAndroidBridge.handler("h5GreetingCardAddButtonSend", jobj);
        }
    }

    @JavascriptInterface
    public void h5DeviceType(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Answers locally with the fixed string "2". The bridge is only a gate and is not called,
        // and the argument is ignored.
        if (jsAndroidBridge != null) {
            completionHandler.complete("2");
        }
    }

    /**
     * 获取产品模式
     *
     * @param object
     * @param completionHandler
     * @throws JSONException
     */
    @JavascriptInterface
    public void h5ProductMode(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Answers locally with the fixed string "1", gated on the bridge like h5DeviceType.
        if (jsAndroidBridge != null) {
            completionHandler.complete("1");
        }
    }

    //进入店铺商品列表
    @JavascriptInterface
    public void h5IntoStore(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Forwards null and leaves the handler uncompleted.
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("h5IntoStore", null);
        }
    }

    @JavascriptInterface
    public void h5UpdateVersion(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Forwards null and leaves the handler uncompleted.
        if (jsAndroidBridge != null) {
            jsAndroidBridge.handler("h5UpdateVersion", null);
        }
    }

    @JavascriptInterface
    public void h5sendFilesToServer(JSONObject object, final CompletionHandler completionHandler) throws JSONException {
        // Deferred call answered through getCompleteHandler_h5sendFilesToServer.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5sendFilesToServer(completionHandler);
            jsAndroidBridge.handler("h5sendFilesToServer", jobj);
        }
    }

    @JavascriptInterface
    public void h5PayforWx(JSONObject object, final CompletionHandler completionHandler) throws JSONException {
        // The handler is stored before the payload is unwrapped. Both steps still precede
        // forwarding, so a synchronous reply finds the handler. Native code answers through
        // getCompleteHandler_h5PayforWx.
        if (jsAndroidBridge != null) {
            setCompleteHandler_h5PayforWx(completionHandler);
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5PayforWx", jobj);
        }
    }

    @JavascriptInterface
    public void h5PayforAli(JSONObject object, final CompletionHandler completionHandler) throws JSONException {
        // Same order as h5PayforWx; the answer goes through getCompleteHandler_h5PayforAli.
        if (jsAndroidBridge != null) {
            setCompleteHandler_h5PayforAli(completionHandler);
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5PayforAli", jobj);
        }
    }

    @JavascriptInterface
    public void h5ShowShareView(JSONObject object, final CompletionHandler completionHandler) throws JSONException {
        // Deferred call answered through getCompleteHandler_h5ShowShareView.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5ShowShareView(completionHandler);
            jsAndroidBridge.handler("h5ShowShareView", jobj);
        }
    }

    @JavascriptInterface
    public void h5ShowCommunityShareView(JSONObject object, final CompletionHandler completionHandler) throws JSONException {
        // Deferred call answered through getCompleteHandler_h5ShowCommunityShareView.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5ShowCommunityShareView(completionHandler);
            jsAndroidBridge.handler("h5ShowCommunityShareView", jobj);
        }
    }

    @JavascriptInterface
    public void h5ShowinforFlowShareView(JSONObject object, final CompletionHandler completionHandler) throws JSONException {
        // Reuses the h5ShowShareView slot, so it replaces any handler still parked there by
        // h5ShowShareView, and vice versa. The answer goes through
        // getCompleteHandler_h5ShowShareView.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5ShowShareView(completionHandler);
            jsAndroidBridge.handler("h5ShowinforFlowShareView", jobj);
        }
    }

    @JavascriptInterface
    public void h5NetWebRequest(JSONObject object, final CompletionHandler completionHandler) throws JSONException {
        // Tags the request so its reply can be matched. For example, with the counter at 0 and
        // args "{\"u\":\"a\"}", args becomes {"u":"a","h5_networkid":1}, the handler is registered
        // under 1, and native code later answers through getCompleteHandler_getwork(1) and then
        // removeCompleteHandler_getwork(1).
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            // Incremented before any parsing. If parsing then throws, the id is consumed without a
            // handler registered, so ids can skip numbers.
            networkid++;
            if (jobj != null) {
                if (jobj.has("args")) {
                    // getString turns a nested object into its JSON text, so args works whether
                    // the page sent a JSON string or an object. Text that is not valid JSON makes
                    // the JSONObject constructor throw, and the method exits before registering
                    // the handler.
                    String args = jobj.getString("args");
                    JSONObject argsobj = null;
                    if (!TextUtils.isEmpty(args)) {
                        argsobj = new JSONObject(args);
                    }
                    if (argsobj != null) {
                        argsobj.put("h5_networkid", networkid);
                    } else {
                        argsobj = new JSONObject();
                        argsobj.put("h5_networkid", networkid);
                    }
                    // args is always replaced by an object, so native code sees an object carrying
                    // h5_networkid whatever form the page used.
                    jobj.put("args", argsobj);
                } else {
                    JSONObject argsobj = new JSONObject();
                    argsobj.put("h5_networkid", networkid);
                    jobj.put("args", argsobj);
                }
            }

            // Runs even when jobj is null. The handler is then registered under the new id, but
            // the forwarded null carries no id to answer with.
            addCompleteHandler_getwork(completionHandler, networkid);
            jsAndroidBridge.handler("h5NetWebRequest", jobj);
        }
    }

    @JavascriptInterface
    public void h5SignNetRequest(JSONObject object, final CompletionHandler completionHandler) throws JSONException {
        // Same id-tagging flow as h5NetWebRequest, forwarded under the h5SignNetRequest type.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            networkid++;
            if (jobj != null) {
                if (jobj.has("args")) {
                    String args = jobj.getString("args");
                    JSONObject argsobj = null;
                    if (!TextUtils.isEmpty(args)) {
                        argsobj = new JSONObject(args);
                    }
                    if (argsobj != null) {
                        argsobj.put("h5_networkid", networkid);
                    } else {
                        argsobj = new JSONObject();
                        argsobj.put("h5_networkid", networkid);
                    }
                    jobj.put("args", argsobj);
                } else {
                    JSONObject argsobj = new JSONObject();
                    argsobj.put("h5_networkid", networkid);
                    jobj.put("args", argsobj);
                }
            }

            addCompleteHandler_getwork(completionHandler, networkid);
            jsAndroidBridge.handler("h5SignNetRequest", jobj);
        }
    }

    @JavascriptInterface
    public void h5NetRequest(JSONObject object, final CompletionHandler completionHandler) throws JSONException {
        // Same id-tagging flow as h5NetWebRequest, with the h5NetRequest type.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            networkid++;
            if (jobj != null) {
                if (jobj.has("args")) {
                    String args = jobj.getString("args");
                    JSONObject argsobj = null;
                    if (!TextUtils.isEmpty(args)) {
                        argsobj = new JSONObject(args);
                    }
                    if (argsobj != null) {
                        argsobj.put("h5_networkid", networkid);
                    } else {
                        argsobj = new JSONObject();
                        argsobj.put("h5_networkid", networkid);
                    }
                    jobj.put("args", argsobj);
                } else {
                    JSONObject argsobj = new JSONObject();
                    argsobj.put("h5_networkid", networkid);
                    jobj.put("args", argsobj);
                }
            }

            addCompleteHandler_getwork(completionHandler, networkid);
            jsAndroidBridge.handler("h5NetRequest", jobj);
        }
    }

    @JavascriptInterface
    public void h5NetRequest_OAuth(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Same id-tagging flow as h5NetWebRequest, with the h5NetRequest_OAuth type. It shares the
        // counter and map, so ids never collide across the four network calls.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            networkid++;
            if (jobj != null) {
                if (jobj.has("args")) {
                    String args = jobj.getString("args");
                    JSONObject argsobj = null;
                    if (!TextUtils.isEmpty(args)) {
                        argsobj = new JSONObject(args);
                    }
                    if (argsobj != null) {
                        argsobj.put("h5_networkid", networkid);
                    } else {
                        argsobj = new JSONObject();
                        argsobj.put("h5_networkid", networkid);
                    }
                    jobj.put("args", argsobj);
                } else {
                    JSONObject argsobj = new JSONObject();
                    argsobj.put("h5_networkid", networkid);
                    jobj.put("args", argsobj);
                }
            }

            addCompleteHandler_getwork(completionHandler, networkid);
            jsAndroidBridge.handler("h5NetRequest_OAuth", jobj);
        }
    }

    @JavascriptInterface
    public void h5NetReqParamsEncrypt(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Single-slot deferred call, unlike the id-keyed network calls, so only the latest caller
        // can be answered through getCompleteHandler_h5NetReqParamsEncrypt.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5NetReqParamsEncrypt(completionHandler);
            jsAndroidBridge.handler("h5NetReqParamsEncrypt", jobj);
        }
    }

    @JavascriptInterface
    public void h5wakeUpTime(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Deferred call answered through getCompleteHandler_h5wakeUpTime.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            setCompleteHandler_h5wakeUpTime(completionHandler);
            jsAndroidBridge.handler("h5wakeUpTime", jobj);
        }


    }

    //打开视频详情
    @JavascriptInterface
    public void h5OpenVideoDetailVC(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Completes only when a bridge is set, after forwarding the unwrapped payload.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5OpenVideoDetailVC", jobj);
            completionHandler.complete();
        }
    }
    //打开分享链接
    @JavascriptInterface
    public void h5OpenShareLinkDetails(JSONObject object, CompletionHandler completionHandler) throws JSONException {
        // Completes only when a bridge is set, after forwarding the unwrapped payload.
        if (jsAndroidBridge != null) {
            JSONObject jobj = getrealJsonObject(object);
            jsAndroidBridge.handler("h5OpenShareLinkDetails", jobj);
            completionHandler.complete();
        }
    }
}
