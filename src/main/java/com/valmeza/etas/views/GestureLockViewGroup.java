/*
 * Lays out a square grid of GestureCell children and turns a touch drag into an ordered list of
 * 1-based cell ids, then hands the finished list to the hosting GestureLockActivity for enrollment
 * or verification. onMeasure builds the cells once, and dispatchDraw, onTouchEvent and setPattern
 * all iterate the cell array, so they rely on that first measure pass. During a drag, onTouchEvent
 * fills selectedIds and touchPoint, and setPattern recolors the cells and the path paint.
 * dispatchDraw reads the same state to draw connecting segments plus a trailing segment to the
 * finger. On ACTION_UP the listener must be a TaskRouter whose object is a GestureLockActivity,
 * and that activity's fields decide which prompt is reported.
 */
package com.valmeza.etas.views;

import app.callback.TaskRunnable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import account.listeners.AuthHolder;

import app.auth.ui.GesturePrompt;

import app.util2.TaskRouter;

import app.util4.Mappings;

import widget.GestureCell;
import widget.Listener;
import widget.PatternStatus;

import com.valmeza.etas.R;
import com.valmeza.etas.activity.GestureLockActivity;

import java.util.ArrayList;

public class GestureLockViewGroup extends RelativeLayout {
    /**
     * When true, segments join the cell positions directly and the stroke width comes from the
     * inner circle size. When false, each segment is clipped by the outer circle radius and the
     * width comes from outerCircleBorderWidth.
     */
    public boolean pathInCircle;
    /**
     * Only the first enrollment entry is checked against this; the confirmation and verification
     * branches accept any non-empty selection.
     */
    private final int MINIMUM_PASSWORD_LENGTH = 4;
    /**
     * Ratio of a cell's side to its margin, used in onMeasure both to size the cells and to derive
     * the gaps so the grid fills the measured width.
     */
    public final double spacingRate = 1.4d;
    public int unselectInnerCircleColor;
    public int unselectOuterCircleColor;
    public int unselectOuterCircleBorderColor;
    public int selectInnerCircleColor;
    public int selectOuterCircleColor;
    public int selectOuterCircleBorderColor;
    public int wrongInnerCircleColor;
    public int wrongOuterCircleColor;
    public int wrongOuterCircleBorderColor;
    /**
     * The initializer defaults (0.2, 5 and 5) are replaced by XML attributes when given; all three
     * feed the stroke width in onMeasure, and the first two are pushed to each cell.
     */
    public float innerCircleRadiusRate;
    public float outerCircleBorderWidth;
    public float pathWidthRate;
    // 保存所有的GestureCell
    public GestureCell[] cells;
    // 每个GestureCell的边长
    public int cellSize;
    // 宫格数
    public int gridSize;
    // 用于绘制的画笔
    public final Paint pathPaint;
    // 是否展示路径
    public boolean showPath;
    // 当前触摸点的坐标
    public final Point touchPoint;
    // 保存选中的GestureCell
    public final ArrayList<Integer> selectedIds;
    public final Path path;
    public Listener patternListener;
    public boolean touchMoved;
    /**
     * Status last applied by setPattern; dispatchDraw skips the path while it is DEFAULT, so a
     * fresh touch-down hides the previous lines.
     */
    public PatternStatus patternStatus;
    public PatternStatus displayStatus;
    /**
     * True between gestures; together with touchMoved it gates the trailing segment to the finger
     * in dispatchDraw.
     */
    public boolean pathFinished;

    public final Handler handler;
    public final TaskRunnable resetRunnable;
    /**
     * Cancels any pending resetRunnable before posting a new one, so repeated calls leave a single
     * reset queued, due delayMillis after the latest call. It posts through the View's own message
     * queue rather than the handler field.
     */
    public final void resetWithDelay(long delayMillis) {
        displayStatus = PatternStatus.DEFAULT;
        removeCallbacks(resetRunnable);
        postDelayed(resetRunnable, delayMillis);
    }

