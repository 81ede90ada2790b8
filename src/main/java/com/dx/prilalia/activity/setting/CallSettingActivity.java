package com.dx.prilalia.activity.setting;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import app.binding2.TitleBarBinding2;
import app.callback.ActivityClickListener;
import app.network.ApiClient;
import app.picker.ItemSelectListener;
import app.picker.SingleWheelPicker;
import screen.CallSettingBinding;
import app.ui4.AppUtils2;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.prilalia.activity.MultiActionCallback;
import com.dx.prilalia.model.DictItem;
import com.dx.prilalia.model.SettingInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Voice and video call settings. They are loaded from the MMKV cache under userId + "setting",
 * shown here, and then sent to the server and cached again in onPause.
 */
public class CallSettingActivity extends BaseActivity {
    public CallSettingBinding binding;
    public SettingInfo settingInfo;
    /**
     * The three price callbacks differ only by index (0 audio, 1 video, 2 video meet) and are
     * created once per instance.
     */
    public final CallPriceCallback audioPriceListener = new CallPriceCallback(this, 0);
    public final CallPriceCallback videoPriceListener = new CallPriceCallback(this, 1);
    public final CallPriceCallback videoMeetPriceListener = new CallPriceCallback(this, 2);
    public ActivityResultLauncher activityLauncher;
    public static final int DEFAULT_VALUE = 0;

