/*
 * Adapts a view into a pull-to-refresh header, with SimpleComponent supplying all behaviour.
 */
package scrollview;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public final class FooterScrollHelper extends SimpleComponent implements RefreshHeader
{
    public FooterScrollHelper(final View view) {
        super(view);
    }
}
