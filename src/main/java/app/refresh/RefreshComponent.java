/*
 * Callback contract for a pull-to-refresh component used with SmartRefreshLayout, which
 * RefreshFooter extends. A component is initialized with the layout, its height and the maximum
 * drag height. It then receives drag progress through onMoving, animation start and finish through
 * a LayoutProvider, and RefreshState transitions as old and new state pairs. onFinish hands an int
 * back to its caller.
 */
package app.refresh;

import android.view.View;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import app.listener.DispatchListener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * RefreshComponent - 下拉刷新组件抽象
 */

public interface RefreshComponent {

    /**
     * 获取当前组件的视图对象
     */
    View getView();

    /**
     * 获取样式
     */
    SpinnerStyle getSpinnerStyle();

    /**
     * 设置主题颜色
     *
     * @param colors 主题颜色
     */
    void setPrimaryColors(int... colors);

    /**
     * 初始化
     */
    void onInitialized(SmartRefreshLayout listener, int height, int maxDragHeight);

    /**
     * 移动时回调
     */
    void onMoving(boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);

    /**
     * 开始动画
     */
    void onStartAnimator(LayoutProvider layout, int footerHeight, int maxDragHeight);

    /**
     * 完成刷新
     * @param success true 表示成功, false 表示失败
     */
    int onFinish(LayoutProvider layout, boolean success);

    /**
     * 状态改变
     */
    void onStateChanged(SmartRefreshLayout layout, RefreshState oldState, RefreshState newState);

    /**
     * Horizontal counterpart of onMoving. It is given an x offset, a thumb width and a
     * DispatchListener.
     */
    void onHorizontalDrag(DispatchListener listener, int offsetX, int thumbWidth);
}
