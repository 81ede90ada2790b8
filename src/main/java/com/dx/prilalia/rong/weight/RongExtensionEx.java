/*
 * Adds a common-words container to the Rong input extension. Both constructors look it up by id
 * through the root view, and setCommonWords replaces its content with one view.
 */
package com.dx.prilalia.rong.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.prilalia.app.R;

import io.rong.imkit.conversation.extension.RongExtension;

public class RongExtensionEx extends RongExtension {

    private RelativeLayout mCommonWordsContainer;

    public RongExtensionEx(Context context) {
        super(context);
        mCommonWordsContainer = (RelativeLayout) getRootView().findViewById(R.id.common_words_container);
    }

    public RongExtensionEx(Context context, AttributeSet attrs) {
        // The common-words container is looked up by both constructors. It is needed before
        // setCommonWords is called.
        super(context, attrs);
        mCommonWordsContainer = (RelativeLayout) getRootView().findViewById(R.id.common_words_container);
    }

    public RelativeLayout getmCommonWordsContainer() {
        return mCommonWordsContainer;
    }

    public void setCommonWords(View view) {
        // Old children are removed first, so at most one view is shown, and passing null just
        // empties the container.
        mCommonWordsContainer.removeAllViews();
        if (view != null) {
            mCommonWordsContainer.addView(view);
        }
    }
}
