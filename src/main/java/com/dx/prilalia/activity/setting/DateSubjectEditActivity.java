/*
 * Screen with a text input pre-filled from the video_meet_topic of the stored SettingInfo.
 * onCreate inflates the layout, requires each child view and wraps five of them in a ViewHelper.
 * It then attaches two DateSubjectClickListener instances, a SettingClickListener and a
 * CountTextWatcher on the input. Finally it reads JSON from MMKV under the user's id plus
 * "setting" and parses it with Gson. Any missing view ends in a NullPointerException naming its
 * resource.
 */
package com.dx.prilalia.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ViewHelper;
import views.ViewFinder;
import com.dtf.face.verify.R;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.SettingInfo;
import com.dx.prilalia.view.ProgressView;
import com.google.gson.Gson;
import com.hjq.shape.view.ShapeButton;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;

public class DateSubjectEditActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_STATE;
    public ViewHelper binding;

    static {
        DEFAULT_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(2131492924, null, false);
        // id is reassigned before each lookup so the final throw reports the resource of the
        // lookup that failed.
        int id = 2131296916;
        EditText etPreference = (EditText) ViewFinder.findChildView(id, inflate);
        if (etPreference != null){
            id = 2131297720;
            TextView tvFamily = (TextView) ViewFinder.findChildView(id, inflate);
            if (tvFamily != null){
                id = 2131297917;
                // This lookup, and the RelativeLayout and last TextView lookups further down, only
                // gate the chain; a null from any of them still ends in the throw.
                if ((ProgressView) ViewFinder.findChildView(id, inflate) != null){
                    id = 2131297943;
                    TextView viewGender = (TextView) ViewFinder.findChildView(id, inflate);
                    if (viewGender != null){
                        id = 2131298184;
                        ShapeButton viewPublic = (ShapeButton) ViewFinder.findChildView(id, inflate);
                        if (viewPublic != null){
                            id = R.id.title_back;
                            ImageView viewRoom = (ImageView) ViewFinder.findChildView(id, inflate);
                            if (viewRoom != null){
                                id = 2131298607;
                                if ((RelativeLayout) ViewFinder.findChildView(id, inflate) != null){
                                    id = 2131298612;
                                    if ((TextView) ViewFinder.findChildView(id, inflate) != null){
                                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                                        // Created once all eight lookups pass.
                                        binding = new ViewHelper(rootView,etPreference, tvFamily, viewGender, viewPublic, viewRoom);
                                        setContentView(rootView);
                                        ((ImageView) binding.source).setOnClickListener(new DateSubjectClickListener(this, 0));
                                        ((ShapeButton) binding.data).setOnClickListener(new DateSubjectClickListener(this, 1));
                                        ((TextView) binding.holder).setOnClickListener(new SettingClickListener(this, 0));
                                        ((EditText) binding.host).addTextChangedListener(new CountTextWatcher(this));
                                        // Settings are read after the listeners are attached, so
                                        // the setText below already passes through the
                                        // CountTextWatcher.
                                        MMKV mmkv = MMKV.defaultMMKV();
                                        // The key is the stored "userId" string followed by
                                        // "setting"; for user "42" it reads "42setting".
                                        String settingStr = mmkv.decodeString(mmkv.decodeString("userId") + "setting");
                                        SettingInfo settingInfo = null;
                                        // When nothing is stored (null or empty string),
                                        // settingInfo stays null and the input keeps its layout
                                        // text.
                                        if (!TextUtils.isEmpty(settingStr)) {
                                            // Gson takes the type from SettingInfoTypeToken to map
                                            // the JSON onto SettingInfo.
                                            Type type = new SettingInfoTypeToken().getType();
                                            settingInfo = new Gson().fromJson(settingStr, type);
                                        }
                                        if (settingInfo != null) {
                                            String video_meet_topic = settingInfo.getVideo_meet_topic();
                                            // Only a topic that passes the inherited isNull check
                                            // is written to the input. setSelection with its
                                            // length then puts the cursor after the last
                                            // character, for example index 6 for a six-character
                                            // topic.
                                            if (!isNull(video_meet_topic)) {
                                                ((EditText) binding.host).setText(video_meet_topic);
                                                ((EditText) binding.host).setSelection(video_meet_topic.length());
                                            }
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message names the resource for the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
