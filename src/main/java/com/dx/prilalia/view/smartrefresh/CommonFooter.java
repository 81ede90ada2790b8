/*
 * Load-more footer built on the shared base. It inflates its own layout, starts with the title
 * hidden, and swaps between the arrow and the no-more-data text. While noMoreData is false, the
 * arrow reacts to state changes and onFinish returns the base delay. Once it is true, state
 * changes are ignored and onFinish returns 0. Theme colors are forwarded to the base only under
 * the FixedBehind spinner style.
 */
package com.dx.prilalia.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.prilalia.app.R;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class CommonFooter extends CommonAbstract<CommonFooter> implements RefreshFooter {

    /**
     * The default, success and failure texts are empty, so the title shows visible text only in
     * the no-more-data case.
     */
    public final String defaultText = "";
    public final String successText = "";
    public final String failureText = "";
    public final String noMoreDataText = "已经到底了~";
    public boolean noMoreData = false;

    public CommonFooter(Context context, AttributeSet attr) {
        super(context, attr, 0);
        View.inflate(context, R.layout.tx, this);

        arrowView = findViewById(R.id.iv_arrow);
        progressView = findViewById(R.id.iv_progress);
        titleView = findViewById(R.id.tv_title);

        arrowView.setImageResource(R.drawable.profile_travel);
        progressView.setImageResource(R.drawable.profile_travel);
        progressView.animate().setInterpolator(null);
        titleView.setVisibility(View.GONE);

        // In the layout editor the arrow is hidden and the progress image is shown. At runtime it
        // is the reverse, until the base starts the progress image.
        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }


    @CallSuper
    @Override
    public final int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // The base call stops and hides the progress image in both modes, before the mode check.
        super.onFinish(layout, success);
        if (!noMoreData) {
            // The title gets the empty result text and is hidden again, so nothing stays on screen
            // after a normal load.
            titleView.setText(success ? successText : failureText);
            titleView.setVisibility(GONE);
            return finishDuration;
        }
        return 0;
    }

    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        final View arrowView = this.arrowView;
        if (!noMoreData) {
            // The cases are RefreshState ordinal positions, so they depend on that enum's
            // declaration order.
            switch (newState.ordinal()) {
                case 0:
                case 2:
                    arrowView.setVisibility(VISIBLE);
                    arrowView.animate().rotation(180);
                    break;

                case 6:
                    arrowView.animate().rotation(0);
                    break;

                case 10:
                case 11:
                case 12:
                    arrowView.setVisibility(GONE);//隐藏箭头
                    break;

                default:
                    break;
            }
        }
    }


    @Override
    public final boolean setNoMoreData(boolean noMoreData) {
        // A repeated call with the same value changes nothing, and the method returns true either
        // way.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            final View arrowView = this.arrowView;
            if (noMoreData) {
                titleView.setVisibility(VISIBLE);
                titleView.setText(noMoreDataText);
                arrowView.setVisibility(GONE);
            } else {
                titleView.setVisibility(GONE);
                titleView.setText(defaultText);
                arrowView.setVisibility(View.VISIBLE);
            }
        }
        return true;
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        //仅在该样式下应用主题色
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            // The base constructor sets Translate, so this forwards nothing unless mSpinnerStyle
            // is changed to FixedBehind.
            super.setPrimaryColors(colors);
        }
    }
}
