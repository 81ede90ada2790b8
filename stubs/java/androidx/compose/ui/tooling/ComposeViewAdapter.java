/*
 * Stand-in for Compose ui-tooling's ComposeViewAdapter (androidx.compose.ui:ui-tooling, not served;
 * preview-only): a plain view that holds the preview's composition record and wraps the previewed
 * content without the tooling's inspection.
 */
package androidx.compose.ui.tooling;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public class ComposeViewAdapter extends FrameLayout {
    public final CompositionDataRecord slotTableRecord = new CompositionDataRecord();

    public ComposeViewAdapter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Composes the previewed content as it is. */
    public void WrapPreview(Function2<? super Composer, ? super Integer, ?> content, Composer composer, int changed) {
        content.invoke(composer, changed & 14);
    }
}
