package refresh;

import android.content.Context;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Sets up a list's pull-to-refresh layout: the classic header and footer, pull and load-more. */
public class RefreshHelper {

    /** Pull to refresh and load more both on. */
    public static void init(Context context, SmartRefreshLayout layout) {
        init(context, layout, true, true);
    }

    public static void init(Context context, SmartRefreshLayout layout, boolean enableRefresh, boolean enableLoadMore) {
        layout.setRefreshHeader(new ClassicsHeader(context));
        layout.setRefreshFooter(new ClassicsFooter(context));
        layout.setEnableRefresh(enableRefresh);
        layout.setEnableLoadMore(enableLoadMore);
    }
}
