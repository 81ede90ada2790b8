/*
 * Shows a fixed-width, centred dialog for a charge pack that is handed over through TempDataUtil,
 * with the pack image, an action button and a close icon. onCreateView inflates the layout and
 * checks that five child views exist. It stores four of them in a PickerActionCallback, reads two
 * integer arguments, takes and clears the shared pack, sizes the window and loads the image.
 * Clicks go to ChargeDialogClickListener: action 0 for the action button and 1 for the close icon.
 * onDismiss posts a TagBus event and stops whichever payment helper was set.
 */
package app.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.PickerActionCallback;
import app.dispatch.CallbackRouter;
import app.bus.TagBus;
import app.common.CommonUtils2;
import config.AppConfig;
import alipay.AliPayHelper;
import app.pay.MultiTaskHelper;
import views.ViewFinder;
import com.prilalia.app.BaseDialogFragment;
import com.prilalia.app.R;
import com.dx.prilalia.model.ChargePack;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

public class ChargePackDialog2 extends BaseDialogFragment {
    /**
     * Taken from TempDataUtil in onCreateView. It is null when nothing was handed over, and then
     * no image is loaded.
     */
    public ChargePack chargePack;
    /**
     * This field and fromMyAccount come from the "sel_pay_index" and "from_my_account" arguments
     * in onCreateView. Bundle.getInt gives 0 for a missing key.
     */
    public int selPayIndex;
    public int fromMyAccount;
    /**
     * Filled in onCreateView. primary is the close icon, secondary the action button, tertiary the
     * pack image and quaternary the progress view. The first three are cast back to ImageView when
     * used.
     */
    public PickerActionCallback binding;

    public final CallbackRouter dismissCallback = new CallbackRouter(this, 28);

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the dialog exists. Taps outside the window no longer dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before the dialog's content
        // is attached, so it comes first.
        getDialog().requestWindowFeature(1);
        View view = inflater.inflate(R.layout.dialog_charge_pack, container, false);
        // id holds the ID currently being looked up, so when a lookup fails the exception at the
        // end names that view.
        int id;
        id = R.id.icLogo;
        ImageView image = (ImageView) ViewFinder.findChildViewById(id, view);
        if(image != null) {
            id = R.id.closeIcon;
            ImageView layout = (ImageView) ViewFinder.findChildViewById(id, view);
            if(layout != null) {
                id = R.id.actionButton;
                ImageView separate = (ImageView) ViewFinder.findChildViewById(id, view);
                if(separate != null) {
                    id = R.id.packImage;
                    ImageView packImage = (ImageView) ViewFinder.findChildViewById(id, view);
                    if(packImage != null) {
                        id = R.id.progressView;
                        ProgressView progress = (ProgressView) ViewFinder.findChildViewById(id, view);
                        if(progress != null) {
                            // All five views were found, so the inflated root becomes the
                            // ConstraintLayout returned to the fragment.
                            ConstraintLayout root = (ConstraintLayout) view;
                            binding = new PickerActionCallback();
                            binding.primary = layout;
                            binding.secondary = separate;
                            binding.tertiary = packImage;
                            binding.quaternary = progress;
                            selPayIndex = getArguments().getInt("sel_pay_index");
                            fromMyAccount = getArguments().getInt("from_my_account");
                            // The pack is a one-shot handoff: the caller stores it in TempDataUtil
                            // before showing the dialog, and it is cleared here. A later
                            // onCreateView without a new handoff therefore sees null.
                            chargePack = TempDataUtil.instance().chargePack;
                            TempDataUtil.instance().chargePack = null;

                            Window window = getDialog().getWindow();
                            Resources resources = this.getActivity().getResources();
                            DisplayMetrics metrics = resources.getDisplayMetrics();
                            // Zero decor padding lets the layout fill the window width set below.
                            window.getDecorView().setPadding(0,0,0,0);
                            WindowManager.LayoutParams lp = window.getAttributes();
                            // 263 dp is converted to pixels with rounding. At density 1.5, 263 *
                            // 1.5 + 0.5 = 395.0, so the window is 395 px wide; its height follows
                            // the content.
                            lp.width = (int) (263 * metrics.density + 0.5f);
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            lp.gravity = Gravity.CENTER;
                            window.setAttributes(lp);
                            if (chargePack != null) {
                                String image4 = chargePack.getImage4();
                                StringBuilder image3 = new StringBuilder();
                                // Relative image paths get AppConfig.ossUrlPrefix prepended; paths
                                // starting with "http" are used as they are. getImage4() must be
                                // non-null whenever a pack is set.
                                if (!image4.startsWith("http")) {
                                    image3.append(AppConfig.ossUrlPrefix);
                                }
                                image3.append(image4);
                                // The full URL is loaded into the pack image view, passing this
                                // fragment to the loader.
                                CommonUtils2.loadImageSimple(this, image3.toString(), (ImageView) binding.tertiary);
                            }
                            ((ImageView) binding.secondary).setOnClickListener(new ChargeDialogClickListener(this, 0));
                            ((ImageView) binding.primary).setOnClickListener(new ChargeDialogClickListener(this, 1));
                            return root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the failing ID into its
        // full resource name, such as one ending in id/progressView, for the exception message.
        int resId;
        resId = id;
        String resName = view.getResources().getResourceName(resId);
        throw new NullPointerException("Missing required view with ID: " + resName);
    }

    /**
     * 支付宝支付
     */
    public AliPayHelper alipayTask;

    /**
     * 微信支付
     */
    public MultiTaskHelper wechatPayTask;

    /**
     * Posts the two strings on TagBus. It then releases the WeChat helper and cancels the Alipay
     * helper; the null checks cover a dismissal before either was assigned. super.onDismiss runs
     * last.
     */
    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        TagBus.getInstance().post("charge_pack_fail", "event_remind_dialog_dismiss");
        if (wechatPayTask != null) wechatPayTask.release();
        if (alipayTask != null) alipayTask.cancel();
        super.onDismiss(dialog);
    }
}
