/*
 * Shows the rating dialog screen. The right button runs TaskRunnable kind 21, the left button
 * sends the typed text as feedback, and close finishes the screen. Binding holds the load mask and
 * the text box the feedback is read from.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dx.prilalia.view.ProgressView;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

import app.callback.RequestCallback;
import app.callback.TaskRunnable;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * 评价弹窗（首页提示打开）：满意则去应用商店好评（TaskRunnable 21），不满意可提交反馈。
 */
public class PingjiaDialogActivity extends BaseActivity {
    public Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_pingjia_dialog, null, false);
        binding = new Binding(root);
        setContentView(root);
        page_name = "pingjia";
        root.findViewById(R.id.btn_right).setOnClickListener(v -> new TaskRunnable(this, 21).run());
        root.findViewById(R.id.btn_left).setOnClickListener(v -> submitFeedback());
        root.findViewById(R.id.btn_close).setOnClickListener(v -> finish());
    }

    /** Sends the typed complaint as feedback; the reply thanks the user and closes the dialog. */
    public void submitFeedback() {
        String content = binding.content.getText().toString();
        // Empty text sends nothing and shows no message.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // The service call is passed as a raw Call; RequestCallback kind 4 handles the reply.
        getDataFromServer((Call) ApiClient.api.getService().submitFeedback(content, null), new RequestCallback(this, 4));
    }

    public static final class Binding {
        public final ProgressView loadMask;
        public final EditText content;

        Binding(View root) {
            loadMask = root.findViewById(R.id.progrssView);
            content = root.findViewById(R.id.content);
        }
    }
}
