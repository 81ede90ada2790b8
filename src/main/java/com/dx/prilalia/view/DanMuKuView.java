/*
 * A transparent RelativeLayout that drives a danmaku scroll loop from its own onDraw and requests
 * another frame each time. While the VoiceDanmuActivity behind the controller allows it, each
 * frame shifts every child left by the distance scrolled since the last frame. It also removes a
 * child that has left the screen and asks the activity to add an item after the last one in any of
 * four rows. Timing, speed, row offsets, item width and the view pool all live on that activity.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.activity.VoiceDanmuActivity;
import com.dx.prilalia.model.DanMuData;
import com.dx.prilalia.util.MultiTypeHandler;

import app.emoji.picker.DanmakuController;

public class DanMuKuView extends RelativeLayout {
    public DanmakuController danmakuController;

    public DanMuKuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // RelativeLayout默认可能不会调用onDraw，需要设置为false才会调用
        setWillNotDraw(false);
        // 确保背景透明
        setBackgroundColor(Color.TRANSPARENT);
        Log.w("mlp", "init: setWillNotDraw");
    }

    public DanMuKuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // RelativeLayout默认可能不会调用onDraw，需要设置为false才会调用
        setWillNotDraw(false);
        // 确保背景透明
        setBackgroundColor(Color.TRANSPARENT);
        Log.w("mlp", "init: setWillNotDraw");
    }

    /**
     * The controller must be a MultiTypeHandler whose object is a VoiceDanmuActivity, because
     * onDraw casts it that way; until one is set, onDraw adds nothing and schedules no further
     * frames.
     */
    public void setDanmakuController(DanmakuController controller) {
        this.danmakuController = controller;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        DanmakuController controller = this.danmakuController;
        if (controller != null) {
            // 每一帧移动弹幕，移除移出屏幕的弹幕，并在各行末尾补充新弹幕
            VoiceDanmuActivity activity = (VoiceDanmuActivity) ((MultiTypeHandler) controller).object;
            // Movement happens only while runState is negative; otherwise the frame is skipped but
            // the next one is still requested at the end.
            if (activity.runState < 0) {
                long now = SystemClock.elapsedRealtime();
                // Nothing moves during the first 500 ms after lastResumeTime.
                if (now - activity.lastResumeTime >= 500L) {
                    long lastFrameTime = activity.lastFrameTime;
                    // The first frame only records its time, since there is no earlier frame to
                    // measure a delta from.
                    if (lastFrameTime == 0L) {
                        activity.lastFrameTime = now;
                    } else {
                        int frameDelta = (int) (now - lastFrameTime);
                        // A gap longer than one second only resets the clock, so items do not jump
                        // by the whole gap.
                        if (frameDelta > 1000) {
                            activity.lastFrameTime = now;
                        } else {
                            // Distance comes from the total elapsed time, and offset is its change
                            // since the last frame, so rounding never builds up. With speed 0.2,
                            // elapsedTime 1000 and a 16 ms frame, distance is (int)(1016 × 0.2 +
                            // 0.5) = 203; if lastDistance was 200, the items move 3 px.
                            int distance = (int) ((activity.elapsedTime += frameDelta) * activity.speed + 0.5F);
                            int offset = distance - activity.lastDistance;
                            activity.lastDistance = distance;
                            activity.lastFrameTime = now;
                            int childCount = ((DanMuKuView) activity.binding.quaternary).getChildCount();
                            // removeIndex keeps only the last child found past the left edge, so
                            // at most one child is removed per frame; the four rowRight values
                            // hold the largest left position seen in each row.
                            int removeIndex = -1;
                            int rowRight0 = 0;
                            int rowRight1 = 0;
                            int rowRight2 = 0;
                            int rowRight3 = 0;
                            for (int index = 0; index < childCount; index++) {
                                View child = ((DanMuKuView) activity.binding.quaternary).getChildAt(index);
                                DanMuData data = (DanMuData) child.getTag(2131296278);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) child.getLayoutParams();
                                int leftMargin;
                                int currentX;
                                int topMargin;
                                // 100000 表示尚未记录虚拟位置
                                if (data.isStop_move()) {
                                    leftMargin = layoutParams.leftMargin;
                                    int virtualX = data.getVirtualX();
                                    if (virtualX == 100000) {
                                        currentX = layoutParams.leftMargin - offset;
                                        topMargin = layoutParams.topMargin;
                                        data.setVirtualX(currentX);
                                    } else {
                                        currentX = virtualX - offset;
                                        if (currentX > 0 - activity.itemWidth) {
                                            data.setVirtualX(currentX);
                                        }
                                        topMargin = layoutParams.topMargin;
                                    }
                                } else {
                                    // A moving item shifts its real margin by offset and, once it
                                    // has a virtual x, keeps that in step too.
                                    currentX = data.getVirtualX();
                                    if (currentX != 100000) {
                                        currentX -= offset;
                                        data.setVirtualX(currentX);
                                    }
                                    leftMargin = layoutParams.leftMargin - offset;
                                    topMargin = layoutParams.topMargin;
                                    layoutParams.leftMargin = leftMargin;
                                    child.setLayoutParams(layoutParams);
                                }
                                if (leftMargin < 0 - activity.itemWidth) {
                                    removeIndex = index;
                                }
                                // For the row scan, a recorded virtual x replaces the real margin,
                                // so a row with a stopped item is refilled as if that item had
                                // kept moving.
                                if (currentX != 100000) {
                                    leftMargin = currentX;
                                }
                                // Rows are told apart by topMargin: 0 for row 0 and rowOffset1 to
                                // rowOffset3 for rows 1 to 3; a child with any other topMargin
                                // takes no part in refilling.
                                if (topMargin == 0) {
                                    if (leftMargin > rowRight0) {
                                        rowRight0 = leftMargin;
                                    }
                                } else if (topMargin == activity.rowOffset1) {
                                    if (leftMargin > rowRight1) {
                                        rowRight1 = leftMargin;
                                    }
                                } else if (topMargin == activity.rowOffset2) {
                                    if (leftMargin > rowRight2) {
                                        rowRight2 = leftMargin;
                                    }
                                } else if (topMargin == activity.rowOffset3 && leftMargin > rowRight3) {
                                    rowRight3 = leftMargin;
                                }
                            }
                            if (removeIndex >= 0) {
                                View child = ((DanMuKuView) activity.binding.quaternary).getChildAt(removeIndex);
                                // Any Lottie animation in the item is cancelled before the view
                                // goes back to the pool for reuse.
                                LottieAnimationView animationView = (LottieAnimationView) child.findViewById(2131296407);
                                if (animationView != null) {
                                    animationView.cancelAnimation();
                                }
                                ((DanMuKuView) activity.binding.quaternary).removeViewAt(removeIndex);
                                activity.pool.release(child);
                            }
                            // A row gets a new item, placed itemWidth to the right of its
                            // rightmost one, once that position is above 0 and below screenWidth.
                            // With itemWidth 300 and screenWidth 1080, a rightmost item at 900
                            // adds one at 1200. A row whose rightmost position is 0 or less,
                            // including an empty row, is not refilled.
                            if (childCount > 0 && rowRight0 > 0 && rowRight0 < activity.screenWidth) {
                                activity.addItem(++activity.index, 0, rowRight0 + activity.itemWidth);
                            }
                            if (childCount > 0 && rowRight1 > 0 && rowRight1 < activity.screenWidth) {
                                activity.addItem(++activity.index, 1, rowRight1 + activity.itemWidth);
                            }
                            if (childCount > 0 && rowRight2 > 0 && rowRight2 < activity.screenWidth) {
                                activity.addItem(++activity.index, 2, rowRight2 + activity.itemWidth);
                            }
                            if (childCount > 0 && rowRight3 > 0 && rowRight3 < activity.screenWidth) {
                                activity.addItem(++activity.index, 3, rowRight3 + activity.itemWidth);
                            }
                        }
                    }
                }
            }
            // Requesting the next frame here keeps onDraw running every frame as long as a
            // controller is set, even while runState holds movement.
            postInvalidateOnAnimation();
        }
    }
}
