/*
 * Click handler shared by four settings screens, each cast from the stored BaseActivity according
 * to type. Type 0 fills the date subject with a random suggested topic, 1 closes the blacklist, 2
 * opens the first phone-change step, and any other type asks the server to start account
 * cancellation. The type must match the activity's class, otherwise the cast throws when the view
 * is clicked.
 */
package com.dx.prilalia.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.callback.RequestCallback;
import app.network.ApiClient;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.DictItem;
import com.dx.prilalia.model.SettingInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Random;

import retrofit2.Call;

public final class SettingClickListener implements View.OnClickListener {
    public final BaseActivity target;
    public final int type;

    public SettingClickListener(BaseActivity baseActivity, int type) {
        this.type = type;
        this.target = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        SettingInfo info = null;
        BaseActivity baseActivity = this.target;
        switch (this.type) {
            case 0:
                int i2 = DateSubjectEditActivity.DEFAULT_VALUE;
                DateSubjectEditActivity activity = (DateSubjectEditActivity) baseActivity;
                activity.getClass();
                MMKV defaultMMKV = MMKV.defaultMMKV();
                // Cached settings are read as JSON from MMKV under the stored userId followed by
                // "setting", so user id 42 reads "42setting". An empty or missing entry leaves
                // info null and the click does nothing.
                String decodeString = defaultMMKV.decodeString(defaultMMKV.decodeString("userId") + "setting");
                if (!TextUtils.isEmpty(decodeString)) {
                    Type type = new TypeToken<SettingInfo>() {}.getType();
                    info = (SettingInfo) new Gson().fromJson(decodeString, type);
                }
                if (info != null) {
                    List<DictItem> video_meet_topics = info.getVideo_meet_topics();
                    if (!activity.isListNull(video_meet_topics)) {
                        // nextInt(size) returns an index from 0 to size-1, so 3 topics give 0, 1
                        // or 2. The list is used only when isListNull reports it as present,
                        // because nextInt(0) would throw.
                        int size = video_meet_topics.size();
                        String dict_value = video_meet_topics.get(new Random().nextInt(size)).getDict_value();
                        ((EditText) activity.binding.host).setText(dict_value);
                        ((EditText) activity.binding.host).setSelection(dict_value.length());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ((BlackListActivity) baseActivity).finish();
                return;
            case 2:
                ChangePhoneActivity activity2 = (ChangePhoneActivity) baseActivity;
                Activity activity3 = ChangePhoneActivity.ChangePhoneActivity_getActivityG(activity2);
                activity2.startActivity(new Intent(activity3, ChangePhoneActivity1.class));
                return;
            default:
                LogOffActivity activity4 = (LogOffActivity) baseActivity;
                // The cancellation request is sent only when the screen's countdown has reached 0;
                // any click before that is ignored.
                if (activity4.countdown == 0) {
                    activity4.getDataFromServer((Call) ApiClient.api.getService().requestUnsubscribe(null), new RequestCallback(activity4, 17));
                    return;
                }
                return;
        }
    }
}
