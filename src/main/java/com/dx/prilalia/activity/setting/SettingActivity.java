/*
 * Builds the settings screen. onCreate inflates the layout and looks up every row, switch, button
 * and title bar it needs, and it throws a NullPointerException naming the first missing view
 * before anything is shown. It then wires each row to a listener tagged with an int code and sets
 * the title. It decides whether the call-settings row and one restricted row are visible, restores
 * the stored state of the background-call switch from MMKV, and requests the user's settings from
 * the server into MMKV. The static getHostActivity methods and logout take the activity as a
 * parameter, so code outside it can reach its inherited mContext and sign the user out.
 */
package com.dx.prilalia.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;
import com.prilalia.activity.MainActivity;
import com.prilalia.activity.PhotoWallActivity;
import com.dx.prilalia.view.ProgressView;
import com.hjq.shape.view.ShapeButton;
import com.tencent.mmkv.MMKV;
import com.dx.prilalia.model.XtomResult;
import com.google.gson.Gson;

import java.util.List;

import app.network.ApiClient;
import app.network.RequestCallback;
import retrofit2.Call;

import binding.SettingBinding;
import app.callback.ClickActionListener;
import io.rong.imkit.RongIM;
import app.ui4.AppUtils;
import app.ui4.AppUtils2;
import v7.AuthTimeoutTask;

public class SettingActivity extends BaseActivity {

    public static final int FLAG_NONE = 0;
    /**
     * Both callbacks are created when the activity object is constructed, before onCreate runs.
     * Each is bound to this activity and told apart from the other by its code, 0 or 1.
     */
    public final SettingDialogCallback firstListener = new SettingDialogCallback(this, 0);
    public final SettingDialogCallback secondListener = new SettingDialogCallback(this, 1);
    /**
     * Assigned once in onCreate, after every required view has been found. It is null before that,
     * and it is never assigned when a view is missing, because onCreate throws instead.
     */
    public SettingBinding binding;

