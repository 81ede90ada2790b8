/*
 * Edits the user's call settings: audio, video and video-meet switches and prices, plus a
 * video-meet topic status. onCreate inflates act_call_setting and requires every view it looks up.
 * It fills a CallSettingBinding, wires click listeners and an activity-result launcher, and fills
 * the views from a JSON SettingInfo cached in MMKV under the user ID plus "setting". onPause reads
 * the switches and price labels back, maps each price to its dictionary key, sends them through
 * saveSettings and rewrites the cache. showPriceDialog builds a wheel picker of price options for
 * a dialog title, preselecting the current price.
 */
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

public class CallSettingActivity extends BaseActivity {
    /**
     * Filled field by field in onCreate; any field not assigned there stays null.
     */
    public CallSettingBinding binding;
    /**
     * Once onCreate returns normally, this is either decoded from the cache or a new SettingInfo
     * with empty price lists, so it is non-null. onPause and showPriceDialog both dereference it
     * and its lists.
     */
    public SettingInfo settingInfo;
    /**
     * Created with the activity, one per index 0 to 2; none of them is attached to a view in
     * onCreate.
     */
    public final CallPriceCallback audioPriceListener = new CallPriceCallback(this, 0);
    public final CallPriceCallback videoPriceListener = new CallPriceCallback(this, 1);
    public final CallPriceCallback videoMeetPriceListener = new CallPriceCallback(this, 2);
    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity reaches STARTED. Moving it into a click handler would throw.
     */
    public ActivityResultLauncher activityLauncher;
    public static final int DEFAULT_VALUE = 0;

