/*
 * Image view used as a spinner. showLoading rotates it to 36000 degrees over 100 seconds with
 * linear timing, which is one turn per second. Because the target rotation is absolute,
 * hideLoading must reset it to 0 before a later spin has any distance left to turn.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.prilalia.app.R;

public class ProgressView extends AppCompatImageView {
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void showLoading() {
        setVisibility(View.VISIBLE);
        setImageResource(R.mipmap.loading_view2);
        animate().setInterpolator(null);
        animate().rotation(36000).setDuration(100000);
    }

    public final void hideLoading(){
        animate().rotation(0).setDuration(0);
        setVisibility(View.GONE);
    }
}
