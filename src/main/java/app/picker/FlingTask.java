/*
 * Moves a WheelView by a decaying velocity, one step each time the timer runs it. The first run
 * takes the initial velocity, clamped to ±2000. Each later run subtracts velocity*10/1000 pixels
 * from the wheel's totalScrollY, moves velocity 20 closer to zero and posts message 1000 to the
 * wheel's handler. Once |velocity| is 20 or less it stops the scroll and posts 2000 instead. All
 * position state lives in the wheel and is changed here on the timer's thread.
 */
package app.picker;

import com.dx.prilalia.view.pictimeview.WheelView;

import java.util.TimerTask;

/**
 * 惯性滚动任务：速度逐次衰减，直到停止
 */
public final class FlingTask extends TimerTask {

    public final WheelView wheelView;
    public final float initialVelocity;
    /**
     * Integer.MAX_VALUE marks a velocity that has not been set yet; the first run replaces it.
     */
    public float velocity = Integer.MAX_VALUE;

    public FlingTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        this.initialVelocity = velocityY;
    }

    @Override
    public final void run() {
        //速度初始化
        if (velocity == Integer.MAX_VALUE) {
            float y = this.initialVelocity;
            if (Math.abs(y) > 2000.0f) {
                if (y > 0.0f) {
                    velocity = 2000.0f;
                } else {
                    velocity = -2000.0f;
                }
            } else {
                velocity = y;
            }
        }
        //速度太低，停止滚动
        if (Math.abs(velocity) >= 0.0f && Math.abs(velocity) <= 20.0f) {
            wheelView.stopScroll();
            wheelView.handler.sendEmptyMessage(2000);
            return;
        }
        // Pixel step for this run, cut toward zero: a velocity of 1500 moves 15 px, and the next
        // run at 1480 moves 14 px.
        int i = (int) ((velocity * 10.0f) / 1000.0f);
        //累计偏移
        wheelView.totalScrollY -= (float) i;
        //非循环滚动
        if (!wheelView.isLoop) {
            float dist = wheelView.itemHeight;
            //A1:最顶部
            float top = (float) (-wheelView.initPosition) * dist;
            //A2:最底部
            float bottom = (float) (wheelView.getItemCount() - 1 - wheelView.initPosition) * dist;
            //A1. 刚滚过A1
            if (wheelView.totalScrollY - dist * 0.25 < top) {
                // Within a quarter item of an end, that limit becomes the position before this
                // step (totalScrollY + i), so the check below snaps back to it when the step went
                // past.
                top = wheelView.totalScrollY + (float) i;
            }
            //A2. 刚滚过A2
            else if (wheelView.totalScrollY + dist * 0.25 > bottom) {
                bottom = wheelView.totalScrollY + (float) i;
            }
            //A1. 滚到A1
            if (wheelView.totalScrollY <= top) {
                // At an end the position is clamped and velocity set to 40 away from it; the decay
                // below makes that 20, so the following run stops.
                velocity = 40.0f;
                wheelView.totalScrollY = (int) top;
            }
            //A2. 滚到A2
            else if (wheelView.totalScrollY >= bottom) {
                wheelView.totalScrollY = (int) bottom;
                velocity = -40.0f;
            }
        }
        if (velocity < 0.0f) {
            velocity += 20.0f;
        } else {
            velocity -= 20.0f;
        }
        wheelView.handler.sendEmptyMessage(1000);
    }
}
