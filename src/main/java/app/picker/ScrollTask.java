/*
 * Moves a WheelView toward a target offset in shrinking steps, one each time the timer runs it.
 * velocity starts as initialVelocity and holds the offset still to cover. Each run adds a tenth of
 * it (at least 1 px, with its sign) to totalScrollY, subtracts that step and posts message 1000.
 * The task stops and posts 3000 once the remainder is within 1 px, or when a non-looping wheel
 * would reach either end.
 */
package app.picker;

import com.dx.prilalia.view.pictimeview.WheelView;

import java.util.TimerTask;

/**
 * 平滑滚动任务：每次移动剩余偏移的10%，直到偏移归零
 */
public final class ScrollTask extends TimerTask {

    public final WheelView wheelView;
    public final int initialVelocity;
    /**
     * Integer.MAX_VALUE marks a velocity that has not been set yet; the first run copies
     * initialVelocity into it.
     */
    public int velocity = Integer.MAX_VALUE;
    public int step = 0;

    public ScrollTask(WheelView wheelView, int velocityY) {
        this.wheelView = wheelView;
        this.initialVelocity = velocityY;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            velocity = initialVelocity;
        }
        //step为velocity的10%（向零取整），带方向
        step = (int) ((float) velocity * 0.1f);
        if (step == 0) {
            if (velocity < 0) {
                //step为负数
                step = -1;
            } else {
                //step为正数
                step = 1;
            }
        }
        //剩余偏移已足够小，停止滚动
        if (Math.abs(velocity) <= 1) {
            wheelView.stopScroll();
            wheelView.handler.sendEmptyMessage(3000);
            return;
        }
        //偏移
        wheelView.totalScrollY = wheelView.totalScrollY + (float) step;
        //非循环滚动
        if (!wheelView.isLoop) {
            //条目高度
            float itemHeight = wheelView.itemHeight;
            //A1:最顶部
            float top = (float) (-wheelView.initPosition) * itemHeight;
            //A2:最底部
            float bottom = (float) (wheelView.getItemCount() - 1 - wheelView.initPosition) * itemHeight;
            //无法继续滑动
            if (wheelView.totalScrollY <= top || wheelView.totalScrollY >= bottom) {
                // Reaching or passing an end undoes this run's step, so the wheel rests where it
                // was before the step.
                wheelView.totalScrollY -= step;
                wheelView.stopScroll();
                wheelView.handler.sendEmptyMessage(3000);
                return;
            }
        }
        wheelView.handler.sendEmptyMessage(1000);

        // The remainder shrinks by the step taken, e.g. 25 becomes 23, and the next run steps 2
        // again.
        velocity -= step;
    }
}
