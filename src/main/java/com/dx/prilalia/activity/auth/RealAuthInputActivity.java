/*
 * Shows the verification status screen and starts each verification step from it. onCreate builds
 * the binding, adjusts the texts when opened from registration, wires the submit, back and row
 * click listeners, swaps rows already verified in myInfo for done icons, and requests verification
 * info from the server. Face verification runs in two calls: onTextSelected stores a token and
 * shows a tip dialog, then onDismiss hands that stored token to the face verification SDK, so
 * onDismiss depends on onTextSelected having run. The static helpers let the listener classes
 * reach this activity's context, open the next screens or return to the main screen.
 */
package com.dx.prilalia.activity.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alipay.face.api.ZIMFacadeBuilder;
import com.prilalia.app.BaseActivity;
import com.prilalia.activity.BuyXZVideoActivity;
import com.prilalia.activity.IntroduceActivity;
import com.prilalia.activity.MainActivity;
import com.dx.prilalia.model.AuthInfo;
import com.dx.prilalia.model.MyInfo;
import com.dx.prilalia.view.ProgressView;

import app.dialog.IdentityAuthDialog;
import app.dialog.SimpleDialogFragment;

import ui.dialog.ChoiceDialog;

import bindings.FansBinding;

import retrofit2.Call;

import app.util2.TaskRouter;

import account.listeners.AuthHolder;

import app.ui4.AppUtils;
import app.ui4.AppUtils2;

import app.holder.PreviewHolder;

import app.auth.InputListener;
import app.auth.RealAuthInputClickListener;
import app.auth.AuthInputCallback;
import app.auth.AuthInputClickListener;

import app.network.ApiClient;

import app.binding2.TitleBarBinding2;

/**
 * Implements InputListener so the identity input flow can call back into onTextSelected and
 * onDismiss.
 */
public class RealAuthInputActivity extends BaseActivity implements InputListener {

    public FansBinding binding;
    public MyInfo myInfo;
    /**
     * Set in onTextSelected and read in onDismiss; it stays null until a token has been selected.
     */
    public String verifyToken;
    /**
     * Second source of real-name status for openBeautifulAuth, which handles it being null.
     */
    public AuthInfo authInfo;
    // 是否从注册流程跳转过来
    public boolean fromRegister = false;

    /**
     * Passed to the ChoiceDialog in showSkillAuthRequiredDialog to receive the user's choice.
     */
    public final TaskRouter dialogCallback = new TaskRouter(this, 4);

    /**
     * openBeautifulAuth sets this to 2 when it has to show the identity dialog before beauty
     * verification.
     */
    public int pendingStep; // 当前执行进行中的步骤

    /**
     * Mode passed to AuthInputCallback for the auth-info request.
     */
    public static final int UNSET = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the root is cast to ConstraintLayout below, so the layout's
        // root must be one.
        View view = getLayoutInflater().inflate(2131493002, null, false);
        // Each lookup goes through requireView, so a layout missing any of these ids fails here,
        // inside onCreate.
        TextView hintText = (TextView) requireView(view, 2131296388);
        ImageView realAuthDoneIcon = (ImageView) requireView(view, 2131296438);
        ImageView artistDoneIcon = (ImageView) requireView(view, 2131296488);
        TextView skillAuthText = (TextView) requireView(view, 2131296491);
        // Looked up only to confirm the view exists; the result is not kept in the binding.
        requireView(view, 2131296492);
        Button submitButton = (Button) requireView(view, 2131296790);
        TextView artistAuthRow = (TextView) requireView(view, 2131297106);
        TextView realAuthRow = (TextView) requireView(view, 2131297107);
        TextView photoAuthRow = (TextView) requireView(view, 2131297111);
        ProgressView loadingView = (ProgressView) requireView(view, 2131297917);
        requireView(view, 2131298505);
        RelativeLayout bannerLayout = (RelativeLayout) requireView(view, 2131298516);
        TextView introText = (TextView) requireView(view, 2131298525);
        TextView subHintText = (TextView) requireView(view, 2131298535);
        requireView(view, 2131298537);
        requireView(view, 2131298539);
        requireView(view, 2131298540);
        requireView(view, 2131298541);
        TextView descText = (TextView) requireView(view, 2131298593);
        TextView titleText = (TextView) requireView(view, 2131298594);
        TitleBarBinding2 titleBar = TitleBarBinding2.bind(requireView(view, 2131298606));
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new FansBinding(root, hintText, realAuthDoneIcon, artistDoneIcon, skillAuthText, submitButton,
                artistAuthRow, realAuthRow, photoAuthRow, loadingView, bannerLayout, introText, subHintText,
                descText, titleText, titleBar);
        setContentView(root);

        myInfo = getApplicationContext().getMyInfo();

        Intent intent = getIntent();
        // Without an intent, fromRegister keeps its default of false.
        if (intent != null) {
            fromRegister = intent.getBooleanExtra("from_reg", false);
        }

        // In registration mode, the headline and description change, the submit button is shown,
        // and the banner and both intro texts are hidden.
        if (fromRegister) {
            binding.titleText.setText("马上认证 开启技能赚钱");
            binding.descText.setText("全部认证通过才能使用");
            binding.submitButton.setVisibility(View.VISIBLE);
            binding.bannerLayout.setVisibility(View.GONE);
            binding.introText.setVisibility(View.GONE);
            binding.subHintText.setVisibility(View.GONE);
        }

        // The submit button and the back icon share RealAuthInputClickListener, and the index 0 or
        // 1 selects the action.
        binding.submitButton.setOnClickListener(new RealAuthInputClickListener(this, 0));

