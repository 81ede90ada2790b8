/*
 * Shows the form for applying for, or changing, the close-friend setting. onCreate builds the
 * binding, takes the FansSetting that TempDataUtil holds and clears it there, and listens for the
 * payment-success event. With no setting the form stays in apply mode. With a setting, it fills in
 * the description and the WeChat id and switches to the edit title. Back and submit both use
 * ApplyFansClickListener, chosen by index.
 */
package com.dx.prilalia.activity.fans;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.FansSetting;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;

import app.ui2.ListenerHolder;

import app.binding2.TitleBarBinding2;

import app.ui4.AppUtils2;

import app.fans.ApplyFansClickListener;
import fans.WechatIdWatcher;

import screens.CityPickerBinding;

public class ApplyEditFansActivity extends BaseActivity {

    public CityPickerBinding binding;
    public FansSetting fansSetting;

    public static final int UNSET = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492933, null, false);
        Button submitButton = (Button) requireView(view, 2131296350);
        requireView(view, 2131296501);
        TextView applyDescText = (TextView) requireView(view, 2131296860);
        EditText wechatEdit = (EditText) requireView(view, 2131296916);
        requireView(view, 2131296993);
        requireView(view, 2131296994);
        requireView(view, 2131297226);
        // Kept as a plain View, since only its presence and reference are needed.
        View divider = requireView(view, 2131297296);
        ProgressView loadingView = (ProgressView) requireView(view, 2131297917);
        requireView(view, 2131298535);
        requireView(view, 2131298537);
        TitleBarBinding2 titleBar = TitleBarBinding2.bind(requireView(view, 2131298606));
        requireView(view, 2131298923);
        requireView(view, 2131298969);
        ConstraintLayout root = (ConstraintLayout) view;
        binding = new CityPickerBinding(root, submitButton, applyDescText, wechatEdit, divider, loadingView, titleBar);
        setContentView(root);

        ((TitleBarBinding2) binding.titleBar).titleView.setText("密友开通申请");
        ((TitleBarBinding2) binding.titleBar).backIcon.setOnClickListener(new ApplyFansClickListener(this, 0));

        // Reads the handoff value and clears it at once, so a later opening of this screen does
        // not reuse a stale setting.
        fansSetting = TempDataUtil.instance().fansSetting;
        TempDataUtil.instance().fansSetting = null;
        ((Button) binding.submitButton).setOnClickListener(new ApplyFansClickListener(this, 1));

        // 接收付款成功的消息
        mRxManager.on("event_fans_pay_ok", new ListenerHolder(this, 25));

        ((EditText) binding.wechatEdit).addTextChangedListener(new WechatIdWatcher());

        // Without a setting, the apply-mode title and the empty fields stay as they are.
        if (fansSetting == null) {
            return;
        }
        ((TextView) binding.applyDescText).setText(fansSetting.getApply_desc());

        // The saved id is filled in only when isNull rejects it. The cursor then goes to the end,
        // for example to position 8 for an 8-character id.
        String wx = fansSetting.getWechat_id();
        if (!isNull(wx)) {
            ((EditText) binding.wechatEdit).setText(wx);
            ((EditText) binding.wechatEdit).setSelection(wx.length());
        }

        ((TitleBarBinding2) binding.titleBar).titleView.setText("申请修改密友设置");
    }

    // 查找必需的子视图，缺失时抛出异常
    private static View requireView(View root, int id) {
        View found = AppUtils2.findChildViewById(id, root);
        if (found != null) {
            return found;
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
