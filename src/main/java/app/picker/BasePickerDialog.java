/*
 * Builds a bottom-anchored, screen-wide picker dialog whose body comes from a subclass, and fixes
 * the styling every wheel in it shares. The constructor measures the screen, wraps a root
 * FrameLayout in a Dialog window and sets the default styling values. Subclasses supply
 * createContentView and onConfirm, and build their wheels with createWheelView so each wheel gets
 * the same settings. show() assembles the title bar and content into the root only on its first
 * call; later calls only redisplay the dialog. The cancel and confirm views get
 * DialogDismissListener instances with codes 0 and 1, and a back key press dismisses the dialog.
 */
package app.picker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilalia.app.R;
import com.dx.prilalia.view.pictimeview.WheelView;

/**
 * 对话框基类
 */
public abstract class BasePickerDialog implements DialogInterface.OnKeyListener,
    DialogInterface.OnDismissListener {

    //Activity的上下文
    public Activity activity;
    //屏幕宽度
    public int screenWidth;
    //是否已经展示
    public boolean shown = false;
    //根布局
    public FrameLayout rootLayout;
    //Dialog
    public Dialog dialog;


    //UI 配置 -------------------------------------------------------

    //取消控件
    public View cancelView;
    //标题控件
    public View titleView;
    //内容控件
    public View contentView;
    //标题
    public String title;

    /**
     * Applied to the content container in show(); defaults to white in the constructor.
     */
    public int backgroundColor;

    /**
     * The final styling fields below are fixed in the constructor and only read by
     * createWheelView, so every wheel built here looks the same; the two text colors stay mutable
     * so a subclass can change them before building wheels.
     */
    public final float lineSpacing;
    public final int textPadding;
    public final int textSize;
    public final Typeface typeface;
    public int normalTextColor;
    public int selectedTextColor;
    public final int highlightColor;
    public final int visibleItemOffset;
    public final boolean cycleDisabled;

    public final boolean useWeight;
    public final boolean textSizeAutoFit;

    /**
     * The same DividerConfig object is handed to every wheel this dialog creates.
     */
    public DividerConfig dividerConfig;


    /**
     * Needs a live Activity: it is used for the window service, the Dialog, the root layout and
     * later for inflating the title bar.
     */
    public BasePickerDialog(Activity activity) {
        //Activity
        this.activity = activity;

        //屏幕宽度
        DisplayMetrics metrics = new DisplayMetrics();
        // Width comes from the default display's metrics in pixels and is used below to force the
        // root width.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(metrics);
        this.screenWidth = metrics.widthPixels;

        //根布局
        rootLayout = new FrameLayout(activity);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setFocusable(true);
        rootLayout.setFocusableInTouchMode(true);

        //对话框
        dialog = new Dialog(activity);
        //点击外部可以取消
        dialog.setCanceledOnTouchOutside(true);
        //按返回键可以取消
        dialog.setCancelable(true);
        // Key events on the dialog go to onKey below; dismissal goes to onDismiss.
        dialog.setOnKeyListener(this);
        //销毁事件监听
        dialog.setOnDismissListener(this);

        Window window = dialog.getWindow();
        if (window != null) {
            //设置Dialog外观属性
            window.setGravity(Gravity.BOTTOM);
            // A transparent window background leaves only the content's own background colour
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Android requires requestFeature before any content is set on the window, so this
            // call has to stay ahead of setContentView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            //设置内容
            window.setContentView(rootLayout);
        }

        //强制根布局宽度为屏幕宽度，高度自适应
        ViewGroup.LayoutParams rootParams = rootLayout.getLayoutParams();
        // Whichever branch runs, the root ends up as wide as the screen (for example 1080 px) with
        // a wrapping height.
        if (rootParams == null) {
            rootParams = new ViewGroup.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            rootParams.width = screenWidth;
            rootParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        rootLayout.setLayoutParams(rootParams);

        //标题默认为“选择日期”
        this.title = "选择日期";
        this.backgroundColor = Color.WHITE;
        //取消和确认控制字符串
        activity.getString(android.R.string.cancel);
        activity.getString(android.R.string.ok);

        //线间距
        this.lineSpacing = 2.1f;
        //文字内边距
        this.textPadding = -1;
        //文字大小
        this.textSize = 18;
        //字体
        this.typeface = Typeface.DEFAULT;
        //未选中文字颜色
        this.normalTextColor = 0xFFbbbbbb;
        //选中文字颜色
        this.selectedTextColor = 0xFF333333;
        //选中行时高亮区域颜色
        this.highlightColor = 0xFF333333;
        //前后显示文字数量
        this.visibleItemOffset = 3;
        //不循环
        this.cycleDisabled = true;

        //使用Weight布局
        this.useWeight = true;
        //自动适应宽度
        this.textSizeAutoFit = true;

        //分隔线设置
        this.dividerConfig = new DividerConfig();
    }

    /**
     * 创建WheelView
     */
    public final WheelView createWheelView() {
        // Each call returns a new, unattached wheel; the caller must add it to its own layout.
        WheelView wheelView = new WheelView(activity, null);
        //行间距
        wheelView.setLineSpaceMultiplier(lineSpacing);
        //文字内边距
        wheelView.setTextPadding(textPadding);
        //文字大小
        wheelView.setTextSize(textSize);
        //字体
        wheelView.setTypeface(typeface);
        //颜色
        wheelView.textColorOut = normalTextColor;
        // The stored colours and the two paints are set together, with normalTextColor on the
        // outer text and selectedTextColor on the center text.
        wheelView.textColorCenter = selectedTextColor;
        wheelView.paintOuterText.setColor(normalTextColor);
        wheelView.paintCenterText.setColor(selectedTextColor);
        //分隔线
        wheelView.setDividerConfig(dividerConfig);
        //前后显示文字数量
        wheelView.setOffset(visibleItemOffset);
        //不循环
        wheelView.setCycleDisable(cycleDisabled);
        //启用Weight布局
        wheelView.setUseWeight(useWeight);
        //自动适应宽度
        wheelView.setTextSizeAutoFit(textSizeAutoFit);
        return wheelView;
    }

    /**
     * 确认
     */
    public abstract void onConfirm();

    /**
     * 创建内容布局
     */
    public abstract LinearLayout createContentView();

    /******************************** UI配置 ********************************/

    //加载窗口动画
    public final void applyWindowAnimation() {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(2131951893);
        }
    }

    /**
     * Repeats the constructor's default of cancelling on an outside touch.
     */
    public final void enableOutsideCancel() {
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Once show() has created a TextView title, the text goes straight to it; before that it is
     * kept in the title field for show() to apply.
     */
    public final void setTitle(String title) {
        if (this.titleView != null && this.titleView instanceof TextView) {
            ((TextView) this.titleView).setText(title);
        } else {
            this.title = title;
        }
    }

    /**
     * The first call builds the layout and sets shown; any later call skips the build and only
     * shows the dialog again.
     */
    public final void show() {
        //已经展示
        if (shown) {
            dialog.show();
            return;
        }
        //**************** 设置对话框内容 ****************
        //内容
        LinearLayout content = new LinearLayout(activity);
        // The vertical container holds the inflated title bar on top and the subclass content
        // below, on backgroundColor.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        content.setLayoutParams(contentParams);
        content.setBackgroundColor(backgroundColor);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(0, 0, 0, 0);
        content.setClipToPadding(false);

        //1. 添加标题、取消、确定控件【自定义布局】
        View titles = LayoutInflater.from(activity).inflate(2131493739, content, false);
        //取消
        cancelView = titles.findViewById(R.id.dialog_picker_cancel);
        // The inflated layout must contain the cancel, title and confirm ids; a missing cancel or
        // confirm view ends in a NullPointerException on these calls.
        cancelView.setOnClickListener(new DialogDismissListener(this, 0));
        //标题
        titleView = titles.findViewById(R.id.dialog_picker_title);
        // A null or empty title leaves whatever text the inflated layout already has.
        if (!TextUtils.isEmpty(title) && titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
        //确定
        TextView confirmView = (TextView) titles.findViewById(R.id.dialog_picker_confirm);
        // Confirm uses code 1 and cancel uses code 0, so the listener can tell the two buttons
        // apart.
        confirmView.setOnClickListener(new DialogDismissListener(this, 1));
        content.addView(titles);

        //2. 添加内容
        if (contentView == null) {
            // createContentView runs only when no contentView was set, so a subclass can preset
            // contentView and skip it; the white background is applied only to the created view.
            contentView = createContentView();
            contentView.setBackgroundColor(Color.WHITE);
        }
        contentView.setPadding(0, 0, 0, 0);
        // A View that still has a parent cannot be added again (addView throws
        // IllegalStateException), so it is detached first.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        // A height of 0 with weight 1 makes the content fill the vertical space left under the
        // title bar.
        android.widget.LinearLayout.LayoutParams contentParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f);
        content.addView(contentView, contentParams2);

        //3. 添加到根布局
        rootLayout.removeAllViews();
        // Clearing the root first keeps only one content container in it.
        rootLayout.addView(content);

        shown = true;

        dialog.show();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        dialog.dismiss();
    }

    //按下返回键时关闭对话框
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the down action of the back key dismisses; returning false leaves the event
        // unconsumed, so the dialog's own key handling still runs.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss();
        }
        return false;
    }
}
