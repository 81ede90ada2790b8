/*
 * Handles the clicks of BindAlipayActivity by mode. Mode 0 closes the screen. Any other mode
 * checks the form and sends the Alipay binding request. The account comes from binding.host and
 * the real name from binding.holder, and the reply goes to a BindCallback through
 * host.getDataFromServer.
 */
package account.listeners;

import android.view.View;
import android.widget.EditText;

import com.dx.prilalia.activity.account.BindAlipayActivity;

import app.dialog.BindCallback;
import app.network.ApiClient;

import toast.ToastUtil;

import retrofit2.Call;

public final class BindAlipayClickListener implements View.OnClickListener {
    public final int mode;
    public final BindAlipayActivity activity;

    public BindAlipayClickListener(BindAlipayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BindAlipayActivity host = activity;
        switch (mode) {
            case 0: {
                host.finish();
                break;
            }
            default: {
                String alipayAccount = ((EditText) host.binding.host).getEditableText().toString();
                // The checks run in order: if host.isNull rejects the account, a toast asks for a
                // valid Alipay account and the name is never read.
                if (host.isNull(alipayAccount)) {
                    ToastUtil.show("请输入正确的支付宝账号");
                } else {
                    String realName = ((EditText) host.binding.holder).getEditableText().toString();
                    if (host.isNull(realName)) {
                        ToastUtil.show("请输入姓名");
                    } else {

                        // Sent only when both fields pass; BindCallback receives the same account
                        // and name.
                        Call call = ApiClient.api.getService().bindAlipay(alipayAccount, realName);
                        host.getDataFromServer(call, new BindCallback(alipayAccount, host, 1, realName));
                    }
                }
                break;
            }
        }
    }
}
