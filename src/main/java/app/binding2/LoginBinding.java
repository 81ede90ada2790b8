package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.dx.prilalia.view.ProgressView;
import com.prilalia.app.R;

/**
 * Views of the login page (activity_login): phone and code fields, the send-code and login
 * buttons, and the loading view.
 */
public final class LoginBinding {
    public final EditText phoneInput;
    public final EditText codeInput;
    public final Button sendCode;
    public final Button login;
    public final ProgressView progressView;

    public LoginBinding(View root) {
        phoneInput = root.findViewById(R.id.edit_phone);
        codeInput = root.findViewById(R.id.edit_code);
        sendCode = root.findViewById(R.id.get_code);
        login = root.findViewById(R.id.login);
        progressView = root.findViewById(R.id.progrssView);
    }
}
