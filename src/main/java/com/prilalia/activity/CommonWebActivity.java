/*
 * Hosts a web page and answers its bridge calls. dispatchAction maps each action name sent by the
 * page to one of several outcomes: a native screen, a tab-switch event, a private chat, a confirm
 * dialog or a toast. sendUserInfo answers "getUserInfo" through the completion handler held by the
 * web interface. Two intent extras read in setStatusBar decide whether the page runs without the
 * native title bar, and onCreate swaps the layouts from the same stored flags, so setStatusBar
 * must have stored them before that check. Confirm dialogs share one callback listener and keep
 * the page function name to call back in callbackFunction.
 */
package com.prilalia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prilalia.app.BaseWebActivity;
import com.dx.prilalia.activity.account.MyAccountActivity;
import com.dx.prilalia.activity.setting.SettingActivity;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.model.WebGetUserInfo;
import com.dx.prilalia.webview.CompletionHandler;
import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import app.bus.TagBus;
import ui.dialog.ChoiceDialog;
import app.listener.DispatchListener;
import toast.ToastUtil;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonWebActivity extends BaseWebActivity {

    @Override
    public final void sendUserInfo() {
        MyInfo info = getApplicationContext().getMyInfo();
        CompletionHandler handler = webInterface.getCompleteHandler_getUserInfo();
        WebGetUserInfo userInfo = new WebGetUserInfo();
        userInfo.setId(info.getId());
        userInfo.setNickname(info.getNickname());
        userInfo.setAvatar(info.getAvatar());
        userInfo.setGender(String.valueOf(info.getGender()));
        userInfo.setDevice_type("android");
        MMKV kv = MMKV.defaultMMKV();
        userInfo.setApp_version(kv.decodeString("version", "0.5.0"));
        userInfo.setToken("Bearer " + getToken());
        Gson gson = new Gson();
        handler.complete(gson.toJson(userInfo));
    }

    /**
     * Only "url" is set, so pages opened here never get is_no_nav or is_back_black and keep the
     * default title bar.
     */
    public static void open(Context context, String url) {
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public void setStatusBar() {
        // Stores both flags for onCreate; any value other than "1", including a missing extra
        // (null), keeps the base status bar handling.
        noNavFlag = getIntent().getStringExtra("is_no_nav");
        backBlackFlag =  getIntent().getStringExtra("is_back_black");
        if ("1".equals(noNavFlag)) {
            getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);//设置状态栏背景色
            int result = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, false);
            getWindow().getDecorView().setSystemUiVisibility(result);
        } else {
            super.setStatusBar();
        }
    }

    public String noNavFlag = null;
    public String backBlackFlag = null;
    @Override
    public void dispatchAction(String action, JSONObject data) {
        if ("getUserInfo".equals(action)) {
            sendUserInfo();

        } else if ("toRecharge".equals(action)) {
            Intent intent = new Intent(mContext, MyAccountActivity.class);
            startActivity(intent);
        } else if ("toTabbar".equals(action)) {
            // -1 marks no valid index: a missing key or text such as "abc" leaves it at -1, and
            // negative numbers are skipped too, so only something like "2" posts tab 2.
            int index = -1;
            try {
                String indexTxt = data.getString("index");
                index = Integer.parseInt(indexTxt);
            } catch (Exception e) {
                
            }
            if (0 <= index) {
                TagBus.getInstance().post(index, "event_goto_main_tab");
            }
        } else if ("toVip".equals(action)) {
            Intent intent = new Intent(mContext, VipActivity.class);
            startActivity(intent);
        } else if ("toTask".equals(action)) {
            Intent intent = new Intent(mContext, TaskSquareActivity.class);
            startActivity(intent);
        } else if ("toCsc".equals(action)) {
            String id = null;
            try {
                id = data.getString("id");
            } catch (JSONException e) {
                
            }
            if (!isNull(id)) {
                // 拉起聊天窗口
                RouteUtils.routeToConversationActivity(mContext, Conversation.ConversationType.PRIVATE, id);
            }
        } else if ("toSetting".equals(action)) {
            Intent intent = new Intent(mContext, SettingActivity.class);
            startActivity(intent);
        } else if ("h5Confirm".equals(action)) {
            // 对话框
            String nr = null, ok = null, cancel = null;
            // Cleared first so a function name from an earlier dialog is not reused. Because the
            // keys are read in order, a missing "ok" also leaves cancel and the function null, yet
            // the dialog is still shown.
            callbackFunction = null;
            try {
                nr = data.getString("nr");
                ok = data.getString("ok");
                cancel = data.getString("cancel");
                callbackFunction = data.getString("fun");
            } catch (JSONException e) {
                
            }
            new ChoiceDialog(mContext, nr, null, cancel, ok, -7697782, -35034, dialogCallback).show();
        } else if ("errorClick".equals(action)) {
            String nr = null;
            try {
                nr = data.getString("nr");
            } catch (JSONException e) {
                
            }
            if (!isNull(nr)) {
                ToastUtil.show(nr);
            }
        }
    }

    /**
     * Shared by every confirm dialog this activity opens.
     */
    public final DispatchListener dialogCallback = new DispatchListener(this, 8);

    public String callbackFunction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // noNavFlag holds whatever setStatusBar stored; while it is null or anything but "1", the
        // default navigation layout stays visible.
        if ("1".equals(noNavFlag)) {
            // 隐藏顶部导航栏
            setStatusBarHeight(views.statusBarView);
            ((RelativeLayout) views.navLayout).setVisibility(View.GONE);
            ((LinearLayout) views.noNavLayout).setVisibility(View.VISIBLE);
            // The back icon swap applies only inside the no-nav layout.
            if ("1".equals(backBlackFlag)) {
                ((ImageView)views.backImage).setImageResource(2131232803);
            }
        }
    }

}
