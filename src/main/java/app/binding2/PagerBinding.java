/*
 * Holds a two-page pager screen's views: a leading View, two title TextViews each followed by a
 * View, a BindingHolder and the ViewPager. The constructor stores each title twice, as
 * pageTitleA/B and as firstTab/secondTab. It also stores the holder twice, as pagerAdapter and
 * titleLayout, so both names in each pair always refer to the same object.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public final class PagerBinding {
    public final View pageA;
    public final TextView pageTitleA; // TextView
    public final View pageDividerA;
    public final TextView pageTitleB; // TextView
    public final View pageDividerB;
    public final BindingHolder pagerAdapter;
    public final ViewPager viewPager; // ViewPager
    /** The tab titles, and the holder as the title bar, under the names the screens read. */
    public final TextView firstTab, secondTab;
    public final BindingHolder titleLayout;

    public PagerBinding(ConstraintLayout constraintLayout, View view, TextView textView, View view2, TextView textView2, View view3, BindingHolder bindingHolder, ViewPager viewPager2) {
        this.pageA = view;
        this.pageTitleA = textView;
        this.pageDividerA = view2;
        this.pageTitleB = textView2;
        this.pageDividerB = view3;
        this.pagerAdapter = bindingHolder;
        this.viewPager = viewPager2;
        this.firstTab = textView;
        this.secondTab = textView2;
        this.titleLayout = bindingHolder;
    }
}
