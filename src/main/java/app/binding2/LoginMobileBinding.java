package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dx.prilalia.view.ProgressView;
import com.prilalia.app.R;

/**
 * Views of the phone login page (activity_login_mobile): phone field with its get-code button,
 * code field with the resend countdown, the login button, the agreement links and the loading
 * view.
 */
public final class LoginMobileBinding {
    public final View backIcon;
    public final EditText phoneEdit;
    public final TextView nextButton;
    public final EditText codeEdit;
    public final TextView countdown;
    public final Button btnLogin;
    public final TextView userAgreement;
    public final TextView privacyAgreement;
    public final ProgressView progressView;

    public LoginMobileBinding(View root) {
        backIcon = root.findViewById(R.id.back_img);
        phoneEdit = root.findViewById(R.id.phone_edit);
        nextButton = root.findViewById(R.id.get_code);
        codeEdit = root.findViewById(R.id.code_edit);
        countdown = root.findViewById(R.id.left_time);
        btnLogin = root.findViewById(R.id.login);
        userAgreement = root.findViewById(R.id.user_agreement);
        privacyAgreement = root.findViewById(R.id.privacy_agreement);
        progressView = root.findViewById(R.id.progrssView);
    }
}