    /**
     * Static accessor for the mContext field this class inherits from BaseActivity.
     * getHostActivity1 through getHostActivity16 all have this same body, so for a given activity
     * they all return the same object.
     */
    public static Activity getHostActivity1(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity2(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity3(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity4(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity5(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity6(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity7(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity8(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity9(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity10(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity11(SettingActivity activity) {
        return activity.mContext;
    }

    /**
     * Signs the user out in a fixed order. It ends the RongIM session first, then calls clearUser
     * and clearMyInfo on the application context, then finishes this screen, opens
     * PhotoWallActivity and passes MainActivity.class to AppUtils.finishActivitiesOf.
     */
    public static void logout(SettingActivity activity) {
        RongIM.getInstance().logout();
        activity.getApplicationContext().clearUser();
        activity.getApplicationContext().clearMyInfo();
        activity.finish();
        // finish() only schedules this activity to close and does not stop the method, so this
        // startActivity still runs, with the finishing activity's mContext as the Intent's
        // context.
        activity.startActivity(new Intent(activity.mContext, PhotoWallActivity.class));
        AppUtils.finishActivitiesOf(MainActivity.class);
    }

    public static Activity getHostActivity12(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity13(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity14(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity15(SettingActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity16(SettingActivity activity) {
        return activity.mContext;
    }

    /**
     * Every lookup is nested inside the previous lookup's null check, and id is set to the ID
     * about to be searched before each lookup. If any lookup returns null, the nesting unwinds to
     * the end of the method, where id still holds the missing view's ID. The success path returns
     * early, so the throw is never reached then. A new required view must follow the same pattern:
     * assign id, look up the view, then nest the rest under its null check.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, so the returned view is the layout's own root.
        // It is later cast to ConstraintLayout and passed to setContentView.
        View view = getLayoutInflater().inflate(2131493012, null, false);
        int id = 2131296285;
        RelativeLayout firstRow = (RelativeLayout) AppUtils2.findChildViewById(2131296285, view);
        if (firstRow != null) {
            id = 2131296324;
            RelativeLayout secondRow = (RelativeLayout) AppUtils2.findChildViewById(2131296324, view);
            if (secondRow != null) {
                id = 2131296479;
                Switch bgCallAutoSwitch = (Switch) AppUtils2.findChildViewById(2131296479, view);
                if (bgCallAutoSwitch != null) {
                    id = 2131296481;
                    // This view and a few others are only checked for presence and are not passed
                    // to the binding. Their absence still aborts onCreate with the exception
                    // below.
                    if ((RelativeLayout) AppUtils2.findChildViewById(2131296481, view) != null) {
                        id = 2131296493;
                        RelativeLayout thirdRow = (RelativeLayout) AppUtils2.findChildViewById(2131296493, view);
                        if (thirdRow != null) {
                            id = 2131296530;
                            RelativeLayout fourthRow = (RelativeLayout) AppUtils2.findChildViewById(2131296530, view);
                            if (fourthRow != null) {
                                id = 2131296628;
                                if ((RelativeLayout) AppUtils2.findChildViewById(2131296628, view) != null) {
                                    id = 2131297020;
                                    RelativeLayout fifthRow = (RelativeLayout) AppUtils2.findChildViewById(2131297020, view);
                                    if (fifthRow != null) {
                                        id = 2131297124;
                                        RelativeLayout sixthRow = (RelativeLayout) AppUtils2.findChildViewById(2131297124, view);
                                        if (sixthRow != null) {
                                            id = 2131297193;
                                            if ((RelativeLayout) AppUtils2.findChildViewById(2131297193, view) != null) {
                                                id = 2131297194;
                                                Switch toggleSwitch = (Switch) AppUtils2.findChildViewById(2131297194, view);
                                                if (toggleSwitch != null) {
                                                    id = 2131297405;
                                                    RelativeLayout seventhRow = (RelativeLayout) AppUtils2.findChildViewById(2131297405, view);
                                                    if (seventhRow != null) {
                                                        id = 2131297475;
                                                        ShapeButton actionButton = (ShapeButton) AppUtils2.findChildViewById(2131297475, view);
                                                        if (actionButton != null) {
                                                            id = 2131297668;
                                                            RelativeLayout eighthRow = (RelativeLayout) AppUtils2.findChildViewById(2131297668, view);
                                                            if (eighthRow != null) {
                                                                id = 2131297917;
                                                                ProgressView progressView = (ProgressView) AppUtils2.findChildViewById(2131297917, view);
                                                                if (progressView != null) {
                                                                    id = 2131297930;
                                                                    RelativeLayout ninthRow = (RelativeLayout) AppUtils2.findChildViewById(2131297930, view);
                                                                    if (ninthRow != null) {
                                                                        id = 2131298166;
                                                                        RelativeLayout tenthRow = (RelativeLayout) AppUtils2.findChildViewById(2131298166, view);
                                                                        if (tenthRow != null) {
                                                                            id = 2131298313;
                                                                            RelativeLayout eleventhRow = (RelativeLayout) AppUtils2.findChildViewById(2131298313, view);
                                                                            if (eleventhRow != null) {
                                                                                id = 2131298428;
                                                                                RelativeLayout twelfthRow = (RelativeLayout) AppUtils2.findChildViewById(2131298428, view);
                                                                                if (twelfthRow != null) {
                                                                                    id = 2131298525;
                                                                                    if ((TextView) AppUtils2.findChildViewById(2131298525, view) != null) {
                                                                                        id = 2131298554;
                                                                                        RelativeLayout restrictedRow = (RelativeLayout) AppUtils2.findChildViewById(2131298554, view);
                                                                                        if (restrictedRow != null) {
                                                                                            id = 2131298606;
                                                                                            View titleView = AppUtils2.findChildViewById(2131298606, view);
                                                                                            if (titleView != null) {
                                                                                                // The title bar subtree is wrapped by
                                                                                                // AuthTimeoutTask.bind. Its titleView and backView
                                                                                                // fields are used further down for the title text
                                                                                                // and the back click.
                                                                                                AuthTimeoutTask titleBar = AuthTimeoutTask.bind(titleView);
                                                                                                id = 2131298839;
                                                                                                RelativeLayout thirteenthRow = (RelativeLayout) AppUtils2.findChildViewById(2131298839, view);
                                                                                                if (thirteenthRow != null) {
                                                                                                    id = 2131298976;
                                                                                                    RelativeLayout fourteenthRow = (RelativeLayout) AppUtils2.findChildViewById(2131298976, view);
                                                                                                    if (fourteenthRow != null) {
                                                                                                        id = 2131298989;
                                                                                                        RelativeLayout fifteenthRow = (RelativeLayout) AppUtils2.findChildViewById(2131298989, view);
                                                                                                        if (fifteenthRow != null) {
                                                                                                            ConstraintLayout root;
                                                                                                            // The argument order must match the SettingBinding
                                                                                                            // constructor. The same root view is both its first
                                                                                                            // argument and the view handed to setContentView.
                                                                                                            binding = new SettingBinding(root = (ConstraintLayout) view,
                                                                                                                    firstRow, secondRow, bgCallAutoSwitch, thirdRow, fourthRow,
                                                                                                                    fifthRow, sixthRow, toggleSwitch, seventhRow, actionButton,
                                                                                                                    eighthRow, progressView, ninthRow, tenthRow,
                                                                                                                    eleventhRow, twelfthRow, restrictedRow, titleBar,
                                                                                                                    thirteenthRow, fourteenthRow, fifteenthRow);
                                                                                                            // The content view is set only after the binding
                                                                                                            // exists, so a layout missing a required view never
                                                                                                            // gets displayed.
                                                                                                            setContentView(root);
                                                                                                            ((TextView) binding.titleBar.titleView).setText("\u8bbe\u7f6e");
                                                                                                            ((ImageView) binding.titleBar.backView)
                                                                                                                    .setOnClickListener(new SettingActionListener(this, 5));
                                                                                                            // Each row gets its own SettingClickListener2
                                                                                                            // carrying an int code. Across this method, the
                                                                                                            // codes 0 to 16 are each used exactly once, so a new
                                                                                                            // row needs a code not yet taken. The back button's
                                                                                                            // code 5 belongs to SettingActionListener, a
                                                                                                            // different class, so it does not clash with row
                                                                                                            // code 5.
                                                                                                            binding.eighthRow.setOnClickListener(new SettingClickListener2(this, 7));
                                                                                                            binding.fourthRow.setOnClickListener(new SettingClickListener2(this, 11));
                                                                                                            binding.secondRow.setOnClickListener(new SettingClickListener2(this, 12));
                                                                                                            binding.thirteenthRow.setOnClickListener(new SettingClickListener2(this, 13));
                                                                                                            binding.fifthRow.setOnClickListener(new SettingClickListener2(this, 14));
                                                                                                            binding.tenthRow.setOnClickListener(new SettingClickListener2(this, 15));
                                                                                                            binding.firstRow.setOnClickListener(new SettingClickListener2(this, 16));
                                                                                                            // Rows no SettingClickListener2 code opens: a woman's call prices and
                                                                                                            // switches, and the privacy switches.
                                                                                                            findViewById(R.id.call_set_lay).setVisibility(getApplicationContext().getGender() == 2 ? View.VISIBLE : View.GONE);
                                                                                                            // These two rows are found with findViewById on the
                                                                                                            // content set above rather than through the binding,
                                                                                                            // so they are outside the missing-view check.
                                                                                                            // findViewById can only see them because
                                                                                                            // setContentView has already run. The call row is
                                                                                                            // visible only when getGender() equals 2; any other
                                                                                                            // value hides it as GONE, and a GONE view receives
                                                                                                            // no clicks, so this listener cannot fire for those
                                                                                                            // users.
                                                                                                            findViewById(R.id.call_set_lay).setOnClickListener(v -> startActivity(new Intent(this, CallSettingActivity.class)));
                                                                                                            // Unlike the call row, the privacy row's visibility
                                                                                                            // is not touched here, so it stays clickable for
                                                                                                            // every user.
                                                                                                            findViewById(R.id.privacy_lay).setOnClickListener(v -> startActivity(new Intent(this, PrivacySettingActivity.class)));
                                                                                                            // The user's settings (switches, prices and their options) into the cache those
                                                                                                            // screens read and write, under userId + "setting".
                                                                                                            getDataFromServer(ApiClient.api.getService().getSettings(""), new RequestCallback() {
                                                                                                                // onBefore and onAfter do nothing, and onFailure
                                                                                                                // returns false without writing anything. A failed
                                                                                                                // request therefore leaves any settings already
                                                                                                                // stored under the key in place.
                                                                                                                @Override public void onBefore() {}
                                                                                                                @Override public void onAfter() {}
                                                                                                                @Override public boolean onFailure(Call call, XtomResult error) { return false; }
                                                                                                                @Override public void onSuccess(Call call, List<?> result) {
                                                                                                                    // Only the first element of the result list is
                                                                                                                    // serialised with Gson and stored, replacing any
                                                                                                                    // earlier value under the same key. The list must
                                                                                                                    // hold at least one entry, or get(0) throws. The key
                                                                                                                    // is the stored "userId" string followed by
                                                                                                                    // "setting": userId "42" gives "42setting". If
                                                                                                                    // decodeString returns null, string concatenation
                                                                                                                    // produces "nullsetting".
                                                                                                                    MMKV mmkv = MMKV.defaultMMKV();
                                                                                                                    mmkv.encode(mmkv.decodeString("userId") + "setting", new Gson().toJson(result.get(0)));
                                                                                                                }
                                                                                                            });
                                                                                                            // The switch carries three listeners: a click
                                                                                                            // listener with code 5, a touch listener bound to
                                                                                                            // this activity with code 1, and a checked-change
                                                                                                            // listener with code 2. On Android the touch
                                                                                                            // listener sees each gesture first, so if it returns
                                                                                                            // true from onTouch, the switch neither toggles nor
                                                                                                            // fires its click listener.
                                                                                                            binding.toggleSwitch.setOnClickListener(new ClickActionListener(5));
                                                                                                            binding.toggleSwitch.setOnTouchListener(new SwitchTouchListener(this, 1));
                                                                                                            binding.toggleSwitch.setOnCheckedChangeListener(new VibrateSoundSwitchListener(2));
                                                                                                            // Same touch-first rule as the other switch, with
                                                                                                            // touch code 0 for this one.
                                                                                                            binding.bgCallAutoSwitch.setOnTouchListener(new SwitchTouchListener(this, 0));
                                                                                                            // The checked-change listener is attached before the
                                                                                                            // stored state is restored. Because of that,
                                                                                                            // setChecked(true) below also fires
                                                                                                            // BgCallSwitchListener whenever it actually changes
                                                                                                            // the state. Restoring before attaching would skip
                                                                                                            // that call.
                                                                                                            binding.bgCallAutoSwitch.setOnCheckedChangeListener(new BgCallSwitchListener(this));
                                                                                                            // The key is "bg_call_auto_" plus the user id, so
                                                                                                            // user id 7 reads "bg_call_auto_7". Only true is
                                                                                                            // applied. A stored false or an absent key reads as
                                                                                                            // false and leaves the switch as the layout inflated
                                                                                                            // it.
                                                                                                            if (MMKV.defaultMMKV()
                                                                                                                    .decodeBool("bg_call_auto_" + getUser_2().getUser_id())) {
                                                                                                                binding.bgCallAutoSwitch.setChecked(true);
                                                                                                            }
                                                                                                            // The remaining rows and the action button get their
                                                                                                            // SettingClickListener2 codes here. The order among
                                                                                                            // these calls does not matter, since each one sets a
                                                                                                            // different view's listener.
                                                                                                            binding.actionButton.setOnClickListener(new SettingClickListener2(this, 0));
                                                                                                            binding.thirdRow.setOnClickListener(new SettingClickListener2(this, 1));
                                                                                                            // restrictedRow gets its listener whether or not it
                                                                                                            // is shown. The visibility set below is what keeps
                                                                                                            // it out of reach for other accounts.
                                                                                                            binding.restrictedRow.setOnClickListener(new SettingClickListener2(this, 2));
                                                                                                            binding.sixthRow.setOnClickListener(new SettingClickListener2(this, 3));
                                                                                                            binding.eleventhRow.setOnClickListener(new SettingClickListener2(this, 4));
                                                                                                            binding.ninthRow.setOnClickListener(new SettingClickListener2(this, 5));
                                                                                                            binding.seventhRow.setOnClickListener(new SettingClickListener2(this, 6));
                                                                                                            binding.fourteenthRow.setOnClickListener(new SettingClickListener2(this, 8));
                                                                                                            binding.twelfthRow.setOnClickListener(new SettingClickListener2(this, 9));
                                                                                                            binding.fifteenthRow.setOnClickListener(new SettingClickListener2(this, 10));
                                                                                                            // This row is only shown for one specific account
                                                                                                            boolean isSpecialAccount = false;
                                                                                                            // Any exception from getUser_2() or getMobile() is
                                                                                                            // swallowed and leaves the flag false, which hides
                                                                                                            // the row.
                                                                                                            try {
                                                                                                                isSpecialAccount = "13000000000".equals(getUser_2().getMobile());
                                                                                                            } catch (Exception e) {}
                                                                                                            if (!isSpecialAccount) {
                                                                                                                // The row is removed from layout and
                                                                                                                // takes no space.
                                                                                                                binding.restrictedRow.setVisibility(View.GONE);
                                                                                                            } else {
                                                                                                                binding.restrictedRow.setVisibility(View.VISIBLE);
                                                                                                            }
                                                                                                            // Returning here skips the throw at the end, which
                                                                                                            // is only reached when a lookup returned null.
                                                                                                            return;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the first view that was not found. For example, if secondRow is
        // missing, id is still the secondRow ID assigned just before its lookup. getResourceName
        // turns that ID into the resource's name for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
