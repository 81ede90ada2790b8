/*
 * Dialog fragment that announces a level-up. onCreateView inflates the layout, checks that each
 * required child view exists, builds the EditDialog binding, sizes the window to 310dp wide at top
 * centre and wires both buttons to dismiss. onActivityCreated then takes the pending Remind from
 * TempDataUtil, clearing it there, and fills the texts and the level icon. Every dismissal posts
 * an event on TagBus before the base class handles it.
 */
package com.dx.prilalia.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.Remind;
import com.dx.prilalia.util.TempDataUtil;
import app.util4.Mappings;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import layout.EditDialog;
import viewutil.ViewLookup;

import io.rong.imkit.R;

public class LevelUpDialog extends BaseDialogFragment {

    /**
     * Built in onCreateView; onActivityCreated relies on it already being set.
     */
    public EditDialog viewBinding;

    @Override
    public int getTheme() {
        return 2131951909;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Posting happens before the base dismissal runs, for every path that closes the dialog.
        TagBus.getInstance().post("level_up", "event_remind_dialog_dismiss");
        super.onDismiss(dialog);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The notice is read and cleared together so the same one is not shown twice; it must be
        // set before this runs, because remind is used without a null check.
        Remind remind = TempDataUtil.instance().remindNotice;
        TempDataUtil.instance().remindNotice = null;

        String percent = remind.getInfo().getIncome_rate();
        String text = Mappings.concatTwo("通话收益分成比例提高为", percent);
        SpannableString ss = new SpannableString(text);
        // The span starts at 11, the length of the Chinese prefix, so it colours exactly the rate;
        // a rate of "60%" colours characters 11 to 14.
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7726")), 11, 11 + percent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) viewBinding.incomeText).setText(ss);

        ((TextView) viewBinding.priceText).setText("可以设置最高通话费用为"+remind.getInfo().getMax_price()+"金币/分钟");
        String levelName = remind.getInfo().getName();

        // A null level name leaves the title and icon at their layout defaults; a name outside the
        // six listed levels still sets the title but keeps the default icon.
        if (levelName != null) {
            switch (levelName) {
                case "青铜":
                    ((ImageView) viewBinding.levelIcon).setImageResource(2131231961);
                    break;
                case "白银":
                    ((ImageView) viewBinding.levelIcon).setImageResource(2131231964);
                    break;
                case "黄金":
                    ((ImageView) viewBinding.levelIcon).setImageResource(2131231967);
                    break;
                case "铂金":
                    ((ImageView) viewBinding.levelIcon).setImageResource(2131231970);
                    break;
                case "钻石":
                    ((ImageView) viewBinding.levelIcon).setImageResource(2131231973);
                    break;
                case "皇冠":
                    ((ImageView) viewBinding.levelIcon).setImageResource(2131231976);
                    break;
            }

            ((TextView) viewBinding.titleText).setText("恭喜升级为"+levelName+"女神！");
        }

        // Touches outside the dialog do not cancel it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog1 = super.onCreateDialog(savedInstanceState);
        if (dialog1.getWindow() != null) {
            // Lets the window extend past the screen decorations, which the fullscreen layout flag
            // in onStart relies on.
            dialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        return dialog1;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // Lays the content out as if fullscreen, so it can sit behind the status bar.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Has to run before any content is set, because window features cannot be requested
        // afterwards.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(2131493144, container, false);

        // i tracks the ID currently being checked, so a failed lookup reports the resource name of
        // that view.
        int i = 2131296660;
        TextView closeText = (TextView) ViewLookup.findChildView(2131296660, rootView);
        if (closeText != null) {
            i = 2131296790;
            Button confirmButton = (Button) ViewLookup.findChildView(2131296790, rootView);
            if (confirmButton != null) {
                i = 2131297430;
                TextView titleText = (TextView) ViewLookup.findChildView(2131297430, rootView);
                if (titleText != null) {
                    i = 2131297513;
                    TextView priceText = (TextView) ViewLookup.findChildView(2131297513, rootView);
                    if (priceText != null) {
                        i = R.id.percent;
                        TextView incomeText = (TextView) ViewLookup.findChildView(R.id.percent, rootView);
                        if (incomeText != null) {
                            i = 2131298321;
                            // These two views are only checked for presence and are not kept in
                            // the binding.
                            if ((ImageView) ViewLookup.findChildView(2131298321, rootView) != null) {
                                i = 2131298525;
                                if ((ConstraintLayout) ViewLookup.findChildView(2131298525, rootView) != null) {
                                    i = 2131298882;
                                    ImageView levelIcon = (ImageView) ViewLookup.findChildView(2131298882, rootView);
                                    if (levelIcon != null) {
                                        // The layout's root is assumed to be a ConstraintLayout.
                                        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                        viewBinding = new EditDialog(rootLayout, closeText, confirmButton, titleText,
                                                priceText, incomeText, levelIcon);
                                        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();

                                        Window window = getDialog().getWindow();
                                        WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                        // 310dp is converted to pixels by density; at a density of
                                        // 3.0 that gives 930 px.
                                        attributes.width = (int) (310 * dm.density);
                                        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        attributes.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                                        CallUtils2.applyWindowAttributes(window, attributes);

                                        ((Button) viewBinding.confirmButton).setOnClickListener(new DismissClickListener(this, 0));
                                        ((TextView) viewBinding.closeText).setOnClickListener(new DismissClickListener(this, 1));
                                        return rootLayout;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds the ID that failed.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