    public static Activity CallSettingActivity_getActivityH(CallSettingActivity CallSettingActivity) {
        return CallSettingActivity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // missingId is assigned only on the failure branches at the bottom, each naming the view
        // whose lookup returned null.
        int missingId;
        // The root is later cast to ConstraintLayout, so act_call_setting must have one at its
        // root.
        View rootView = getLayoutInflater().inflate(R.layout.act_call_setting, null, false);
        TextView audioPrice = (TextView) AppUtils2.findViewByIdRecursive(R.id.audio_price, rootView);
        if (audioPrice != null) {
            RelativeLayout audioItem = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.audio_price_item, rootView);
            if (audioItem != null) {
                RelativeLayout audioTopicItem = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.audio_price_topic_item, rootView);
                if (audioTopicItem != null) {
                    Switch audioSwitch = (Switch) AppUtils2.findViewByIdRecursive(R.id.audio_switch, rootView);
                    if (audioSwitch != null) {
                        View titleBarView = AppUtils2.findViewByIdRecursive(R.id.title_bar, rootView);
                        if (titleBarView != null) {
                            TitleBarBinding2 titleBarBinding = TitleBarBinding2.bind(titleBarView);
                            TextView videoPrice = (TextView) AppUtils2.findViewByIdRecursive(R.id.video_price, rootView);
                            if (videoPrice != null) {
                                RelativeLayout videoItem = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.video_price_item, rootView);
                                if (videoItem != null) {
                                    RelativeLayout videoTopicItem = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.video_price_topic_item, rootView);
                                    if (videoTopicItem != null) {
                                        Switch videoSwitch = (Switch) AppUtils2.findViewByIdRecursive(R.id.video_switch, rootView);
                                        if (videoSwitch != null) {
                                            TextView videoMeetPrice = (TextView) AppUtils2.findViewByIdRecursive(R.id.video_vip_price, rootView);
                                            if (videoMeetPrice != null) {
                                                RelativeLayout videoMeetItem = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.video_vip_price_item, rootView);
                                                if (videoMeetItem != null) {
                                                    RelativeLayout unstoredItem = (RelativeLayout) AppUtils2.findViewByIdRecursive(2131298830, rootView);
                                                    if (unstoredItem != null) {
                                                        RelativeLayout videoMeetTopicItem = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.video_vip_price_topic_item, rootView);
                                                        if (videoMeetTopicItem != null) {
                                                            TextView videoMeetTopicStatus = (TextView) AppUtils2.findViewByIdRecursive(R.id.video_vip_price_topic_status, rootView);
                                                            if (videoMeetTopicStatus != null) {
                                                                Switch videoMeetSwitch = (Switch) AppUtils2.findViewByIdRecursive(R.id.video_vip_switch, rootView);
                                                                if (videoMeetSwitch != null) {
                                                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                                                    // The binding is created empty and filled by
                                                                    // assignment. Only the fields set below are usable
                                                                    // from the listeners and from onPause.
                                                                    CallSettingBinding callSettingBinding = new CallSettingBinding(0);
                                                                    callSettingBinding.audioPrice = audioPrice;
                                                                    callSettingBinding.audioItem = audioItem;
                                                                    callSettingBinding.audioSwitch = audioSwitch;
                                                                    callSettingBinding.titleBar = titleBarBinding;
                                                                    callSettingBinding.videoPrice = videoPrice;
                                                                    callSettingBinding.videoItem = videoItem;
                                                                    callSettingBinding.videoSwitch = videoSwitch;
                                                                    callSettingBinding.videoMeetPrice = videoMeetPrice;
                                                                    callSettingBinding.videoMeetItem = videoMeetItem;
                                                                    callSettingBinding.videoMeetTopicItem = videoMeetTopicItem;
                                                                    callSettingBinding.videoMeetTopicStatus = videoMeetTopicStatus;
                                                                    callSettingBinding.videoMeetSwitch = videoMeetSwitch;
                                                                    this.binding = callSettingBinding;
                                                                    // The content is set only after every lookup has
                                                                    // succeeded, so a missing view never leaves a
                                                                    // half-wired screen.
                                                                    setContentView(root);
                                                                    ((TitleBarBinding2) this.binding.titleBar).titleView.setText("语音视频设置");
                                                                    ((TitleBarBinding2) this.binding.titleBar).backIcon.setOnClickListener(new ActivityClickListener(this, 26));
                                                                    ((RelativeLayout) this.binding.audioItem).setOnClickListener(new CallPriceClickListener(this, 0));
                                                                    ((RelativeLayout) this.binding.videoItem).setOnClickListener(new CallPriceClickListener(this, 1));
                                                                    ((RelativeLayout) this.binding.videoMeetItem).setOnClickListener(new CallPriceClickListener(this, 2));
                                                                    ((RelativeLayout) this.binding.videoMeetTopicItem).setOnClickListener(new CallPriceClickListener(this, 3));
                                                                    // MultiActionCallback 4 receives the result of any
                                                                    // launch made through activityLauncher.
                                                                    this.activityLauncher = registerForActivityResult((ActivityResultContract) new ActivityResultContracts.StartActivityForResult(), new MultiActionCallback(this, 4));
                                                                    // The cache key is the stored user ID followed by
                                                                    // "setting": user ID 1001 gives "1001setting". With
                                                                    // no stored ID, string concatenation yields
                                                                    // "nullsetting". onPause writes to the same key.
                                                                    String storedUserId = MMKV.defaultMMKV().decodeString("userId");
                                                                    String settingJson = MMKV.defaultMMKV().decodeString(storedUserId + "setting");
                                                                    // With an empty or missing cache every view keeps its
                                                                    // inflated default.
                                                                    if (!TextUtils.isEmpty(settingJson)) {
                                                                        // The TypeToken gives Gson the target type.
                                                                        // Malformed JSON makes Gson throw here, which stops
                                                                        // onCreate.
                                                                        this.settingInfo = (SettingInfo) new Gson().fromJson(settingJson, new TypeToken<SettingInfo>() {
                                                                        }.getType());
                                                                    }
                                                                    // Views are filled only from a decoded cache. Price
                                                                    // strings are shown exactly as stored, and onPause
                                                                    // stores the displayed label with its unit suffix,
                                                                    // for example "20/分钟", so it reappears unchanged.
                                                                    SettingInfo settingInfo2 = this.settingInfo;
                                                                    if (settingInfo2 != null) {
                                                                        // Only the exact string "1" checks a switch; "0",
                                                                        // null or any other value leaves it off. The same
                                                                        // rule holds for the video and video-meet switches
                                                                        // below.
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
                                                                        // isNull decides only the status text; the topic
                                                                        // value itself is not displayed.
                                                                        if (isNull(this.settingInfo.getVideo_meet_topic())) {
                                                                            ((TextView) this.binding.videoMeetTopicStatus).setText("未设置");
                                                                            // Each successful path returns before the final
                                                                            // throw. The throw is reached only from the else
                                                                            // branches below, each of which sets missingId.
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
                                                                    missingId = R.id.video_vip_switch;
                                                                }
                                                            } else {
                                                                missingId = R.id.video_vip_price_topic_status;
                                                            }
                                                        } else {
                                                            missingId = R.id.video_vip_price_topic_item;
                                                        }
                                                    } else {
                                                        // This lookup uses a literal ID rather than an R
                                                        // constant, and the same literal names it in the
                                                        // message.
                                                        missingId = 2131298830;
                                                    }
                                                } else {
                                                    missingId = R.id.video_vip_price_item;
                                                }
                                            } else {
                                                missingId = R.id.video_vip_price;
                                            }
                                        } else {
                                            missingId = R.id.video_switch;
                                        }
                                    } else {
                                        missingId = R.id.video_price_topic_item;
                                    }
                                } else {
                                    missingId = R.id.video_price_item;
                                }
                            } else {
                                missingId = R.id.video_price;
                            }
                        } else {
                            missingId = R.id.title_bar;
                        }
                    } else {
                        missingId = R.id.audio_switch;
                    }
                } else {
                    missingId = R.id.audio_price_topic_item;
                }
            } else {
                missingId = R.id.audio_price_item;
            }
        } else {
            missingId = R.id.audio_price;
        }
        // getResourceName turns missingId into its full resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Runs on every pause, not only when leaving the screen, so each pause sends the current
     * settings and rewrites the cache. It relies on the binding and settingInfo set up by
     * onCreate.
     */
    @Override
    public final void onPause() {
        String audioSwitchValue;
        String videoSwitchValue;
        String videoMeetSwitchValue;
        // A checked switch maps to "1" and an unchecked one to "0", matching how onCreate reads
        // the cached values.
        if (((Switch) this.binding.audioSwitch).isChecked()) {
            audioSwitchValue = "1";
        } else {
            audioSwitchValue = "0";
        }
        // The unit suffix is stripped before matching against dict_value, so "20/分钟" becomes "20".
        // If several items match, the last one's key wins; with no match the key stays null.
        String audioPrice = ((TextView) this.binding.audioPrice).getText().toString().replace("/分钟", "");
        String audioPriceKey = null;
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
        // Video prices are looked up in the same audio_video_prices list as audio prices.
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
        // Video-meet prices are matched against their own video_meet_prices list.
        for (DictItem videoMeetItem : this.settingInfo.getVideo_meet_prices()) {
            if (videoMeetItem.getDict_value().equals(videoMeetPrice)) {
                videoMeetPriceKey = videoMeetItem.getDict_key();
            }
        }
        // Only the call fields carry values: the first argument is empty, the next eight are null,
        // and the topic is passed on unchanged from settingInfo.
        getApplicationContext().getDataFromServer(ApiClient.INSTANCE.getService().saveSettings("", null, null, null, null, null, null, null, null, audioSwitchValue, audioPriceKey, videoSwitchValue, videoPriceKey, videoMeetSwitchValue, videoMeetPriceKey, this.settingInfo.getVideo_meet_topic()));
        this.settingInfo.setAudio_switch(audioSwitchValue);
        // The cache keeps the full displayed text, suffix included, unlike the stripped value used
        // for the key lookup above.
        this.settingInfo.setAudio_price(((TextView) this.binding.audioPrice).getText().toString());
        this.settingInfo.setVideo_switch(videoSwitchValue);
        this.settingInfo.setVideo_price(((TextView) this.binding.videoPrice).getText().toString());
        this.settingInfo.setVideo_meet_switch(videoMeetSwitchValue);
        this.settingInfo.setVideo_meet_price(((TextView) this.binding.videoMeetPrice).getText().toString());
        MMKV defaultMMKV = MMKV.defaultMMKV();
        // The key is rebuilt from the stored user ID, giving the same key that onCreate reads.
        defaultMMKV.encode(defaultMMKV.decodeString("userId") + "setting", new Gson().toJson(this.settingInfo));
        // super.onPause runs only after the send and the cache write.
        super.onPause();
    }

    /**
     * Static, so it takes the activity explicitly. The title string selects both which price text
     * to read and which option list to show.
     */
    public static void showPriceDialog(CallSettingActivity activity, String title, ItemSelectListener listener) {
        int selectedIndex;
        ArrayList arrayList = new ArrayList();
        if ("语音价格设置".equals(title)) {
            String audioPrice = ((TextView) activity.binding.audioPrice).getText().toString().replace("/分钟", "");
            int index = 0;
            // selectedIndex starts at 0 and ends at the last option equal to the current price.
            // For example, options 10, 20 and 30 with the label "20/分钟" give index 1, and a price
            // not in the list leaves 0.
            selectedIndex = 0;
            for (DictItem audioItem : activity.settingInfo.getAudio_video_prices()) {
                String dict_value = audioItem.getDict_value();
                arrayList.add(dict_value);
                if (dict_value.equals(audioPrice)) {
                    selectedIndex = index;
                }
                index++;
            }
        } else if ("视频价格设置".equals(title)) {
            // Video options come from the same audio_video_prices list as audio.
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
            // Video-meet options come from their own video_meet_prices list.
            for (DictItem videoMeetItem : activity.settingInfo.getVideo_meet_prices()) {
                String dict_value3 = videoMeetItem.getDict_value();
                arrayList.add(dict_value3);
                if (dict_value3.equals(videoMeetPrice)) {
                    selectedIndex = index;
                }
                index++;
            }
        } else {
            // An unknown title leaves the list empty, so the check below returns without showing a
            // picker.
            selectedIndex = 0;
        }
        // The picker refuses an empty list: with no price options there is nothing to pick.
        if (arrayList.isEmpty()) return;
        SingleWheelPicker bottomListPicker = new SingleWheelPicker(activity, arrayList);
        // All picker options are applied before show(), so the wheel opens on selectedIndex with
        // the given listener in place.
        bottomListPicker.backgroundColor = Color.TRANSPARENT;
        bottomListPicker.enableOutsideCancel();
        bottomListPicker.setSelectedIndex(selectedIndex);
        bottomListPicker.setTitle(title);
        bottomListPicker.itemSelectListener = listener;
        bottomListPicker.applyWindowAnimation();
        bottomListPicker.show();
    }

}
