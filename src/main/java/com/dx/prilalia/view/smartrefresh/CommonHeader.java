/*
 * Refresh header that shows frame images on its arrow view. While the user drags, the drag percent
 * picks one of seven frames. State changes switch the arrow and progress visibility and start a
 * short scale animation. It sets no titleView, so the base's text color step is skipped. Starting
 * and stopping the progress image comes from the shared base class.
 */
package com.dx.prilalia.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.prilalia.app.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import callback.CallRequestCallback;

public class CommonHeader extends CommonAbstract<CommonHeader> implements RefreshHeader {

    public CommonHeader(Context context, AttributeSet attr) {
        super(context, attr, 0);
        View.inflate(context, R.layout.profile_businesscard, this);

        arrowView = findViewById(R.id.iv_arrow);
        progressView = findViewById(R.id.iv_progress);

        arrowView.setImageResource(R.drawable.profile_usercard);
        progressView.setImageResource(R.drawable.profile_usercard);
        // A null interpolator makes the property animations on both images run linearly.
        arrowView.animate().setInterpolator(null);
        progressView.animate().setInterpolator(null);
    }


    @Override
    public final void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        final View arrowView = this.arrowView;
        // The cases are RefreshState ordinals, so they follow that enum's declaration order.
        switch (newState.ordinal()) {
            case 0:
            case 1:
                arrowView.setVisibility(VISIBLE);
                progressView.setVisibility(GONE);
                break;

            case 5:
                // Grows the arrow to 130% over 100 ms. The listener is given the code 2, this
                // header and the arrow.
                arrowView.animate().scaleX(1.3f).scaleY(1.3f)
                        .setDuration(100)
                        .setListener(new CallRequestCallback(2, this, arrowView));
                break;

            case 7:
                arrowView.animate().rotation(0);
                break;

            case 9:
            case 11:
            case 12:
                arrowView.setVisibility(GONE);//隐藏箭头
                break;

            default:
                break;
        }
    }

    @Override
    public final void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // After the base call, frames are picked only while the finger drags; movement after
        // release leaves the current frame in place.
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        if (isDragging) {
            // Below 0.5 the arrow is hidden instead of showing a frame.
            if (percent >= 0 && percent < 0.5) {
                if (arrowView.getVisibility() != GONE) {
                    arrowView.setVisibility(GONE);//隐藏箭头
                }
                return;
            }
            // From 0.5 to 0.92, bands of 0.07 pick the frames. For example, percent 0.66 falls in
            // [0.64, 0.71) and shows profile_usercard3.
            if (percent >= 0.5 && percent < 0.57) {
                if (arrowView.getVisibility() != VISIBLE) {
                    arrowView.setVisibility(VISIBLE);
                }
                arrowView.setImageResource(R.drawable.profile_usercard1);
                return;
            }
            // Shows the arrow again if it is hidden in this range, because the band checks below
            // do not.
            if (percent >= 0.57 && percent < 0.92 && arrowView.getVisibility() != VISIBLE) {
                arrowView.setVisibility(VISIBLE);
            }
            if (percent >= 0.57 && percent < 0.64) {
                arrowView.setImageResource(R.drawable.profile_usercard2);
                return;
            }
            if (percent >= 0.64 && percent < 0.71) {
                arrowView.setImageResource(R.drawable.profile_usercard3);
                return;
            }

            if (percent >= 0.71 && percent < 0.78) {
                arrowView.setImageResource(R.drawable.profile_usercard4);
                return;
            }
            if (percent >= 0.78 && percent < 0.85) {
                arrowView.setImageResource(R.drawable.profile_usercard5);
                return;
            }
            if (percent >= 0.85 && percent < 0.92) {
                arrowView.setImageResource(R.drawable.profile_usercard6);
                return;
            }
            // The last frame covers 0.92 up to 1. At 1 or above, or below 0, no band matches and
            // the image stays as it was.
            if (percent >= 0.92 && percent < 1) {
                if (arrowView.getVisibility() != VISIBLE) {
                    arrowView.setVisibility(VISIBLE);
                }
                arrowView.setImageResource(R.drawable.profile_usercard7);
            }
        }
    }

}