    public static Activity CallSettingActivity_getActivityH(CallSettingActivity CallSettingActivity) {
        return CallSettingActivity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // i is assigned only on the failure branches at the bottom, each naming the view whose
        // lookup returned null.
        int i;
        View inflate = getLayoutInflater().inflate(R.layout.act_call_setting, null, false);
        TextView textView = (TextView) AppUtils2.findViewByIdRecursive(R.id.audio_price, inflate);
        if (textView != null) {
            RelativeLayout relativeLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.audio_price_item, inflate);
            if (relativeLayout != null) {
                // audio_price_topic_item and video_price_topic_item must exist but are not stored
                // in the binding.
                RelativeLayout relativeLayout2 = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.audio_price_topic_item, inflate);
                if (relativeLayout2 != null) {
                    Switch switchR = (Switch) AppUtils2.findViewByIdRecursive(R.id.audio_switch, inflate);
                    if (switchR != null) {
                        View findViewByIdRecursive = AppUtils2.findViewByIdRecursive(R.id.title_bar, inflate);
                        if (findViewByIdRecursive != null) {
                            TitleBarBinding2 bind = TitleBarBinding2.bind(findViewByIdRecursive);
                            TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(R.id.video_price, inflate);
                            if (textView2 != null) {
                                RelativeLayout relativeLayout3 = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.video_price_item, inflate);
                                if (relativeLayout3 != null) {
                                    RelativeLayout relativeLayout4 = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.video_price_topic_item, inflate);
                                    if (relativeLayout4 != null) {
                                        Switch switchR2 = (Switch) AppUtils2.findViewByIdRecursive(R.id.video_switch, inflate);
                                        if (switchR2 != null) {
                                            TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(R.id.video_vip_price, inflate);
                                            if (textView3 != null) {
                                                RelativeLayout relativeLayout5 = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.video_vip_price_item, inflate);
                                                if (relativeLayout5 != null) {
                                                    // This ID is given as a raw number. The view must
                                                    // still exist, but it is not stored in the binding.
                                                    RelativeLayout relativeLayout7 = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298830, inflate);
                                                    if (relativeLayout7 != null) {
                                                        RelativeLayout relativeLayout6 = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.video_vip_price_topic_item, inflate);
                                                        if (relativeLayout6 != null) {
                                                            TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(R.id.video_vip_price_topic_status, inflate);
                                                            if (textView4 != null) {
                                                                Switch switchR3 = (Switch) AppUtils2.findViewByIdRecursive(R.id.video_vip_switch, inflate);
                                                                if (switchR3 != null) {
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                                                    CallSettingBinding callSettingBinding = new CallSettingBinding(0);
                                                                    callSettingBinding.audioPrice = textView;
                                                                    callSettingBinding.audioItem = relativeLayout;
                                                                    callSettingBinding.audioSwitch = switchR;
                                                                    callSettingBinding.titleBar = bind;
                                                                    callSettingBinding.videoPrice = textView2;
                                                                    callSettingBinding.videoItem = relativeLayout3;
                                                                    callSettingBinding.videoSwitch = switchR2;
                                                                    callSettingBinding.videoMeetPrice = textView3;
                                                                    callSettingBinding.videoMeetItem = relativeLayout5;
                                                                    callSettingBinding.videoMeetTopicItem = relativeLayout6;
                                                                    callSettingBinding.videoMeetTopicStatus = textView4;
                                                                    callSettingBinding.videoMeetSwitch = switchR3;
                                                                    this.binding = callSettingBinding;
                                                                    // The content view is set before the listeners,
                                                                    // which reach views through this.binding.
                                                                    setContentView(constraintLayout);
                                                                    ((TitleBarBinding2) this.binding.titleBar).titleView.setText("语音视频设置");
                                                                    ((TitleBarBinding2) this.binding.titleBar).backIcon.setOnClickListener(new ActivityClickListener(this, 26));
                                                                    ((RelativeLayout) this.binding.audioItem).setOnClickListener(new CallPriceClickListener(this, 0));
                                                                    ((RelativeLayout) this.binding.videoItem).setOnClickListener(new CallPriceClickListener(this, 1));
                                                                    ((RelativeLayout) this.binding.videoMeetItem).setOnClickListener(new CallPriceClickListener(this, 2));
                                                                    ((RelativeLayout) this.binding.videoMeetTopicItem).setOnClickListener(new CallPriceClickListener(this, 3));
                                                                    // registerForActivityResult must run before the
                                                                    // activity reaches STARTED, which is why it is
                                                                    // called in onCreate.
                                                                    this.activityLauncher = registerForActivityResult((ActivityResultContract) new ActivityResultContracts.StartActivityForResult(), new MultiActionCallback(this, 4));
                                                                    // When "userId" is missing, the concatenation yields
                                                                    // the key "nullsetting".
                                                                    String decodeString = MMKV.defaultMMKV().decodeString("userId");
                                                                    String decodeString2 = MMKV.defaultMMKV().decodeString(decodeString + "setting");
                                                                    // With an empty or missing cache every view keeps its
                                                                    // inflated default.
                                                                    if (!TextUtils.isEmpty(decodeString2)) {
                                                                        this.settingInfo = (SettingInfo) new Gson().fromJson(decodeString2, new TypeToken<SettingInfo>() {
                                                                        }.getType());
                                                                    }
                                                                    SettingInfo settingInfo2 = this.settingInfo;
                                                                    if (settingInfo2 != null) {
                                                                        // Only the exact string "1" turns a switch on; null
                                                                        // or any other value turns it off.
                                                                        if ("1".equals(settingInfo2.getAudio_switch())) {
                                                                            ((Switch) this.binding.audioSwitch).setChecked(true);
                                                                        } else {
                                                                            ((Switch) this.binding.audioSwitch).setChecked(false);
                                                                        }
                                                                        ((TextView) this.binding.audioPrice).setText(this.settingInfo.getAudio_price());
                                                                        if ("1".equals(this.settingInfo.getVideo_switch())) {
                                                                            ((Switch) this.binding.videoSwitch).setChecked(true);
                                                                        } else {
                                                                            ((Switch) this.binding.videoSwitch).setChecked(false);
                                                                        }
                                                                        ((TextView) this.binding.videoPrice).setText(this.settingInfo.getVideo_price());
                                                                        if ("1".equals(this.settingInfo.getVideo_meet_switch())) {
                                                                            ((Switch) this.binding.videoMeetSwitch).setChecked(true);
                                                                        } else {
                                                                            ((Switch) this.binding.videoMeetSwitch).setChecked(false);
                                                                        }
                                                                        ((TextView) this.binding.videoMeetPrice).setText(this.settingInfo.getVideo_meet_price());
                                                                        // Only the set/unset status of the topic is shown,
                                                                        // not the topic itself.
                                                                        if (isNull(this.settingInfo.getVideo_meet_topic())) {
                                                                            ((TextView) this.binding.videoMeetTopicStatus).setText("未设置");
                                                                            return;
                                                                        } else {
                                                                            ((TextView) this.binding.videoMeetTopicStatus).setText("已设置");
                                                                            return;
                                                                        }
                                                                    } else {
                                                                        // The settings screen had not yet cached the server's
                                                                        // settings: empty settings with no price options, which
                                                                        // the rows, the topic's result and onPause work on.
                                                                        this.settingInfo = new SettingInfo();
                                                                        this.settingInfo.setAudio_video_prices(new ArrayList<>());
                                                                        this.settingInfo.setVideo_meet_prices(new ArrayList<>());
                                                                        return;
                                                                    }
                                                                } else {
                                                                    i = R.id.video_vip_switch;
                                                                }
                                                            } else {
                                                                i = R.id.video_vip_price_topic_status;
                                                            }
                                                        } else {
                                                            i = R.id.video_vip_price_topic_item;
                                                        }
                                                    } else {
                                                        i = 2131298830;
                                                    }
                                                } else {
                                                    i = R.id.video_vip_price_item;
                                                }
                                            } else {
                                                i = R.id.video_vip_price;
                                            }
                                        } else {
                                            i = R.id.video_switch;
                                        }
                                    } else {
                                        i = R.id.video_price_topic_item;
                                    }
                                } else {
                                    i = R.id.video_price_item;
                                }
                            } else {
                                i = R.id.video_price;
                            }
                        } else {
                            i = R.id.title_bar;
                        }
                    } else {
                        i = R.id.audio_switch;
                    }
                } else {
                    i = R.id.audio_price_topic_item;
                }
            } else {
                i = R.id.audio_price_item;
            }
        } else {
            i = R.id.audio_price;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onPause() {
        String audioSwitchValue;
        String videoSwitchValue;
        String videoMeetSwitchValue;
        if (((Switch) this.binding.audioSwitch).isChecked()) {
            audioSwitchValue = "1";
        } else {
            audioSwitchValue = "0";
        }
        String audioPrice = ((TextView) this.binding.audioPrice).getText().toString().replace("/分钟", "");
        String audioPriceKey = null;
        // If several items match, the last one wins. With no match, the key stays null and is sent
        // as null.
        for (DictItem audioItem : this.settingInfo.getAudio_video_prices()) {
            if (audioItem.getDict_value().equals(audioPrice)) {
                audioPriceKey = audioItem.getDict_key();
            }
        }
        if (((Switch) this.binding.videoSwitch).isChecked()) {
            videoSwitchValue = "1";
        } else {
            videoSwitchValue = "0";
        }
        String videoPrice = ((TextView) this.binding.videoPrice).getText().toString().replace("/分钟", "");
        String videoPriceKey = null;
        for (DictItem videoItem : this.settingInfo.getAudio_video_prices()) {
            if (videoItem.getDict_value().equals(videoPrice)) {
                videoPriceKey = videoItem.getDict_key();
            }
        }
        if (((Switch) this.binding.videoMeetSwitch).isChecked()) {
            videoMeetSwitchValue = "1";
        } else {
            videoMeetSwitchValue = "0";
        }
        String videoMeetPrice = ((TextView) this.binding.videoMeetPrice).getText().toString().replace("/分钟", "");
        String videoMeetPriceKey = null;
        for (DictItem videoMeetItem : this.settingInfo.getVideo_meet_prices()) {
            if (videoMeetItem.getDict_value().equals(videoMeetPrice)) {
                videoMeetPriceKey = videoMeetItem.getDict_key();
            }
        }
        // The arguments are positional: the leading "" and eight nulls leave the other fields
        // unset, followed by audio, video and video-meet switch and key pairs, and then the topic.
        // The request is issued before the local cache is updated.
        getApplicationContext().getDataFromServer(ApiClient.INSTANCE.getService().saveSettings("", null, null, null, null, null, null, null, null, audioSwitchValue, audioPriceKey, videoSwitchValue, videoPriceKey, videoMeetSwitchValue, videoMeetPriceKey, this.settingInfo.getVideo_meet_topic()));
        this.settingInfo.setAudio_switch(audioSwitchValue);
        // The cache keeps the full displayed text including "/分钟", while the server gets dict
        // keys.
        this.settingInfo.setAudio_price(((TextView) this.binding.audioPrice).getText().toString());
        this.settingInfo.setVideo_switch(videoSwitchValue);
        this.settingInfo.setVideo_price(((TextView) this.binding.videoPrice).getText().toString());
        this.settingInfo.setVideo_meet_switch(videoMeetSwitchValue);
        this.settingInfo.setVideo_meet_price(((TextView) this.binding.videoMeetPrice).getText().toString());
        MMKV defaultMMKV = MMKV.defaultMMKV();
        // The key is recomputed from the current "userId" at save time, matching the read in
        // onCreate.
        defaultMMKV.encode(defaultMMKV.decodeString("userId") + "setting", new Gson().toJson(this.settingInfo));
        super.onPause();
    }

    /**
     * The title selects which price list and which shown price to use. Audio and video share
     * getAudio_video_prices; the video-meet option uses getVideo_meet_prices. An unknown title
     * gives an empty list at position 0.
     */
    public static void showPriceDialog(CallSettingActivity activity, String title, ItemSelectListener listener) {
        int selectedIndex;
        ArrayList arrayList = new ArrayList();
        if ("语音价格设置".equals(title)) {
            String audioPrice = ((TextView) activity.binding.audioPrice).getText().toString().replace("/分钟", "");
            int index = 0;
            selectedIndex = 0;
            for (DictItem audioItem : activity.settingInfo.getAudio_video_prices()) {
                String dict_value = audioItem.getDict_value();
                arrayList.add(dict_value);
                // The default position is the index of the last value equal to the shown price, or
                // 0 if none matches. For example, values ["5","10","20"] with "10/分钟" give
                // position 1.
                if (dict_value.equals(audioPrice)) {
                    selectedIndex = index;
                }
                index++;
            }
        } else if ("视频价格设置".equals(title)) {
            String videoPrice = ((TextView) activity.binding.videoPrice).getText().toString().replace("/分钟", "");
            int index = 0;
            selectedIndex = 0;
            for (DictItem videoItem : activity.settingInfo.getAudio_video_prices()) {
                String dict_value2 = videoItem.getDict_value();
                arrayList.add(dict_value2);
                if (dict_value2.equals(videoPrice)) {
                    selectedIndex = index;
                }
                index++;
            }
        } else if ("视频约会价格设置".equals(title)) {
            String videoMeetPrice = ((TextView) activity.binding.videoMeetPrice).getText().toString().replace("/分钟", "");
            int index = 0;
            selectedIndex = 0;
            for (DictItem videoMeetItem : activity.settingInfo.getVideo_meet_prices()) {
                String dict_value3 = videoMeetItem.getDict_value();
                arrayList.add(dict_value3);
                if (dict_value3.equals(videoMeetPrice)) {
                    selectedIndex = index;
                }
                index++;
            }
        } else {
            selectedIndex = 0;
        }
        // The picker refuses an empty list: with no price options there is nothing to pick.
        if (arrayList.isEmpty()) return;
        SingleWheelPicker bottomListPicker = new SingleWheelPicker(activity, arrayList);
        bottomListPicker.backgroundColor = Color.TRANSPARENT;
        bottomListPicker.enableOutsideCancel();
        // The position is an index into arrayList, whose order is the same as the settings list.
        bottomListPicker.setSelectedIndex(selectedIndex);
        bottomListPicker.setTitle(title);
        // The listener is attached before show(), so the first selection is delivered.
        bottomListPicker.itemSelectListener = listener;
        bottomListPicker.applyWindowAnimation();
        bottomListPicker.show();
    }

}
