package scrollview;

import android.view.View;

import refresh.RefreshHeader;
import wrapper.ScrollHelperBase;

public final class FooterScrollHelper extends ScrollHelperBase implements RefreshHeader
{
    public FooterScrollHelper(final View view) {
        super(view);
    }
}