    {
        // Runs right after the RelativeLayout super constructor and before the constructor body,
        // so getResources() is available; these colors and sizes are the fallbacks for the styled
        // attributes read next.
        innerCircleRadiusRate = 0.2f;
        outerCircleBorderWidth = 5.0f;
        pathWidthRate = 5f;
        pathInCircle = false;
        touchPoint = new Point();
        gridSize = 3;
        showPath = true;
        selectedIds = new ArrayList<Integer>();
        touchMoved = false;
        pathFinished = true;
        unselectInnerCircleColor = getResources().getColor(R.color.gesture_unselect_inner_circle_color);
        unselectOuterCircleColor = getResources().getColor(R.color.gesture_unselect_outer_circle_color);
        unselectOuterCircleBorderColor = getResources().getColor(R.color.gesture_unselect_outer_circle_border_color);

        selectInnerCircleColor = getResources().getColor(R.color.gesture_select_inner_circle_color);
        selectOuterCircleColor = getResources().getColor(R.color.gesture_select_outer_circle_color);
        selectOuterCircleBorderColor = getResources().getColor(R.color.gesture_select_outer_circle_border_color);

        wrongInnerCircleColor = getResources().getColor(R.color.gesture_wrong_inner_circle_color);
        wrongOuterCircleColor = getResources().getColor(R.color.gesture_wrong_outer_circle_color);
        wrongOuterCircleBorderColor = getResources().getColor(R.color.gesture_wrong_outer_circle_border_color);
        handler = new Handler();
        // Kept as one instance because removeCallbacks matches by reference; resetWithDelay and
        // ACTION_DOWN both cancel it that way.
        resetRunnable = new TaskRunnable(this, 6);
    }

    public GestureLockViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Each attribute falls back to the value already set by the initializer, so a layout can
        // override any subset; the TypedArray is recycled once every value is read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GestureLockViewGroup);
        selectInnerCircleColor = ta.getColor(R.styleable.GestureLockViewGroup_select_inner_circle_color, this.selectInnerCircleColor);
        selectOuterCircleColor = ta.getColor(R.styleable.GestureLockViewGroup_select_outer_circle_color, this.selectOuterCircleColor);
        selectOuterCircleBorderColor = ta.getColor(R.styleable.GestureLockViewGroup_select_outer_circle_border_color, this.selectOuterCircleBorderColor);

        unselectInnerCircleColor = ta.getColor(R.styleable.GestureLockViewGroup_unselect_inner_circle_color, this.unselectInnerCircleColor);
        unselectOuterCircleColor = ta.getColor(R.styleable.GestureLockViewGroup_unselect_outer_circle_color, this.unselectOuterCircleColor);
        unselectOuterCircleBorderColor = ta.getColor(R.styleable.GestureLockViewGroup_unselect_outer_circle_border_color, this.unselectOuterCircleBorderColor);

        wrongInnerCircleColor = ta.getColor(R.styleable.GestureLockViewGroup_wrong_inner_circle_color, this.wrongInnerCircleColor);
        wrongOuterCircleColor = ta.getColor(R.styleable.GestureLockViewGroup_wrong_outer_circle_color, this.wrongOuterCircleColor);
        wrongOuterCircleBorderColor = ta.getColor(R.styleable.GestureLockViewGroup_wrong_outer_circle_border_color, this.wrongOuterCircleBorderColor);

        innerCircleRadiusRate = ta.getFloat(R.styleable.GestureLockViewGroup_inner_circle_radius_rate, innerCircleRadiusRate);
        // getDimension returns pixels for an XML dimension, while the 5.0 fallback is used as raw
        // pixels.
        outerCircleBorderWidth = ta.getDimension(R.styleable.GestureLockViewGroup_outer_circle_border_width, outerCircleBorderWidth);

        pathWidthRate = ta.getFloat(R.styleable.GestureLockViewGroup_path_width_rate, pathWidthRate);
        pathInCircle = ta.getBoolean(R.styleable.GestureLockViewGroup_path_in_circle, pathInCircle);
        // Read only here and used once, when onMeasure allocates the cells, so changing gridSize
        // later does not rebuild the grid.
        gridSize = ta.getInt(R.styleable.GestureLockViewGroup_gesture_grid_size, gridSize);

        ta.recycle();

