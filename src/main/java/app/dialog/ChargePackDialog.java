/*
 * Shows a recharge-pack offer dialog where the user picks one of up to three charge packs and one
 * of two payment rows, then buys through PackClickListener. onCreateView binds the views, takes
 * the pack list handed over in TempDataUtil.recordList, fills the price buttons and shows the
 * first pack's image. onActivityCreated then reads the user's stored pack end time, starts
 * updateRunnable on a Handler and logs an analytics event. PackClickListener writes selectedPack
 * and selectedIndex, which its buy action reads. onDismiss posts a dismissal event unless
 * purchased is set or payState is 2, and stops the handler work and helper tasks.
 */
package app.dialog;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding.ChargeGoldBinding;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import config.AppConfig;
import app.pay.MultiTaskHelper;
import alipay.AliPayHelper;
import text.StringUtils;
import text.StringConcat;
import app.ui4.AppUtils2;
import com.prilalia.app.BaseDialogFragment;
import com.prilalia.app.R;
import com.dx.prilalia.fragment.DispatchRunnable;
import com.dx.prilalia.model.ChargePack;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class ChargePackDialog extends BaseDialogFragment {
    /**
     * When true, onDismiss does not post the dismissal event on TagBus.
     */
    public boolean purchased;
    /**
     * Created in onActivityCreated and null before that, so onDismiss checks it before removing
     * updateRunnable.
     */
    public Handler handler;
    /**
     * Cancelled in onDismiss when non-null.
     */
    public AliPayHelper countdownTask;
    /**
     * Released in onDismiss when non-null.
     */
    public MultiTaskHelper progressTask;
    /**
     * Raw list of packs taken from TempDataUtil.recordList; each item is cast to ChargePack where
     * it is read.
     */
    public List chargePacks;
    /**
     * Set only after every required view is found in onCreateView; all view access here and in
     * PackClickListener goes through it.
     */
    public ChargeGoldBinding binding;
    /**
     * Payment row chosen by the user: 0 for the first row, 1 for the second; PackClickListener
     * maps it to the pay type string sent with the recharge request.
     */
    public int selectedIndex = 0;
    /**
     * Zero-based index into chargePacks of the highlighted pack, written by selectPack; it
     * defaults to 0, so buying without tapping a pack uses the first one.
     */
    public int selectedPack = 0;
    /**
     * onDismiss treats the value 2 like a completed purchase and posts no dismissal event.
     */
    public int payState = 0;
    /**
     * Read in onActivityCreated from MMKV under a key that includes the user id; MMKV yields 0
     * when nothing is stored.
     */
    public long packEndTime;
    public final com.google.android.material.appbar.a_2 offsetListener = new com.google.android.material.appbar.a_2(this, 3);
    /**
     * Posted to handler in onActivityCreated and removed in onDismiss, so a pending run does not
     * fire after the dialog closes.
     */
    public final DispatchRunnable updateRunnable = new DispatchRunnable(this, 5);


    // Highlights the chosen pack button (1-based) and loads that pack's image
    public static void selectPack(ChargePackDialog chargePackDialog, int i) {
        // i is 1-based (1 to 3 from the pack buttons) while chargePacks is 0-based, so tapping the
        // second button stores 1 in selectedPack.
        int index = i - 1;
        chargePackDialog.selectedPack = index;
        // Each button is set on its own: the one whose number equals i gets the selected
        // background and white text, the other two get the unselected background and text color,
        // so exactly one stays highlighted.
        if (i != 1) {
            ((TextView) chargePackDialog.binding.firstPackOption).setBackgroundResource(2131230906);
            ((TextView) chargePackDialog.binding.firstPackOption).setTextColor(-18872);
        } else {
            ((TextView) chargePackDialog.binding.firstPackOption).setBackgroundResource(2131230907);
            ((TextView) chargePackDialog.binding.firstPackOption).setTextColor(Color.WHITE);
        }
        if (i != 2) {
            ((TextView) chargePackDialog.binding.secondPackOption).setBackgroundResource(2131230906);
            ((TextView) chargePackDialog.binding.secondPackOption).setTextColor(-18872);
        } else {
            ((TextView) chargePackDialog.binding.secondPackOption).setBackgroundResource(2131230907);
            ((TextView) chargePackDialog.binding.secondPackOption).setTextColor(Color.WHITE);
        }
        if (i != 3) {
            ((TextView) chargePackDialog.binding.thirdPackOption).setBackgroundResource(2131230906);
            ((TextView) chargePackDialog.binding.thirdPackOption).setTextColor(-18872);
        } else {
            ((TextView) chargePackDialog.binding.thirdPackOption).setBackgroundResource(2131230907);
            ((TextView) chargePackDialog.binding.thirdPackOption).setTextColor(Color.WHITE);
        }
        // Requires index to be below chargePacks.size(); otherwise get throws
        // IndexOutOfBoundsException.
        String image1 = ((ChargePack) chargePackDialog.chargePacks.get(index)).getImage1();
        // Relative paths get AppConfig.ossUrlPrefix prefixed, while "http" and "https" URLs pass
        // through unchanged.
        if (!image1.startsWith("http")) {
            StringBuilder builder = new StringBuilder();
            String host = AppConfig.ossUrlPrefix;
            image1 = StringConcat.concat(builder.toString(), host, image1);
        }
        // Replaces the image that onCreateView loaded for the first pack.
        CommonUtils2.loadImageSimple(chargePackDialog, image1, (ImageView) chargePackDialog.binding.packImage);
    }

    // Formats a price given in hundredths as a yuan amount
    public static String formatPrice(int price) {
        // The "#.##" pattern prints at most two decimals and drops trailing zeros, and HALF_UP
        // settles the last digit.
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        // Dividing by 100.0 keeps the cents: 1999 becomes 19.99 and formats as "19.99", while 600
        // becomes 6.0 and formats as "6".
        String format = decimalFormat.format(price / 100.0);
        if (format.endsWith(".00")) {
            return StringUtils.dropLast(3, 0, format);
        }
        // Appends the yuan sign, so 1999 yields "19.99元" and 600 yields "6元".
        return format.concat("元");
    }

    /**
     * Values under 10 go to StringUtils.concat with a "0" prefix; 10 and above go through
     * String.valueOf, so 12 gives "12".
     */
    public static String padTwoDigits(int value) {
        if (value < 10) {
            return StringUtils.concat("0", value);
        }
        return String.valueOf(value);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so binding and chargePacks are already set when updateRunnable
        // first runs.
        super.onActivityCreated(savedInstanceState);
        // A tap outside the dialog does not close it; the close button (PackClickListener action
        // 0) or the back key does.
        getDialog().setCanceledOnTouchOutside(false);
        MMKV defaultMMKV = MMKV.defaultMMKV();
        // The key carries the user id, so different accounts on the same device keep separate end
        // times.
        packEndTime = defaultMMKV.decodeLong("pack_end_time_" + getUser().getUser_id());
        // new Handler() binds to the current thread's Looper; this lifecycle callback runs on the
        // main thread, so updateRunnable runs there too.
        handler = new Handler();
        handler.post(updateRunnable);
        // Stores 1 under a per-user key each time the dialog's activity is created.
        defaultMMKV.encode("charge_pack_state_" + getUser().getUser_id(), 1);
        // Counts each showing in Umeng analytics under this event id.
        MobclickAgent.onEvent(getContext(), "first_recharge_alert_show_count");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature has to run before the dialog window gets its content view, which is
        // why it comes first.
        getDialog().requestWindowFeature(1);
        View view = inflater.inflate(2131493114, container, false);
        // id always holds the ID being looked up, so when a lookup returns null the code after the
        // chain can name that exact view in the exception.
        int id = R.id.bottom_layout;
        // Each lookup must succeed before the next runs, and the results are passed in this order
        // to the ChargeGoldBinding constructor.
        LinearLayout linearLayout = (LinearLayout) AppUtils2.findViewByIdRecursive(R.id.bottom_layout, view);
        if (linearLayout != null) {
            id = R.id.center_age_sub;
            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(R.id.center_age_sub, view);
            if (imageView != null) {
                id = R.id.center_age_text;
                ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.center_age_text, view);
                if (imageView2 != null) {
                    id = R.id.cover_pic;
                    if (((Guideline) AppUtils2.findViewByIdRecursive(R.id.cover_pic, view)) != null) {
                        id = R.id.end_of;
                        if (((Guideline) AppUtils2.findViewByIdRecursive(R.id.end_of, view)) != null) {
                            id = R.id.join;
                            if (((Guideline) AppUtils2.findViewByIdRecursive(R.id.join, view)) != null) {
                                id = R.id.label;
                                if (((Guideline) AppUtils2.findViewByIdRecursive(R.id.label, view)) != null) {
                                    id = R.id.male_and;
                                    if (((Guideline) AppUtils2.findViewByIdRecursive(R.id.male_and, view)) != null) {
                                        id = R.id.metrics;
                                        if (((Guideline) AppUtils2.findViewByIdRecursive(R.id.metrics, view)) != null) {
                                            id = R.id.original_text;
                                            TextView textView = (TextView) AppUtils2.findViewByIdRecursive(R.id.original_text, view);
                                            if (textView != null) {
                                                id = R.id.subtitle_text;
                                                TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(R.id.subtitle_text, view);
                                                if (textView2 != null) {
                                                    id = R.id.subview;
                                                    ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.subview, view);
                                                    if (imageView3 != null) {
                                                        id = R.id.text_view;
                                                        ProgressView progressView = (ProgressView) AppUtils2.findViewByIdRecursive(R.id.text_view, view);
                                                        if (progressView != null) {
                                                            id = R.id.year;
                                                            TextView textView3 = (TextView) AppUtils2.findViewByIdRecursive(R.id.year, view);
                                                            if (textView3 != null) {
                                                                id = R.id.year1;
                                                                ImageView imageView4 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.year1, view);
                                                                if (imageView4 != null) {
                                                                    id = R.id.year2;
                                                                    ImageView imageView5 = (ImageView) AppUtils2.findViewByIdRecursive(R.id.year2, view);
                                                                    if (imageView5 != null) {
                                                                        id = R.id.year3;
                                                                        TextView textView4 = (TextView) AppUtils2.findViewByIdRecursive(R.id.year3, view);
                                                                        if (textView4 != null) {
                                                                            id = R.id.year4;
                                                                            TextView textView5 = (TextView) AppUtils2.findViewByIdRecursive(R.id.year4, view);
                                                                            if (textView5 != null) {
                                                                                id = R.id.year5;
                                                                                TextView textView6 = (TextView) AppUtils2.findViewByIdRecursive(R.id.year5, view);
                                                                                if (textView6 != null) {
                                                                                    id = R.id.year6;
                                                                                    LinearLayout linearLayout2 = (LinearLayout) AppUtils2.findViewByIdRecursive(R.id.year6, view);
                                                                                    if (linearLayout2 != null) {
                                                                                        // The inflated root must be a ConstraintLayout, or
                                                                                        // this cast throws ClassCastException.
                                                                                        binding = new ChargeGoldBinding((ConstraintLayout) view, linearLayout, imageView, imageView2, textView, textView2, imageView3, progressView, textView3, imageView4, imageView5, textView4, textView5, textView6, linearLayout2);
                                                                                        Window window = getDialog().getWindow();
                                                                                        // Padding is cleared, and the window is full width
                                                                                        // with wrapped height, centered.
                                                                                        WindowManager.LayoutParams attr = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                                                                        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                                                                                        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                                        attr.gravity = Gravity.CENTER;
                                                                                        window.setAttributes(attr);
                                                                                        // A ColorDrawable built with no color is
                                                                                        // transparent, so only the dialog's own layout is
                                                                                        // drawn.
                                                                                        window.setBackgroundDrawable(new ColorDrawable());
                                                                                        // Takes the list handed over in TempDataUtil and
                                                                                        // clears the shared slot so a later dialog cannot
                                                                                        // pick up a stale list; the caller must fill
                                                                                        // recordList before showing this dialog.
                                                                                        chargePacks = TempDataUtil.instance().recordList;
                                                                                        TempDataUtil.instance().recordList = null;
                                                                                        // With no packs, no image or prices are set and the
                                                                                        // pack buttons keep their layout state.
                                                                                        if (!isListEmpty2(chargePacks)) {
                                                                                            // The first pack's image is shown at start, matching
                                                                                            // selectedPack's default of 0.
                                                                                            String image1 = ((ChargePack) chargePacks.get(0)).getImage1();
                                                                                            if (!image1.startsWith("http")) {
                                                                                                StringBuilder builder = new StringBuilder();
                                                                                                String host = AppConfig.ossUrlPrefix;
                                                                                                image1 = StringConcat.concat(builder.toString(), host, image1);
                                                                                            }
                                                                                            CommonUtils2.loadImageSimple(this, image1, (ImageView) binding.packImage);
                                                                                            int size = chargePacks.size();
                                                                                            // Buttons are filled from the third down: with 3
                                                                                            // packs all show prices; with 2 the third turns
                                                                                            // INVISIBLE and the first two show prices; with 1
                                                                                            // all three are hidden, yet buying still uses the
                                                                                            // first pack.
                                                                                            if (size < 3) {
                                                                                                ((TextView) binding.thirdPackOption).setVisibility(View.INVISIBLE);
                                                                                            } else {
                                                                                                ((TextView) binding.thirdPackOption).setText(formatPrice(((ChargePack) chargePacks.get(2)).getProduct().getPrice()));
                                                                                            }
                                                                                            // INVISIBLE keeps a hidden button's space in the
                                                                                            // layout, so the remaining buttons do not shift.
                                                                                            if (size < 2) {
                                                                                                ((TextView) binding.secondPackOption).setVisibility(View.INVISIBLE);
                                                                                            } else {
                                                                                                ((TextView) binding.secondPackOption).setText(formatPrice(((ChargePack) chargePacks.get(1)).getProduct().getPrice()));
                                                                                            }
                                                                                            if (size > 1) {
                                                                                                ((TextView) binding.firstPackOption).setText(formatPrice(((ChargePack) chargePacks.get(0)).getProduct().getPrice()));
                                                                                            } else {
                                                                                                ((TextView) binding.firstPackOption).setVisibility(View.INVISIBLE);
                                                                                            }
                                                                                        }
                                                                                        ((ImageView) binding.closeButton).setOnClickListener(new PackClickListener(this, 0));
                                                                                        ((LinearLayout) binding.firstPayOption).setOnClickListener(new PackClickListener(this, 1));
                                                                                        ((LinearLayout) binding.secondPayOption).setOnClickListener(new PackClickListener(this, 2));
                                                                                        ((ImageView) binding.buyButton).setOnClickListener(new PackClickListener(this, 3));
                                                                                        ((TextView) binding.firstPackOption).setOnClickListener(new PackClickListener(this, 4));
                                                                                        ((TextView) binding.secondPackOption).setOnClickListener(new PackClickListener(this, 5));
                                                                                        ((TextView) binding.thirdPackOption).setOnClickListener(new PackClickListener(this, 6));
                                                                                        return view;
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
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // resource name for the message.
        String throwMissingException = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(throwMissingException));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Only an abandoned dialog posts the event: a set purchased flag or a payState of 2
        // suppresses it.
        if (!purchased && payState != 2) {
            TagBus.getInstance().post("charge_pack", "event_remind_dialog_dismiss");
        }
        // Helpers are released and the runnable removed before super.onDismiss, so none keeps
        // working for a dismissed dialog.
        MultiTaskHelper progressRunnable = progressTask;
        if (progressRunnable != null) {
            progressRunnable.release();
        }
        AliPayHelper countDownRunnable = countdownTask;
        if (countDownRunnable != null) {
            countDownRunnable.cancel();
        }
        Handler handler = this.handler;
        if (handler != null) {
            // Removes any pending post of updateRunnable from the handler queue.
            handler.removeCallbacks(updateRunnable);
        }
        super.onDismiss(dialogInterface);
    }
}
