/*
 * Holds a two-tab pager panel: two tab texts, three divider Views, a nested title-bar binding and
 * a ViewPager. Each reference is stored twice, once under a descriptive name and once under the
 * short name other code reads. The root is not stored.
 */
package app.binding2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public final class PagerPanelBinding {
    public final View topDivider;
    public final TextView firstText;
    public final View middleDivider;
    public final TextView secondText;
    public final View bottomDivider;
    public final TitleBarBinding2 header;
    public final ViewPager viewPager;

    /** The pager, the two tab texts and the title bar under the names the screens read. */
    public final ViewPager pager;
    public final TextView tag1, tag2;
    public final TitleBarBinding2 titleBar;

    /**
     * Takes each tab text before its divider. The first TextView becomes firstText and tag1, and
     * the second becomes secondText and tag2.
     */
    public PagerPanelBinding(RelativeLayout relativeLayout, TextView textView, View view, TextView textView2, View view2, View view3, TitleBarBinding2 titleBarBinding2, ViewPager viewPager) {
        this.firstText = textView;
        this.topDivider = view;
        this.secondText = textView2;
        this.middleDivider = view2;
        this.bottomDivider = view3;
        this.header = titleBarBinding2;
        this.viewPager = viewPager;
        this.pager = viewPager;
        this.tag1 = textView;
        this.tag2 = textView2;
        this.titleBar = titleBarBinding2;
    }

    /**
     * Fills the same fields as the other constructor, but each divider comes before its tab text.
     * Java selects between the two constructors by the static types of the second and third
     * arguments.
     */
    public PagerPanelBinding(ViewGroup viewGroup, View view, TextView textView, View view2, TextView textView2, View view3, TitleBarBinding2 titleBarBinding2, ViewPager viewPager) {
        this.topDivider = view;
        this.firstText = textView;
        this.middleDivider = view2;
        this.secondText = textView2;
        this.bottomDivider = view3;
        this.header = titleBarBinding2;
        this.viewPager = viewPager;
        this.pager = viewPager;
        this.tag1 = textView;
        this.tag2 = textView2;
        this.titleBar = titleBarBinding2;
    }
}