        // Round caps and joins keep consecutive segments looking continuous. The stroke width is
        // set in onMeasure once the cell size is known, and the color is set in setPattern.
        pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);

        path = new Path();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // Children draw first, so the path lines below land on top of the cells.
        super.dispatchDraw(canvas);
        // 绘制GestureCell
        for (GestureCell gestureCell : cells) {
            // Asks every cell to redraw so color fields changed directly in onTouchEvent or
            // setPattern show up.
            gestureCell.invalidate();
        }
        if (showPath && patternStatus != PatternStatus.DEFAULT && selectedIds.isEmpty() == false) {
            // Ids are 1-based (set in onMeasure as index + 1), hence the minus one when indexing
            // cells.
            GestureCell lastCell = cells[selectedIds.get(0) - 1];
            for (int i = 1; i < selectedIds.size(); ++i) {
                GestureCell cell = cells[selectedIds.get(i) - 1];
                if (pathInCircle) {
                    canvas.drawLine(lastCell.getX(), lastCell.getY(), cell.getX(), cell.getY(), pathPaint);
                } else {//圈外的路径，需要计算其实点与终点
                    float x1 = cell.getX();
                    float y1 = cell.getY();
                    float x0 = lastCell.getX();
                    float y0 = lastCell.getY();
                    // Each segment is shortened by the outer circle radius at both ends. For
                    // points (0,0) and (300,400) with radius 50, d is 500 and wr is 0.1, so the
                    // line runs from (30,40) to (270,360).
                    float d = (float) Math.sqrt(Math.pow(Math.abs(x1 - x0), 2) + Math.pow(Math.abs(y1 - y0), 2));
                    float wr = (float) lastCell.getOuterCircleRadius() / d;
                    float sx = x0 + (x1 - x0) * wr;
                    float sy = y0 + (y1 - y0) * wr;
                    float ex = x0 + ((d - (float) lastCell.getOuterCircleRadius()) / d) * (x1 - x0);
                    float ey = y0 + ((d - (float) lastCell.getOuterCircleRadius()) / d) * (y1 - y0);
                    canvas.drawLine(sx, sy, ex, ey, pathPaint);
                }
                // Advance so the next segment starts at this cell.
                lastCell = cell;
            }
            // The trailing segment from the last selected cell to the finger is shown only after a
            // move and before the gesture ends.
            if (touchMoved && pathFinished == false) {
                Point point = touchPoint;
                if (pathInCircle) {
                    canvas.drawLine(lastCell.getX(), lastCell.getY(), point.x, point.y, pathPaint);
                } else {
                    float dx = point.x;
                    float dy = point.y;
                    float sx = lastCell.getX();
                    float sy = lastCell.getY();
                    float d = (float) Math.sqrt(Math.pow(Math.abs(dx - sx), 2) + Math.pow(Math.abs(dy - sy), 2));
                    // Skipped while the finger is still inside the last cell's outer radius, which
                    // also keeps d above zero before the division.
                    if(d>lastCell.getOuterCircleRadius()) {
                        float r = (float) lastCell.getOuterCircleRadius() / d;
                        float ex = sx + ((dx - sx) * r);
                        float ey = sy + r * (dy - sy);
                        canvas.drawLine(ex, ey, dx, dy, pathPaint);
                    }
                }
            }
        }
    }



    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        int viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Cells are created only on the first measure pass and reused afterwards, so the cell size
        // reflects the width of that first pass.
        if (cells == null) {
            cells = new GestureCell[gridSize * gridSize];
            // With spacingRate 1.4 and gridSize 3, a 1080 px width gives 1080 × 1.4 / (2.4 × 3 +
            // 1) = 1512 / 8.2 ≈ 184 px per cell. The margin is (int)(184 / 1.4) = 131 px, so a row
            // takes 131 + 3 × (184 + 131) = 1076 px.
            cellSize = (int) (viewWidth * spacingRate / ((spacingRate + 1) * gridSize + 1));
            int cellBorderHalf = (int) (cellSize / spacingRate);
            if (pathInCircle) {//圈内路径宽度
                // With the default 5 px border, rate 0.2, width rate 5 and a 184 px cell, this
                // gives (179 / 2) × 0.2 × 5 = 89.5 px; the outside-circle branch gives 5 × 5 = 25
                // px.
                pathPaint.setStrokeWidth(((cellSize - outerCircleBorderWidth) / 2) * innerCircleRadiusRate * pathWidthRate);
            } else {//圈外路径宽度
                pathPaint.setStrokeWidth(outerCircleBorderWidth * pathWidthRate);
            }
            for (int i = 0; i < cells.length; ++i) {
                GestureCell cell = new GestureCell(getContext());
                // Hard defaults are written first, then the setters below apply this group's
                // configured rate and border width.
                cell.innerCircleRadiusRate = 0.2f;
                cell.outerCircleBorderWidth = 5.0f;
                cell.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                cells[i] = cell;
                cells[i].outerCircleBorderColor = unselectOuterCircleBorderColor;
                cells[i].outerCircleColor = unselectOuterCircleColor;
                cells[i].innerCircleColor = unselectInnerCircleColor;
                cells[i].setInnerCircleRadiusRate(innerCircleRadiusRate);
                cells[i].setOuterCircleBorder(outerCircleBorderWidth);
                // Ids run from 1 to gridSize², so the layout rules can refer to neighbours and
                // selectedIds can store them.
                cells[i].setId(i + 1);

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(cellSize, cellSize);
                // Every cell except the first in a row sits right of its left neighbour, and every
                // cell past the first row sits below the cell gridSize positions earlier.
                if (i % gridSize != 0) {
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, cells[i - 1].getId());
                }
                if (i > gridSize - 1) {
                    layoutParams.addRule(RelativeLayout.BELOW, cells[i - gridSize].getId());
                }
                // Only the first row gets a top margin and only the first column a left margin;
                // the right and bottom margins on every cell supply the gaps in between, so each
                // gap equals one margin.
                int topMargin = 0, leftMargin = 0;
                if (i < gridSize) {
                    topMargin = cellBorderHalf;
                }
                if (i % gridSize == 0) {
                    leftMargin = cellBorderHalf;
                }
                layoutParams.setMargins(leftMargin, topMargin, cellBorderHalf, cellBorderHalf);
                addView(cells[i], layoutParams);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float ex = event.getX();
        float ey = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 重置
                touchMoved = false;
                // Stays false for the whole drag so dispatchDraw can draw the trailing segment
                // once a move arrives.
                pathFinished = false;
                // 清空选中的GestureCell
                selectedIds.clear();
                path.reset();
                // 重置所有的GestureCell的状态
                setPattern(PatternStatus.DEFAULT);
                // 取消待执行的重置任务
                if (patternListener != null) {
                    // Requires patternListener to be a TaskRouter whose object is a
                    // GestureLockActivity; any other listener type throws ClassCastException here.
                    // The pending reset on that activity's lockViewGroup is removed so a delayed
                    // reset cannot clear the cells in the middle of a new drag.
                    GestureLockViewGroup lockView = ((GestureLockActivity) ((TaskRouter) patternListener).object).lockViewGroup;
                    Handler lockHandler = lockView.handler;
                    if (lockHandler != null) {
                        TaskRunnable runnable = lockView.resetRunnable;
                        if (runnable != null) {
                            lockView.removeCallbacks(runnable);
                        }
                    }
                }
                break;
            case  MotionEvent.ACTION_MOVE:{
                touchMoved = true;
                int dx = (int) ex;
                int dy = (int) ey;
                // Reapplied on every move so newly selected cells and the path paint take the
                // select colors.
                setPattern(PatternStatus.NORMAL);
                GestureCell childAt = null;
                for (GestureCell gestureCell : cells) {
                    // The hit area is each cell's bounds shrunk by 15 % of cellSize on every side.
                    // With a 184 px cell the inset is 27 px, leaving a 130 px square, so brushing
                    // a cell's corner does not select it.
                    int innerRadius = (int) (cellSize * 0.15);
                    if (dx >= gestureCell.getLeft() + innerRadius && dx <= gestureCell.getRight() - innerRadius && dy >= gestureCell.getTop() + innerRadius && dy <= gestureCell.getBottom() - innerRadius) {
                        childAt = gestureCell;
                        break;
                    }
                }
                if(childAt != null){
                    int id = childAt.getId();
                    // A cell already in the list is ignored, so touching it again adds nothing
                    // through this branch.
                    if (selectedIds.contains(id) == false) {
                        while(true) {//尝试连接中间的间隔
                            int middleId = -1;
                            if (selectedIds != null && selectedIds.size() >= 1) {
                                // 0-based index of the reference cell taken through
                                // Mappings.getFromEnd, split into column els and row elh; the
                                // touched cell becomes column ils and row ilh.
                                int lastId = ((Integer) Mappings.getFromEnd(selectedIds, 1)) - 1;
                                int els = lastId % gridSize;
                                int elh = lastId / gridSize;
                                int ils = id - 1;
                                int ilh = ils / gridSize;
                                ils = ils % gridSize;
                                int is = 0, ihs = 0;
                                // is and ihs are the step signs (-1, 0 or 1) from the reference
                                // cell toward the touched one; ds and dh are the absolute column
                                // and row distances, and md is the smaller of the two.
                                if (ils > els) {
                                    is = 1;
                                } else if (ils < els) {
                                    is = -1;
                                }
                                if (ilh > elh) {
                                    ihs = 1;
                                } else if (ilh < elh) {
                                    ihs = -1;
                                }
                                int ds = (ils - els) * is;
                                int dh = (ilh - elh) * ihs;
                                int md = ds > dh ? dh : ds;
                                // In a 3×3 grid with id 1 as reference and id 3 touched, ds is 2,
                                // dh is 0 and ihs is 0, so middleId is (0 + 1) + 0 × 3 + 1 = 2.
                                // With id 9 touched, ds, dh and md are all 2, so middleId is (0 +
                                // 1) + (0 + 1) × 3 + 1 = 5.
                                if (ds != 1 && dh != 1) {// 只差一格就不需要中间格子了
                                    if (is == 0 || ihs == 0) {// 有一个为0了，即有一个为直线
                                        middleId = (els + is) + (elh + ihs) * gridSize + 1;
                                    } else if (md > 1 && ds % md == 0 && dh % md == 0) {//两个方向的差距都能被较小者整除时
                                        middleId = (els + (ds / md) * is) + (elh + (dh / md) * ihs) * gridSize + 1;
                                    }
                                }
                            }
                            // -1 means no intermediate cell and ends the loop; otherwise the
                            // middle cell is appended, colored as selected, and the search
                            // repeats.
                            if (middleId == -1) break;
                            GestureCell middleCell = cells[middleId - 1];
                            selectedIds.add(middleCell.getId());
                            middleCell.outerCircleBorderColor = selectOuterCircleBorderColor;
                            middleCell.outerCircleColor = selectOuterCircleColor;
                            middleCell.innerCircleColor = selectInnerCircleColor;
                        }
                        // The touched cell follows any inserted middle cells, keeping the list in
                        // path order for dispatchDraw and for the comparison on ACTION_UP.
                        selectedIds.add(childAt.getId());
                        childAt.outerCircleBorderColor = selectOuterCircleBorderColor;
                        childAt.outerCircleColor = selectOuterCircleColor;
                        childAt.innerCircleColor = selectInnerCircleColor;
                    }
                }
                // Updated on every move, hit or not, so the trailing segment follows the finger.
                touchPoint.x = dx;
                touchPoint.y = dy;
                break;
            }

            case MotionEvent.ACTION_UP:
                // Clearing both flags stops the trailing segment on the next draw.
                touchMoved = false;
                pathFinished = true;
                // 绘制完成
                if (patternListener != null) {
                    // An empty selection, such as a tap that hit no cell, reports nothing to the
                    // host.
                    if (selectedIds.size() > 0) {
                        GestureLockActivity host = (GestureLockActivity)((TaskRouter)patternListener).object;
                        if(host.isRegister) {
                            // A null patternList marks the first enrollment entry; once it holds a
                            // copy, the next entry is treated as the confirmation.
                            if (host.patternList == null) {
                                if (selectedIds.size() < MINIMUM_PASSWORD_LENGTH) {
                                    GestureLockActivity.updateState(host, GesturePrompt.ENROLL_LESS_ERROR, selectedIds);
                                } else {
                                    // A copy is stored because selectedIds is cleared on the next
                                    // ACTION_DOWN.
                                    host.patternList = new ArrayList<>(selectedIds);
                                    GestureLockActivity.updateState(host, GesturePrompt.ENROLL_SUCCESS, selectedIds);
                                }
                            } else if (host.patternList.equals(selectedIds)) {// 前后输入密码保持一致
                                GestureLockActivity.updateState(host, GesturePrompt.ENROLL_CONFIRM_SUCCESS, selectedIds);
                            } else {// 前后输入密码不一致
                                GestureLockActivity.updateState(host, GesturePrompt.ENROLL_CONFIRM_ERROR, selectedIds);
                            }
                        }else{
                            AuthHolder authHolder = new AuthHolder(host.authParams);
                            // Each id is narrowed with byteValue; ids up to 127, such as 1 to 9 in
                            // a 3×3 grid, keep their value.
                            byte[] pattern = new byte[selectedIds.size()];
                            for(int i=0;i<selectedIds.size();++i){
                                pattern[i] = selectedIds.get(i).byteValue();
                            }
                            if (authHolder.verify(pattern)) {// 验证成功
                                GestureLockActivity.updateState(host, GesturePrompt.VERIFY_SUCCESS, selectedIds);
                            } else {
                                // Each failed verification consumes one attempt on the host; once
                                // maxAuthNum drops below 1, the lock prompt is shown instead of
                                // the retry prompt.
                                --host.maxAuthNum;
                                if (host.maxAuthNum < 1) {// 设备锁定
                                    GestureLockActivity.updateState(host, GesturePrompt.PASSWORD_HANDLE_LOCK_PROMPT, selectedIds);
                                } else {
                                    GestureLockActivity.updateState(host, GesturePrompt.VERIFY_RETRY_PROMPT, selectedIds);
                                }
                            }
                        }
                    }
                }
                break;
        }
        // 更新绘制
        invalidate();
        // Returning true claims the gesture from ACTION_DOWN, so this view keeps receiving the
        // MOVE and UP events.
        return true;
    }

    /**
     * 设置回调接口
     *
     */
    public void setOnPatternListener(Listener patternListener) {
        this.patternListener = patternListener;
    }

    /**
     * NORMAL paints the selected cells in select colors and WRONG paints them in wrong colors,
     * leaving the other cells as they are. DEFAULT resets every cell to the unselected colors
     * while returning the path paint to the select color. postInvalidate lets this be called off
     * the UI thread.
     */
    public void setPattern(PatternStatus status){
        patternStatus = status;
        switch(status) {
            case NORMAL:
                // Inside-circle paths take the inner circle color; outside-circle paths match the
                // outer border color.
                if(pathInCircle) {
                    pathPaint.setColor(selectInnerCircleColor);
                }else{
                    pathPaint.setColor(selectOuterCircleBorderColor);
                }
                for(GestureCell gestureCell : cells) {
                    if(selectedIds.contains(gestureCell.getId())) {
                        gestureCell.outerCircleBorderColor = selectOuterCircleBorderColor;
                        gestureCell.outerCircleColor = selectOuterCircleColor;
                        gestureCell.innerCircleColor = selectInnerCircleColor;
                    }
                }
                break;
            case WRONG:
                if(pathInCircle) {
                    pathPaint.setColor(wrongInnerCircleColor);
                }else {
                    pathPaint.setColor(wrongOuterCircleBorderColor);
                }
                for(GestureCell gestureCell : cells) {
                    if(selectedIds.contains(gestureCell.getId())) {
                        gestureCell.outerCircleBorderColor = wrongOuterCircleBorderColor;
                        gestureCell.outerCircleColor = wrongOuterCircleColor;
                        gestureCell.innerCircleColor = wrongInnerCircleColor;
                    }
                }
                break;
            case DEFAULT:
                if(pathInCircle) {
                    pathPaint.setColor(selectInnerCircleColor);
                }else {
                    pathPaint.setColor(selectOuterCircleBorderColor);
                }
                for(GestureCell gestureCell : cells) {
                    gestureCell.outerCircleBorderColor = unselectOuterCircleBorderColor;
                    gestureCell.outerCircleColor = unselectOuterCircleColor;
                    gestureCell.innerCircleColor = unselectInnerCircleColor;
                }
                break;
        }
        postInvalidate();
    }

    /**
     * Only gates line drawing in dispatchDraw; cell colors still change, and no redraw is
     * requested here.
     */
    public void setShowPath(boolean showPath) {
        this.showPath = showPath;
    }
}
