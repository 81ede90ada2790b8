/*
 * Shows a warning screen whose text can come from the "message" intent extra and whose confirm
 * button gets ClickDispatcher mode 19. onCreate checks that each required view exists, builds an
 * AppConfig binding from the ones it keeps, and throws naming the first missing id. onKeyBack
 * returns true, so back presses are reported as handled.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilalia.app.BaseActivity;

import ui.click.ClickDispatcher;
import holders.AppConfig;
import views.ViewFinder;

public class CallWarnActivity extends BaseActivity {

    /**
     * Built in onCreate; messageView and confirmButton are read from it as TextViews.
     */
    public AppConfig binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492911, null, false);
        int missingId;
        // 查找布局中的必需控件,缺少时抛出异常
        lookup:
        {
            // The first two views are only checked for presence and are not passed to the binding.
            missingId = 2131298525;
            if ((ImageView) ViewFinder.findChildViewById(missingId, view) == null) {
                break lookup;
            }
            missingId = 2131298535;
            if ((TextView) ViewFinder.findChildViewById(missingId, view) == null) {
                break lookup;
            }
            missingId = 2131298537;
            TextView messageText = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (messageText == null) {
                break lookup;
            }
            missingId = 2131298538;
            View lineView = ViewFinder.findChildViewById(missingId, view);
            if (lineView == null) {
                break lookup;
            }
            missingId = 2131298539;
            TextView buttonText = (TextView) ViewFinder.findChildViewById(missingId, view);
            if (buttonText == null) {
                break lookup;
            }
            FrameLayout layout = (FrameLayout) view;
            // Argument order must match AppConfig's constructor; the leading 27 is passed through
            // as given.
            binding = new AppConfig(27, messageText, buttonText, layout, lineView);
            setContentView(layout);
            setFloatCarVisiable(false);
            String message = getIntent().getStringExtra("message");
            // When isNull reports the extra as missing, the layout's own text is left in place.
            if (!isNull(message)) { ((TextView) binding.messageView).setText(message); }
            ((TextView) binding.confirmButton).setOnClickListener(new ClickDispatcher(this, 19));
            return;
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Always returns true, so every back press is reported as handled by this screen.
     */
    @Override
    public final boolean onKeyBack() {
        return true;
    }
}
