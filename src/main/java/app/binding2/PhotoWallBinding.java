package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.R;

/**
 * Views of the logged-out landing page (activity_photowall): the scrolling photo list, the
 * one-key login button, the agreement row with its check box and links, and the phone login link.
 */
public final class PhotoWallBinding {
    public final RecyclerView photoList;
    public final Button button;
    public final LinearLayout linearLayout;
    public final CheckBox cbAgree;
    public final TextView userAgreement;
    public final TextView privacyAgreement;
    public final TextView otherLogin;

    public PhotoWallBinding(View root) {
        photoList = root.findViewById(R.id.photos_rv);
        button = root.findViewById(R.id.onekey_login);
        linearLayout = root.findViewById(R.id.agreement_lay);
        cbAgree = root.findViewById(R.id.check_box);
        userAgreement = root.findViewById(R.id.user_agreement);
        privacyAgreement = root.findViewById(R.id.privacy_agreement);
        otherLogin = root.findViewById(R.id.login);
    }
}
