/*
 * Shows the VIP screen. onCreate checks that each required view in the layout exists and wraps
 * four of them in a PickerActionCallback. It then passes binding.primary to setStatusBarHeight,
 * wires the back image, and adds a VipFragment to the container. It also computes contentHeight
 * from the screen width: an image height at a 690:204 ratio plus 44dp.
 */
package com.prilalia.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.util.AppUtils;
import com.mobile.auth.R;

import app.binding2.PickerActionCallback;
import ui.click.ClickDispatcher;
import viewutil.ViewLookup;
import app.ui.vip.VipFragment;

public class VipActivity extends BaseActivity {

    public PickerActionCallback binding;
    public int contentHeight;

    /**
     * Starts the screen with no extras, and onCreate reads none.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context,VipActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final void setStatusBar() {
        // Does not call super. The transparent bar with LAYOUT_FULLSCREEN lets the layout draw
        // behind the status bar.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,true));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131493048, null, false);
        // missingId tracks the ID about to be looked up, so the final throw names the first view
        // found missing.
        int missingId = R.id.container;
        if ((FrameLayout) ViewLookup.findViewByIdRecursive(R.id.container, view) != null) {
            missingId = 2131297196;
            if ((TextView) ViewLookup.findViewByIdRecursive(2131297196, view) != null) {
                missingId = 2131298415;
                View view1 = ViewLookup.findViewByIdRecursive(2131298415, view);
                if (view1 != null) {
                    missingId = 2131298525;
                    View view2 = ViewLookup.findViewByIdRecursive(2131298525, view);
                    if (view2 != null) {
                        missingId = com.dtf.face.verify.R.id.title_back;
                        ImageView view3 = (ImageView) ViewLookup.findViewByIdRecursive(com.dtf.face.verify.R.id.title_back, view);
                        if (view3 != null) {
                            missingId = 2131298612;
                            if ((TextView) ViewLookup.findViewByIdRecursive(2131298612, view) != null) {
                                missingId = 2131298669;
                                View view4 = ViewLookup.findViewByIdRecursive(2131298669, view);
                                if (view4 != null) {
                                    ConstraintLayout layout = (ConstraintLayout) view;
                                    // Only four looked-up views are kept. The container and two
                                    // TextViews are checked for presence but not stored.
                                    binding = new PickerActionCallback(layout, view1, view2, view3, view4);
                                    setContentView(layout);

                                    setStatusBarHeight((View) binding.primary);

                                    ((ImageView)binding.tertiary).setOnClickListener(new ClickDispatcher(this,28));

                                    int deviceWidth = getResources().getDisplayMetrics().widthPixels; // 获取当前屏幕总宽度(单位:像素)
                                    // 屏幕宽度减去 30dp 后按 690:204 的比例计算图片高度
                                    int imageHeight = (deviceWidth - AppUtils.dpToPx(mappContext, 30.0F)) * 204 / 690;
                                    // Example: on a 1080-pixel-wide screen where 30dp converts to
                                    // 90 pixels, (1080 - 90) * 204 / 690 = 292 after integer
                                    // division, so contentHeight is 292 plus 44dp in pixels.
                                    // Multiplying before dividing avoids losing precision, and 990
                                    // * 204 = 201960 fits easily in an int.
                                    contentHeight = AppUtils.dpToPx(mappContext, 44.0F) + imageHeight;

                                    VipFragment vipFragment = new VipFragment();
                                    FragmentManager fragmentManager = getSupportFragmentManager();
                                    // The fragment goes into R.id.container, the FrameLayout
                                    // checked first above.
                                    fragmentManager.beginTransaction().add(R.id.container, vipFragment).commit();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
