/*
 * Holds a three-tab pager screen: the tab labels, the indicator and divider Views around them, a
 * TitleBarBinding2 and the ViewPager. Each label is stored twice, as tabLabelA–C and as
 * firstTab–thirdTab, and the TitleBarBinding2 is stored as both tabAdapter and titleBar. All of
 * these fields are final, so the names in each pair never diverge.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

public final class TabPagerBinding {
    public final View tabIndicatorA; // View
    public final View tabIndicatorB; // View
    public final TextView tabLabelA; // TextView
    public final View tabDividerA; // View
    public final TextView tabLabelB; // TextView
    public final View tabDividerB; // View
    public final TextView tabLabelC; // TextView
    public final View tabDividerC; // View
    public final View tabDividerD; // View
    public final TitleBarBinding2 tabAdapter;
    public final ViewPager viewPager; // ViewPager
    /** The three tab labels and the title bar under the names the screens read. */
    public final TextView firstTab, secondTab, thirdTab;
    public final TitleBarBinding2 titleBar;

    /**
     * The six plain Views map in order: view and view2 go to the two indicators, and view3 to
     * view6 go to dividers A to D, interleaved with the labels as declared.
     */
    public TabPagerBinding(ConstraintLayout constraintLayout, View view, View view2, TextView textView, View view3, TextView textView2, View view4, TextView textView3, View view5, View view6, TitleBarBinding2 titleBarBinding2, ViewPager viewPager2) {
        this.tabIndicatorA = view;
        this.tabIndicatorB = view2;
        this.tabLabelA = textView;
        this.tabDividerA = view3;
        this.tabLabelB = textView2;
        this.tabDividerB = view4;
        this.tabLabelC = textView3;
        this.tabDividerC = view5;
        this.tabDividerD = view6;
        this.tabAdapter = titleBarBinding2;
        this.viewPager = viewPager2;
        this.firstTab = textView;
        this.secondTab = textView2;
        this.thirdTab = textView3;
        this.titleBar = titleBarBinding2;
    }
}
