/*
 * Adapts a view into a pull-to-refresh footer, with SimpleComponent supplying all behaviour.
 */
package scrollview;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public final class HeaderScrollHelper extends SimpleComponent implements RefreshFooter
{
    public HeaderScrollHelper(final View view) {
        super(view);
    }
}
