/*
 * Shows a bottom sheet for ordering a talent record: the avatar and name passed in the arguments,
 * the talent's icon, name, price per duration, description, good-review count and up to three
 * labels, plus a count with its total price. onCreateView reads the talent from TempDataUtil and
 * the user details from the arguments, looks up its required views, throws if any is absent, and
 * anchors the window to the bottom. onActivityCreated fills the views and wires the remaining
 * listeners, and changeCount keeps the count between 1 and 99. onStart slides the sheet in unless
 * it was opened from the user home page, and onDismiss forwards the dismissal to dismissListener.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.PlayerLayoutBinding;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import app.ui4.AppUtils2;
import com.prilalia.app.BaseDialogFragment;
import com.prilalia.activity.MultiActionCallback;
import com.dx.prilalia.model.TalentRecode;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.hjq.shape.view.ShapeView;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.R;

public class TalentOrderDialog extends BaseDialogFragment {
    public PlayerLayoutBinding binding;
    /**
     * Taken from TempDataUtil in onCreateView; changeCount and onActivityCreated call methods on
     * it without a null check.
     */
    public TalentRecode talent;
    public String userName;
    public String avatar;
    public String channel;
    public String userId;
    /**
     * Selects the entry style: with the window animation resource, or lifted by a stored height
     * and animated by onStart itself.
     */
    public boolean fromUserHome;
    /**
     * Optional; called after the base onDismiss when set.
     */
    public MultiActionCallback dismissListener;

    /**
     * Steps the count shown in errorPanel up or down by one, keeps it between 1 and 99, then shows
     * count × price in playerState. The text must parse as an int, or parseInt throws
     * NumberFormatException.
     */
    public final void changeCount(boolean add) {
        int count = Integer.parseInt(((TextView) this.binding.errorPanel).getText().toString());
        if (add) {
            if (count >= 99) {
                // At 99 or above an increment returns at once, so no image or text changes.
                return;
            } else {
                count++;
            }
        } else if (count <= 1) {
            // At 1 or below a decrement returns without changes, so the count never drops under 1.
            return;
        } else {
            count--;
        }
        // Images only change near the limits. 98 and 2 are the values reached when leaving 99 or
        // 1, so they reset the images; between 3 and 97 the images stay as the last update near a
        // limit set them. Example: 98 + 1 = 99 sets the 99 poster, and 99 − 1 = 98 switches it
        // back.
        if (count >= 98 || count <= 2) {
            if (count >= 99) {
                this.binding.posterImage.setImageResource(2131233052);
            } else {
                this.binding.posterImage.setImageResource(2131233051);
            }
            // Example: 2 − 1 = 1 picks the divider image for 1, and 1 + 1 = 2 restores the other
            // one.
            if (count == 1) {
                ((ImageView) this.binding.topDivider).setImageResource(2131233054);
            } else {
                ((ImageView) this.binding.topDivider).setImageResource(2131233055);
            }
        }
        ((TextView) this.binding.errorPanel).setText(String.valueOf(count));
        // Example: count 3 with a price of 20 shows 60 in playerState.
        int price = count * this.talent.getPrice();
        ((TextView) this.binding.playerState).setText(String.valueOf(price));
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Uses the binding built in onCreateView, which runs first; the avatar from the arguments
        // is loaded cropped to a circle.
        CommonUtils2.loadCropCircleImage(this, this.avatar, 0, this.binding.thumbnailImage);
        ((TextView) this.binding.subtitlePanel).setText(this.userName);
        CommonUtils2.loadImageSimple(this,
                this.talent.getIcon(), (ImageView) this.binding.controlBar);
        ((TextView) this.binding.topBar).setText(this.talent.getName());

        // Builds, for example, "30/15分钟" for price 30 and duration 15.
        String sb = talent.getPrice() +
                "/" +
                this.talent.getDuration() +
                "分钟";

        ((TextView) this.binding.bottomBar).setText(sb);
        ((TextView) this.binding.loadingPanel).setText(this.talent.getDescription());
        // For example, a good-review count of 12 shows "12次好评".
        this.binding.titleText.setText(this.talent.getGood_num() + "次好评");
        String label = this.talent.getLabel();

        // With no label, all three label views are hidden with INVISIBLE and keep their space.
        if (isStringEmpty(label)) {
            ((TextView) this.binding.netState).setVisibility(View.INVISIBLE);
            ((TextView) this.binding.volumePanel).setVisibility(View.INVISIBLE);
            ((TextView) this.binding.endPanel).setVisibility(View.INVISIBLE);
        } else {
            // Only the first three comma-separated parts are shown and any further parts are
            // ignored, so "a,b" shows two labels and hides the third. String.split drops trailing
            // empty parts, so "a,," has length 1.
            String[] labels = label.split(",");
            int length = labels.length;
            if (length >= 1) {
                ((TextView) this.binding.netState).setVisibility(View.VISIBLE);
                ((TextView) this.binding.netState).setText(labels[0]);
            } else {
                ((TextView) this.binding.netState).setVisibility(View.INVISIBLE);
            }
            if (length >= 2) {
                ((TextView) this.binding.volumePanel).setVisibility(View.VISIBLE);
                ((TextView) this.binding.volumePanel).setText(labels[1]);
            } else {
                ((TextView) this.binding.volumePanel).setVisibility(View.INVISIBLE);
            }
            if (length >= 3) {
                ((TextView) this.binding.endPanel).setVisibility(View.VISIBLE);
                ((TextView) this.binding.endPanel).setText(labels[2]);
            } else {
                ((TextView) this.binding.endPanel).setVisibility(View.INVISIBLE);
            }
        }
        ((TextView) this.binding.playerState).setText(String.valueOf(this.talent.getPrice()));

        // These get codes 1 to 3; the listener with code 0 was attached in onCreateView.
        this.binding.touchArea.setOnClickListener(new DialogClickListener4(this, 1));
        this.binding.contentPanel.setOnClickListener(new DialogClickListener4(this, 2));
        ((Button) this.binding.speedPanel).setOnClickListener(new DialogClickListener4(this, 3));
    }

    @Override
    public final void onCreate(Bundle ins) {
        super.onCreate(ins);
        // setStyle has to run here, before the dialog is built, for style 1 and the theme resource
        // to apply to it.
        setStyle(1, 2131952331);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);

        // Read without clearing the shared slot, so the record stays in TempDataUtil after this
        // dialog takes it.
        this.talent = TempDataUtil.instance().talentRecord;
        // getArguments() must be non-null here, or each of these calls throws. Keys that are
        // absent give null strings and false.
        this.userName = getArguments().getString("user_name");
        this.avatar = getArguments().getString("avatar");
        this.userId = getArguments().getString("user_id");
        this.channel = getArguments().getString("talent_order_channel");
        fromUserHome = getArguments().getBoolean("fromUserHome");

        View rootView = inflater.inflate(2131493166, container, false);
        // The first lookup uses R.id.add from the imported R class. id then follows each lookup,
        // so the exception names the first view not found.
        int id = R.id.add;

        View addView = AppUtils2.findViewByIdRecursive(R.id.add, rootView);
        if (addView != null) {
            id = 2131296358;
            ImageView addButton = (ImageView) AppUtils2.findViewByIdRecursive(2131296358, rootView);
            if (addButton != null) {
                id = 2131296469;
                ImageView backBtn = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, rootView);
                if (backBtn != null) {
                    id = 2131296473;
                    View backBar = AppUtils2.findViewByIdRecursive(2131296473, rootView);
                    if (backBar != null) {
                        id = 2131296501;
                        View backView = AppUtils2.findViewByIdRecursive(2131296501, rootView);
                        if (backView != null) {
                            id = 2131296751;
                            ImageView callButton = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, rootView);
                            if (callButton != null) {
                                id = 2131296790;
                                Button blockedButton = (Button) AppUtils2.findViewByIdRecursive(2131296790, rootView);
                                if (blockedButton != null) {
                                    id = 2131297116;
                                    TextView counselingTeacher = (TextView) AppUtils2.findViewByIdRecursive(2131297116, rootView);
                                    if (counselingTeacher != null) {
                                        id = 2131297718;
                                        View couponsLayout = AppUtils2.findViewByIdRecursive(2131297718, rootView);
                                        if (couponsLayout != null) {
                                            id = 2131297720;
                                            TextView couponsText = (TextView) AppUtils2.findViewByIdRecursive(2131297720, rootView);
                                            if (couponsText != null) {
                                                id = 2131297917;
                                                ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(2131297917, rootView);
                                                if (progressView != null) {
                                                    id = 2131298143;
                                                    View coverImage = AppUtils2.findViewByIdRecursive(2131298143, rootView);
                                                    if (coverImage != null) {
                                                        id = 2131298144;
                                                        ImageView displayImage = (ImageView) AppUtils2.findViewByIdRecursive(2131298144, rootView);
                                                        if (displayImage != null) {
                                                            id = 2131298480;
                                                            TextView displayName = (TextView) AppUtils2.findViewByIdRecursive(2131298480, rootView);
                                                            if (displayName != null) {
                                                                id = 2131298481;
                                                                TextView displayAge = (TextView) AppUtils2.findViewByIdRecursive(2131298481, rootView);
                                                                if (displayAge != null) {
                                                                    id = 2131298482;
                                                                    TextView displayGender = (TextView) AppUtils2.findViewByIdRecursive(2131298482, rootView);
                                                                    if (displayGender != null) {
                                                                        id = 2131298503;
                                                                        // Checked for presence only, like the next two
                                                                        // lookups; none of the three is passed to the
                                                                        // binding.
                                                                        if (((ShapeView) AppUtils2.findViewByIdRecursive(2131298503, rootView)) != null) {
                                                                            id = 2131298504;
                                                                            TextView descriptionView = (TextView) AppUtils2.findViewByIdRecursive(2131298504, rootView);
                                                                            if (descriptionView != null) {
                                                                                id = 2131298507;
                                                                                ImageView divideBar = (ImageView) AppUtils2.findViewByIdRecursive(2131298507, rootView);
                                                                                if (divideBar != null) {
                                                                                    id = 2131298511;
                                                                                    TextView tag1 = (TextView) AppUtils2.findViewByIdRecursive(2131298511, rootView);
                                                                                    if (tag1 != null) {
                                                                                        id = 2131298513;
                                                                                        TextView tag2 = (TextView) AppUtils2.findViewByIdRecursive(2131298513, rootView);
                                                                                        if (tag2 != null) {
                                                                                            id = 2131298525;
                                                                                            if (((TextView) AppUtils2.findViewByIdRecursive(2131298525, rootView)) != null) {
                                                                                                id = 2131298535;
                                                                                                if (((LinearLayout) AppUtils2.findViewByIdRecursive(2131298535, rootView)) != null) {
                                                                                                    id = 2131298537;
                                                                                                    View coverLayout = AppUtils2.findViewByIdRecursive(2131298537, rootView);
                                                                                                    if (coverLayout != null) {
                                                                                                        id = 2131298673;
                                                                                                        TextView disLike = (TextView) AppUtils2.findViewByIdRecursive(2131298673, rootView);
                                                                                                        if (disLike != null) {
                                                                                                            id = 2131298805;
                                                                                                            TextView displayText = (TextView) AppUtils2.findViewByIdRecursive(2131298805, rootView);
                                                                                                            if (displayText != null) {
                                                                                                                this.binding = new PlayerLayoutBinding((ConstraintLayout) rootView, addView, addButton, backBtn, backBar,
                                                                                                                        backView, callButton, blockedButton, counselingTeacher, couponsLayout, couponsText, progressView, coverImage,
                                                                                                                        displayImage, displayName, displayAge, displayGender, descriptionView, divideBar, tag1, tag2, coverLayout,
                                                                                                                        disLike, displayText);
                                                                                                                // Only this listener is attached here; the rest are
                                                                                                                // attached in onActivityCreated after the views are
                                                                                                                // filled.
                                                                                                                callButton.setOnClickListener(
                                                                                                                        new DialogClickListener4(this, 0));

                                                                                                                // Read now but used only when the sheet is not
                                                                                                                // opened from the user home page.
                                                                                                                int bottomPx = MMKV.defaultMMKV().decodeInt("bottomlay_height");

                                                                                                                Window window = getDialog().getWindow();
                                                                                                                WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(
                                                                                                                                window, 0, 0, 0, 0);
                                                                                                                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                                                                                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                                                                attributes.gravity = Gravity.BOTTOM;
                                                                                                                // From the user home page, the window uses the
                                                                                                                // animation resource. Otherwise y lifts the
                                                                                                                // bottom-anchored window by bottomPx, so 150 puts
                                                                                                                // its lower edge 150 px above the bottom of the
                                                                                                                // screen.
                                                                                                                if (fromUserHome) {
                                                                                                                    attributes.windowAnimations = 2131952684;
                                                                                                                } else {
                                                                                                                    attributes.y = bottomPx;
                                                                                                                }
                                                                                                                CallUtils2.applyWindowAttributes(window, attributes);

                                                                                                                // Outside the user home page, dimming is turned off and
                                                                                                                // window animations are disabled, because onStart animates the view
                                                                                                                // itself instead.
                                                                                                                if (!fromUserHome) {
                                                                                                                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                                                                                                    window.setWindowAnimations(0);
                                                                                                                }

                                                                                                                return (ConstraintLayout) rootView;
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
        }
        // Reached when a lookup returned null; the resource name of that ID goes into the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Base dismissal runs first, then the optional listener is told.
        super.onDismiss(dialog);
        MultiActionCallback multiActionCallback = this.dismissListener;
        if (multiActionCallback != null) {
            multiActionCallback.onDismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Guarded because getDialog() or its window can be null. The transparent background is set
        // again on every start.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Runs on every onStart, so the slide-in plays again whenever the fragment restarts, not
        // only the first time.
        if (!fromUserHome) {
            View view = getView();
            if (view != null) {
                float density = getResources().getDisplayMetrics().density;
                // Starts 320 dp below its laid-out place, for example 960 px at density 3; the
                // cast to int drops any fraction.
                view.setTranslationY((int) (320.0f * density));
                view.setAlpha(0.0f);
                // Moves back to its laid-out position and fades in over 300 ms, slowing towards
                // the end.
                view.animate()
                        .translationY(0.0f)
                        .alpha(1.0f)
                        .setDuration(300L)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();
            }
        }
    }
}
