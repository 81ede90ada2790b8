/*
 * Shows a centred, fixed-width dialog that displays an image from a ChargePack handed over through
 * TempDataUtil. onCreateView looks up four required views and throws if any is absent. It then
 * builds the binding, takes the pack out of TempDataUtil and clears the shared slot, sizes the
 * window and attaches two click listeners. onActivityCreated then blocks cancelling by outside
 * touch and reports an analytics event. onDismiss posts an event on TagBus before the base
 * dismissal runs.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.BindingHolder;
import app.bus.TagBus;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import config.AppConfig;
import app.ui4.AppUtils2;
import app.util4.Mappings;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.ChargePack;
import com.dx.prilalia.util.TempDataUtil;
import com.umeng.analytics.MobclickAgent;

public class ChargePackDialog3 extends BaseDialogFragment {
    public BindingHolder binding;
    public ChargePack chargePack;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        // Sent each time the fragment's activity is created, so a recreated dialog reports the
        // event again.
        MobclickAgent.onEvent(getContext(), "first_recharge_buy_success_count");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(1);

        View rootView = inflater.inflate(2131493116, container, false);
        // id always holds the ID about to be looked up, so when a lookup returns null the
        // exception at the end names exactly that view.
        int id = 2131296501;

        // Checked for presence only; this view is not kept in the binding.
        if ((ImageView) AppUtils2.findViewByIdRecursive(2131296501, rootView) != null) {
            id = 2131296751;
            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, rootView);
            if (imageView != null) {
                id = 2131296791;
                ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131296791, rootView);
                if (imageView2 != null) {
                    id = 2131297803;
                    ImageView imageView3 = (ImageView) AppUtils2.findViewByIdRecursive(2131297803, rootView);
                    if (imageView3 != null) {

                        this.binding = new BindingHolder(2, imageView, imageView2, (ConstraintLayout) rootView, imageView3);

                        // Reading and then nulling the shared slot hands the pack to this dialog
                        // once; a dialog created later sees null instead of this pack.
                        this.chargePack = TempDataUtil.instance().chargePack;
                        TempDataUtil.instance().chargePack = null;

                        Window window = getDialog().getWindow();
                        DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();
                        WindowManager.LayoutParams attributes = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                        // Converts 263 dp to pixels, rounding to nearest by adding 0.5 before the
                        // int cast truncates: at density 2.75, 263 × 2.75 = 723.25, plus 0.5 gives
                        // 723.75, stored as 723.
                        attributes.width = (int) ((displayMetrics.density * 263.0f) + 0.5f);
                        // Height wraps the content, and the gravity centres
                        // the window.
                        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        attributes.gravity = Gravity.CENTER;
                        CallUtils2.applyWindowAttributes(window, attributes);

                        // With no pack, no image is loaded, but the dialog still shows and both
                        // listeners are still attached.
                        if (this.chargePack != null) {
                            String image3 = this.chargePack.getImage3();
                            // Values that do not start with "http" are treated as relative paths
                            // and prefixed with AppConfig.ossUrlPrefix. Values that do start with
                            // it are used unchanged.
                            if (!image3.startsWith("http")) {
                                // startsWith("http") also matches "https" URLs. Example:
                                // "img/p.png" becomes AppConfig.ossUrlPrefix followed by
                                // "img/p.png".
                                image3 = Mappings.appendBoth(new StringBuilder(), AppConfig.ossUrlPrefix, image3);
                            }
                            CommonUtils2.loadImageSimple(this, image3, (ImageView) this.binding.third);
                        }
                        ((ImageView) this.binding.second).setOnClickListener(
                                new DismissClickListener(this, 0));
                        ((ImageView) this.binding.first).setOnClickListener(
                                new DismissClickListener(this, 1));
                        return (ConstraintLayout) rootView;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns that numeric ID into a
        // readable name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Posted before the base dismissal runs, on every dismissal, whatever closed the dialog.
        TagBus.getInstance().post("charge_pack_ok", "event_remind_dialog_dismiss");
        super.onDismiss(dialog);
    }
}
