/*
 * A click handler for IdentityAuthDialog. Id 0 closes the dialog. Any other id checks the
 * agreement checkbox, the name and an 18-character ID number, then derives the age and gender from
 * the ID. A real-name request is sent, with ApiResponseHandler id 2, only when every check passes.
 * Each failed check shows a toast and stops.
 */
package app.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.network.ApiClient;
import toast.ToastUtil;
import com.dx.prilalia.fragment.ApiResponseHandler;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public final class IdentityVerifyClick implements View.OnClickListener {
    public final int id;
    public final IdentityAuthDialog host;

    public IdentityVerifyClick(IdentityAuthDialog host, int id) {
        this.id = id;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        int i = this.id;
        if (i == 0) {
            this.host.dismiss();
            return;
        }
        IdentityAuthDialog dialog = this.host;
        // The checkbox must be ticked first; otherwise a toast asks the user to read and accept
        // the identity agreement.
        if (!((CheckBox) dialog.binding.titleText).isChecked()) {
            ToastUtil.show("请阅读并同意《身份信息认证协议》");
            return;
        }
        String name = ((EditText) dialog.binding.listView).getEditableText().toString();
        String idCard = ((EditText) dialog.binding.subtitleText).getEditableText().toString();
        if (dialog.isStringEmpty(name)) {
            ToastUtil.show("请输入姓名");
        } else if (dialog.isStringEmpty(idCard)) {
            ToastUtil.show("请输入身份证号");
        } else if (idCard.length() != 18) {
            ToastUtil.show("请输入18位身份证号");
        } else {
            // Indices 6 to 13 hold the birth date as yyyyMMdd; for example, 19900315 there gives
            // 15 March 1990. A value that is not a date makes parse throw, so age stays at -1 and
            // the ID is reported as invalid.
            String birth = idCard.substring(6, 14);
            int age = -1;
            if (birth != null && birth.length() == 8) {
                try {
                    // ChronoUnit.YEARS counts only complete years, so someone whose 18th birthday
                    // is tomorrow still gets 17 and is refused.
                    age = (int) ChronoUnit.YEARS.between(LocalDate.parse(birth, DateTimeFormatter.ofPattern("yyyyMMdd")), LocalDate.now());
                } catch (Exception e) {
                }
            } else {
                throw new IllegalArgumentException("生日字符串格式应为 yyyymmdd");
            }
            if (age == -1) {
                ToastUtil.show("身份证号输入不正确");
            } else if (age < 18) {
                ToastUtil.show("年龄满18周岁才能认证");
            } else {
                // The 17th digit of the ID number is odd for men (1) and even for women (2).
                int gender;
                try {
                    // A non-digit at index 16 makes parseInt throw, and this is reported as an
                    // invalid ID number.
                    if (Integer.parseInt(String.valueOf(idCard.charAt(16))) % 2 == 0) {
                        gender = 2;
                    } else {
                        gender = 1;
                    }
                } catch (Exception e2) {
                    ToastUtil.show("身份证号输入不正确");
                    return;
                }
                // The gender code derived from the ID, 1 or 2, must equal the gender stored on the
                // account.
                if (gender != dialog.getUser().getGender()) {
                    ToastUtil.show("认证的性别要与账号注册的性别一致");
                } else {
                    // The first argument is null, and the dialog's metaInfo is sent along with the
                    // name and the ID number.
                    dialog.getDataFromServer(ApiClient.api.service().initRealName(null, dialog.metaInfo, name, idCard), new ApiResponseHandler(dialog, 2));
                }
            }
        }
    }
}
