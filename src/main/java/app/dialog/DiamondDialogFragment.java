/*
 * Shows a dialog for buying diamonds, headed by the current user's avatar and nickname.
 * onCreateView inflates the layout, confirms that every required child view exists, wraps the kept
 * ones in an AnchoredDragState binding, attaches click listeners and sizes the window.
 * onActivityCreated then fills the header, gives the list a grid and requests the diamond info,
 * whose reply goes to DiamondPurchaseCallback. binding is the state shared between the two, and
 * the fragment lifecycle runs onCreateView first. onDismiss cleans up the loader and presenter
 * helpers when they exist, then performs the normal dismissal.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MultiTypeAdapter5;
import alipay.AliPayHelper;
import app.callbacks.AnchoredDragState;
import app.common.CommonUtils2;
import app.dispatch3.ActionDispatcher;
import app.network.ApiClient;
import app.pay.MultiTaskHelper;
import app.ui4.AppUtils2;
import views.ViewFinder;

import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.model.DiamondInfo;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.view.ProgressView;

import java.util.List;

public class DiamondDialogFragment extends BaseDialogFragment {

    // 控件操作类
    public AnchoredDragState binding;
    /**
     * Released in onDismiss when non-null; the check covers a dialog closed before this was set.
     */
    public MultiTaskHelper loader;
    // 适配器
    public MultiTypeAdapter5 adapter;
    // 数据源
    public List items;
    public DiamondInfo diamondInfo;
    public int page = 1;
    /**
     * Destroyed in onDismiss when non-null, after the loader is released.
     */
    public AliPayHelper presenter;
    /**
     * Created with every fragment instance at field initialization, holding this fragment and the
     * code 28.
     */
    public final ActionDispatcher dispatcher = new ActionDispatcher(this, 28);

    /**
     * binding is already set here, because onCreateView either assigned it or threw.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A tap outside the window no longer cancels the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        // The header reads the current user's record from the app. The avatar is loaded cropped to
        // a circle into the binding's velocityThreshold view, and the nickname goes into
        // dragScope.
        MyInfo myInfo = getApp().getMyInfo();
        String avatar_url = myInfo.getAvatar();
        CommonUtils2.loadCropCircleImage(this, avatar_url, 0, (ImageView) binding.velocityThreshold);
        String name_str = myInfo.getNickname();
        ((TextView) binding.dragScope).setText(name_str);
        // Three cells per row: six options fill two rows, and a seventh starts a third.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        ((RecyclerView) binding.anchorsState).setLayoutManager(layoutManager);
        // getDiamondInfo is called with null. getDataFromServer receives that call together with a
        // DiamondPurchaseCallback of type 0 for the reply.
        getDataFromServer(ApiClient.instance.getApi().getDiamondInfo(null), new DiamondPurchaseCallback(this, 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 去掉Dialog默认显示的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without attaching to the container; the dialog fragment places the returned
        // view itself.
        View rootView = inflater.inflate(2131493171, container, false);
        // 依次查找必需的控件，缺失时抛出异常
        int missingId = 2131296382;
        LinearLayout firstLayout = (LinearLayout) ViewFinder.findChildViewById(2131296382, rootView);
        if (firstLayout != null) {
            missingId = 2131296469;
            ImageView avatarView = (ImageView) ViewFinder.findChildViewById(2131296469, rootView);
            if (avatarView != null) {
                missingId = 2131296473;
                View avatarBackground = ViewFinder.findChildViewById(2131296473, rootView);
                if (avatarBackground != null) {
                    missingId = 2131296501;
                    // This view is only checked for presence; it is neither kept nor passed to the
                    // binding.
                    if ((ImageView) ViewFinder.findChildViewById(2131296501, rootView) != null) {
                        missingId = 2131296593;
                        Button actionButton = (Button) ViewFinder.findChildViewById(2131296593, rootView);
                        if (actionButton != null) {
                            missingId = 2131296790;
                            Button confirmButton = (Button) ViewFinder.findChildViewById(2131296790, rootView);
                            if (confirmButton != null) {
                                missingId = 2131297675;
                                TextView firstText = (TextView) ViewFinder.findChildViewById(2131297675, rootView);
                                if (firstText != null) {
                                    missingId = 2131297885;
                                    TextView secondText = (TextView) ViewFinder.findChildViewById(2131297885, rootView);
                                    if (secondText != null) {
                                        missingId = 2131297892;
                                        if ((LinearLayout) ViewFinder.findChildViewById(2131297892, rootView) != null) {
                                            missingId = 2131297917;
                                            ProgressView progressView = (ProgressView) ViewFinder.findChildViewById(2131297917,
                                                    rootView);
                                            if (progressView != null) {
                                                missingId = 2131298141;
                                                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(2131298141,
                                                        rootView);
                                                if (recyclerView != null) {
                                                    missingId = 2131298265;
                                                    ImageView firstIcon = (ImageView) ViewFinder.findChildViewById(2131298265,
                                                            rootView);
                                                    if (firstIcon != null) {
                                                        missingId = 2131298278;
                                                        ImageView secondIcon = (ImageView) ViewFinder.findChildViewById(2131298278,
                                                                rootView);
                                                        if (secondIcon != null) {
                                                            missingId = 2131298279;
                                                            ImageView thirdIcon = (ImageView) ViewFinder.findChildViewById(2131298279,
                                                                    rootView);
                                                            if (thirdIcon != null) {
                                                                missingId = 2131298525;
                                                                // Checked for presence only, like the other views
                                                                // that are not kept.
                                                                if ((ImageView) ViewFinder.findChildViewById(2131298525, rootView) != null) {
                                                                    missingId = 2131298779;
                                                                    LinearLayout secondLayout = (LinearLayout) ViewFinder
                                                                            .findChildViewById(2131298779, rootView);
                                                                    if (secondLayout != null) {
                                                                        missingId = 2131298924;
                                                                        LinearLayout thirdLayout = (LinearLayout) ViewFinder
                                                                                .findChildViewById(2131298924, rootView);
                                                                        if (thirdLayout != null) {
                                                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                                                            // The root plus fourteen kept views go to
                                                                            // AnchoredDragState in its constructor's order.
                                                                            // Swapping two arguments of the same type would
                                                                            // still compile but would wire the wrong views.
                                                                            binding = new AnchoredDragState(root,
                                                                                    firstLayout, avatarView, avatarBackground,
                                                                                    actionButton, confirmButton, firstText,
                                                                                    secondText, progressView, recyclerView,
                                                                                    firstIcon, secondIcon, thirdIcon,
                                                                                    secondLayout, thirdLayout);
                                                                            // Each listener holds this fragment and a type. The
                                                                            // two buttons get ClickRequestListener 0 and 1, and
                                                                            // the three option layouts get OptionSelectClick 0,
                                                                            // 1 and 2, so each option's index is fixed here.
                                                                            actionButton.setOnClickListener(new ClickRequestListener(this, 0));
                                                                            ((LinearLayout) binding.dragHandler)
                                                                                    .setOnClickListener(new OptionSelectClick(this, 0));
                                                                            ((LinearLayout) binding.positionalThreshold)
                                                                                    .setOnClickListener(new OptionSelectClick(this, 1));
                                                                            ((LinearLayout) binding.velocityState)
                                                                                    .setOnClickListener(new OptionSelectClick(this, 2));
                                                                            ((Button) binding.mutatorMutex)
                                                                                    .setOnClickListener(new ClickRequestListener(this, 1));
                                                                            // The window width is 281 dp converted to pixels and
                                                                            // rounded by adding 0.5 before the cast: at density
                                                                            // 3.0, 843.5 becomes 843. Height follows the
                                                                            // content, and the window is centered.
                                                                            Window window = getDialog().getWindow();
                                                                            DisplayMetrics dm = getActivity().getResources()
                                                                                    .getDisplayMetrics();
                                                                            WindowManager.LayoutParams wParams = AppUtils2
                                                                                    .applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                                                            wParams.width = (int) (281 * dm.density + 0.5f);
                                                                            wParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                                            wParams.gravity = Gravity.CENTER;
                                                                            AppUtils2.applyWindowAttributes(window, wParams);
                                                                            return root;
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
        // Reached only when a lookup returned null. getResourceName turns the id still held in
        // missingId into its package:type/entry name for the message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both helpers are checked for null because either may never have been set. Both are cleaned
     * up before super.onDismiss completes the dismissal.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (loader != null)
            loader.release();
        if (presenter != null)
            presenter.destroy();
        super.onDismiss(dialog);
    }
}
