/*
 * Edits two per-user privacy switches, one for matching and one for adding friends, and keeps them
 * in sync with the server and a local cache. onCreate reads a SettingInfo JSON string cached in
 * MMKV under the userId followed by "setting", then checks each switch whose stored flag is "1".
 * onPause turns the switches back into "1" or "0", sends them through saveSettings, and writes the
 * updated object back under the same key. The cached settingInfo field carries state between the
 * two methods.
 */
package com.dx.prilalia.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.CodeResult;
import com.dx.prilalia.model.RequestId;
import com.dx.prilalia.model.SettingInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;

import alipay.AliPayHelper;

import app.network.ApiClient;

import retrofit2.Call;

import app.ui4.AppUtils2;

import app.binding2.TitleBarBinding2;

public class PrivacySettingActivity extends BaseActivity {
    /**
     * Stays null when nothing is cached, and onPause then creates it.
     */
    public SettingInfo settingInfo;
    public static final int NONE  = 0 ;
    public AliPayHelper binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492999, null, false);
        // Every view of the layout must be present; the first missing id is reported
        int id;
        lookup:
        {
            id = 2131296356;
            Switch matchSwitch = (Switch) AppUtils2.findChildViewById(id, view);
            if (matchSwitch == null) break lookup;
            id = 2131297492;
            Switch addFriendSwitch = (Switch) AppUtils2.findChildViewById(id, view);
            if (addFriendSwitch == null) break lookup;
            id = 2131298606;
            View titleBar = AppUtils2.findChildViewById(id, view);
            if (titleBar == null) break lookup;
            TitleBarBinding2 title = TitleBarBinding2.bind(titleBar);
            LinearLayout root = (LinearLayout) view;
            // The root of this layout must be a LinearLayout, or this cast throws.
            binding = new AliPayHelper(29, matchSwitch, addFriendSwitch, root, title);
            setContentView(root);

            ((TitleBarBinding2) binding.title).backIcon.setOnClickListener(new BackClickListener(this, 4));
            ((TitleBarBinding2) binding.title).titleView.setText("隐私设置");

            MMKV mmkv = MMKV.defaultMMKV();
            String userId = mmkv.decodeString("userId");
            // The key is the userId joined directly to "setting"; for user 42 it is 42setting.
            String local_setting = mmkv.decodeString(userId+"setting");
            // An empty or missing cache leaves settingInfo null, so the switches keep the checked
            // state the layout gives them.
            if(!TextUtils.isEmpty(local_setting)){
                SettingInfo local_settingInfo;
                Type type = new TypeToken<SettingInfo>(){}.getType();
                local_settingInfo = new Gson().fromJson(local_setting,type);
                settingInfo = local_settingInfo;
            }
            if(settingInfo!=null){
                // Only the exact string "1" checks a switch; "0", null or any other value unchecks
                // it.
                if("1".equals(settingInfo.getMatch_switch())){
                    ((Switch) binding.matchSwitch).setChecked(true);
                }else{
                    ((Switch) binding.matchSwitch).setChecked(false);
                }
                if("1".equals(settingInfo.getAdd_friend_switch())){
                    ((Switch) binding.addFriendSwitch).setChecked(true);
                }else{
                    ((Switch) binding.addFriendSwitch).setChecked(false);
                }
            }
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override public final void onPause() {
        String match_switch = "0";
        String add_friend_switch = "0";
        // A checked switch maps to "1" and an unchecked one stays "0"; for example, match on and
        // add-friend off gives "1" and "0".
        if(((Switch) binding.matchSwitch).isChecked()){
            match_switch = "1";
        }
        if(((Switch) binding.addFriendSwitch).isChecked()){
            add_friend_switch = "1";
        }
        // Only the two switch flags carry values; every other field is sent as "" or null.
        Call<CodeResult<RequestId>> callApi = ApiClient.api.getService().saveSettings("",null,null,null,null,null,null,match_switch,add_friend_switch,null,null,null,null,null,null,null);
        // The call is handed to getDataFromServer, and the cache below is updated without waiting
        // for its result.
        getApplicationContext().getDataFromServer(callApi);
        // Start an empty cached object when none was stored for this user
        if (settingInfo == null) {
            // Parsing "{}" yields a SettingInfo whose fields keep the defaults Gson gives them.
            settingInfo = new Gson().fromJson("{}", SettingInfo.class);
        }
        if (settingInfo != null) {
            // Only the two switch flags change; any other cached fields are written back as they
            // were read.
            settingInfo.setMatch_switch(match_switch);
            settingInfo.setAdd_friend_switch(add_friend_switch);
            MMKV mmkv = MMKV.defaultMMKV();
            String userId = mmkv.decodeString("userId");
            String json = new Gson().toJson(settingInfo);
            mmkv.encode(userId+"setting",json);
        }
       // super.onPause() runs last, after both the server call and the cache write.
       super.onPause();
    }
}
