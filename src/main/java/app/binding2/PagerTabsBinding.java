/*
 * Holds a title-bar binding, a ViewPager, two tab texts and three divider Views, and drops the
 * ConstraintLayout root. The title bar and pager are stored twice: once as titleBar and viewPager,
 * and once as headerBinding and pager.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public final class PagerTabsBinding {
    public final View topDivider;
    public final TextView firstText;
    public final View middleDivider;
    public final TextView secondText;
    public final View bottomDivider;
    public final TitleBarBinding titleBar;
    public final ViewPager viewPager;
    /** The title bar and the pager under the names the screen reads. */
    public final TitleBarBinding headerBinding;
    public final ViewPager pager;

    /**
     * Dividers and texts alternate View, TextView, View, TextView, View. Since a TextView is a
     * View, a TextView in a divider slot compiles, but a plain View in a text slot does not.
     */
    public PagerTabsBinding(ConstraintLayout constraintLayout, View view, TextView textView, View view2, TextView textView2, View view3, TitleBarBinding titleBarBinding, ViewPager viewPager) {
        this.topDivider = view;
        this.firstText = textView;
        this.middleDivider = view2;
        this.secondText = textView2;
        this.bottomDivider = view3;
        this.titleBar = titleBarBinding;
        this.viewPager = viewPager;
        this.headerBinding = titleBarBinding;
        this.pager = viewPager;
    }
}