        binding.titleBar.titleView.setText("我的认证");

        binding.titleBar.backIcon
                .setOnClickListener(new RealAuthInputClickListener(this, 1));

        // Indices 0 to 3 tell the shared AuthInputClickListener which verification row was tapped.
        binding.realAuthRow.setOnClickListener(new AuthInputClickListener(this, 0));
        binding.photoAuthRow.setOnClickListener(new AuthInputClickListener(this, 1));
        binding.artistAuthRow.setOnClickListener(new AuthInputClickListener(this, 2));
        binding.skillAuthText.setOnClickListener(new AuthInputClickListener(this, 3));

        // 已认证的项目显示为完成状态
        if (myInfo.getAuth_real_name() == 1) {
            showRealAuthDone();
        }

        if (myInfo.getAuths_artist() == 1) {
            showArtistAuthDone();
        }

        // 接收颜值认证美化事件
        mRxManager.on("event_beautiful_doing", new PreviewHolder(this, 2));

        // The result is handled by AuthInputCallback through getDataFromServer.
        Call call = (Call) ApiClient.INSTANCE.api().getAuthInfo(null);
        getDataFromServer(call, new AuthInputCallback(this, UNSET));
    }

    @Override
    public final void setStatusBar() {
        super.setStatusBar();
        // A fixed, fully opaque ARGB color; RealAuthOkActivity uses the same value.
        getWindow().setStatusBarColor(0xFFD8E7FF);
    }

    public final void showRealAuthDone() {
        // Hides the tappable row and shows the done icon in its place.
        binding.realAuthRow.setVisibility(View.GONE);
        binding.realAuthDoneIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Besides marking artist verification done, this raises and enables the submit button.
     */
    public final void showArtistAuthDone() {
        binding.artistAuthRow.setVisibility(View.GONE);
        binding.artistDoneIcon.setVisibility(View.VISIBLE);

        // 提交按钮可用
        int elevation = com.dx.prilalia.util.AppUtils.dpToPx(mContext, 3.0F);
        binding.submitButton.setElevation(elevation);
        binding.submitButton.setEnabled(true);
        // The hint under the button is shown only when the screen was opened from registration.
        if (fromRegister) {
            binding.hintText.setVisibility(View.VISIBLE);

        } else {
            binding.hintText.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTextSelected(String text) {
        // The token is stored before the dialog is shown, because onDismiss reads it once the
        // dialog closes.
        verifyToken = text;
        SimpleDialogFragment dialogFragment = new SimpleDialogFragment();
        dialogFragment.show(getSupportFragmentManager(), "AuthTipDialogFragment");
    }

    @Override
    public final void onDismiss() { // 阿里认证
        // Starts face verification with the stored token, and AuthHolder in mode 3 receives the
        // result.
        ZIMFacadeBuilder.create(mappContext)
                .verify(verifyToken, true, null, new AuthHolder(this, 3));
    }

    // 返回首页
    public static void returnToMain(RealAuthInputActivity activity) {
        // Opens MainActivity, closes any open BuyXZVideoActivity and IntroduceActivity screens,
        // then finishes this one.
        Intent intent = new Intent(activity.mContext, MainActivity.class);
        activity.startActivity(intent);
        AppUtils.finishActivitiesOf(BuyXZVideoActivity.class);
        AppUtils.finishActivitiesOf(IntroduceActivity.class);
        activity.finish();
    }

    /**
     * Each of these static accessors returns the same mContext field.
     */
    public static Activity getContextOf(RealAuthInputActivity activity) {
        return activity.mContext;
    }

    public static Activity contextOf(RealAuthInputActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostActivity(RealAuthInputActivity activity) {
        return activity.mContext;
    }

    public static Activity hostActivityOf(RealAuthInputActivity activity) {
        return activity.mContext;
    }

    // 提示需先完成颜值认证
    public static void showSkillAuthRequiredDialog(RealAuthInputActivity activity) {
        // Cancel and confirm texts come with their own ARGB colors, and dialogCallback handles the
        // chosen button.
        new ChoiceDialog(activity.mContext, "需要先完成颜值认证才能申请技能认证", null, "暂不认证", "颜值认证",
                -7697782, -35034, activity.dialogCallback).show();
    }

    public static Activity getActivityContext(RealAuthInputActivity activity) {
        return activity.mContext;
    }

    // 已实名时进入颜值认证，否则先进行实名认证
    public static void openBeautifulAuth(RealAuthInputActivity activity) {
        AuthInfo authInfo = activity.authInfo;
        // Counts as done only when authInfo is loaded and its flag is 1.
        boolean realNameDone = authInfo != null && authInfo.getAuth_real_name() == 1;
        // Real name counts as verified if either myInfo or the fetched authInfo has the flag at 1.
        // Otherwise the identity dialog opens and beauty verification does not start.
        if (activity.myInfo.getAuth_real_name() != 1 && !realNameDone) {
            activity.pendingStep = 2;
            new IdentityAuthDialog().show(activity.getSupportFragmentManager(), "AuthInputDialogFragment");
            return;
        }
        activity.startActivity(new Intent(activity.mContext, BeautifulAuthActivity.class));
    }

    public static Activity activityContextOf(RealAuthInputActivity activity) {
        return activity.mContext;
    }

    // 查找必需的子视图，缺失时抛出异常
    private static View requireView(View root, int id) {
        // Returns the child with this id, or throws with the id's resource name so the missing
        // view can be identified.
        View found = AppUtils2.findChildViewById(id, root);
        if (found != null) {
            return found;
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
