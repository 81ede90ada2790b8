package scrollview;

import android.view.View;

import app.refresh.RefreshFooter;
import wrapper.ScrollHelperBase;

public final class HeaderScrollHelper extends ScrollHelperBase implements RefreshFooter
{
    public HeaderScrollHelper(final View view) {
        super(view);
    }
}
