package app.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.ProgressView;

/**
 * The view binding of the social-media dialog: the chosen app (icon, name, arrow), the link input,
 * the app list and the dialog's buttons. Views the caller only checks for are not kept.
 */
public final class SocialAppBinding {
    public final ConstraintLayout root;
    public final View appIcon, appName, arrowIcon, cancelButton, closeButton, confirmButton, urlInput,
            progressView, appList, titleText, selectArea, linkInput;

    public SocialAppBinding(ConstraintLayout root, ImageView appIcon, TextView appName, ImageView arrowIcon,
                            TextView cancelButton, ImageView closeButton, Button confirmButton, EditText urlInput,
                            ProgressView progressView, RecyclerView appList, TextView titleText, View selectArea,
                            View spacer, View bottomSpacer) {
        this.root = root;
        this.appIcon = appIcon;
        this.appName = appName;
        this.arrowIcon = arrowIcon;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.urlInput = urlInput;
        this.linkInput = urlInput;
        this.progressView = progressView;
        this.appList = appList;
        this.titleText = titleText;
        this.selectArea = selectArea;
    }
}
