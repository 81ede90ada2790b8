package app.refresh;

/*
 * Footer 接口
 */

public interface RefreshFooter extends RefreshComponent {

    /**
     * 设置是否没有更多数据
     *
     * @param noMoreData 是否没有更多数据
     */
    boolean setNoMoreData(boolean noMoreData);
}
