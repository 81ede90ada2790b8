package refresh;

import android.content.Context;

import com.dx.prilalia.view.smartrefresh.CommonFooter;
import com.dx.prilalia.view.smartrefresh.CommonHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Sets up a list's pull-to-refresh layout: the app's header and footer, pull and load-more. */
public class RefreshHelper {

    /** Pull to refresh and load more both on. */
    public static void init(Context context, SmartRefreshLayout layout) {
        init(context, layout, true, true);
    }

    public static void init(Context context, SmartRefreshLayout layout, boolean enableRefresh, boolean enableLoadMore) {
        layout.setRefreshHeader(new CommonHeader(context, null));
        layout.setRefreshFooter(new CommonFooter(context, null));
        layout.setEnableRefresh(enableRefresh);
        layout.setEnableLoadMore(enableLoadMore);
    }
}
