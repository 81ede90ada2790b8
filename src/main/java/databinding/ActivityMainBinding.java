/*
 * Holds the main screen's views as final fields, each set once by the constructor from its
 * argument. It looks up nothing itself, so the caller must find every view and pass it in the
 * right slot.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.shape.view.ShapeButton;

/**
 * The views of activity_main that MainActivity binds, in the order its constructor receives them
 * (the ids sorted by name: bottomlay, cancel_button, charge_lay, ... tab_top_img).
 */
public final class ActivityMainBinding {
    /**
     * The layout's top container, the view the screen shows.
     */
    public final ConstraintLayout root;
    public final FrameLayout bottomBar;
    public final ShapeButton btnOperate;
    public final ConstraintLayout chargePackLayout;
    public final CheckBox cbSelectAll;
    public final ShapeButton btnDelete;
    public final FrameLayout fragmentContainer;
    public final View guideLayer;
    public final TextView hourText;
    public final TextView minuteText;
    public final ConstraintLayout selectBar;
    public final TextView tvUnreadCount;
    public final ImageView actionView;
    public final RadioButton rbSquare;
    public final RadioButton rbMine;
    public final RadioButton rbMsg;
    public final RadioButton rbHome;
    /**
     * Kept apart from the four RadioButton fields, so code that needs the group itself uses this
     * field rather than any one button.
     */
    public final RadioGroup rgTabs;
    public final TextView secondText;
    public final ImageView ivTabIcon;

    /**
     * Arguments are positional and several share a type: three TextViews for hour, minute and
     * second, four RadioButtons and two ShapeButtons. Swapping two of the same type still compiles
     * but binds the wrong view.
     */
    public ActivityMainBinding(ConstraintLayout root, FrameLayout bottomBar, ShapeButton btnOperate,
            ConstraintLayout chargePackLayout, CheckBox cbSelectAll, ShapeButton btnDelete,
            FrameLayout fragmentContainer, View guideLayer, TextView hourText, TextView minuteText,
            ConstraintLayout selectBar, TextView tvUnreadCount, ImageView actionView, RadioButton rbSquare,
            RadioButton rbMine, RadioButton rbMsg, RadioButton rbHome, RadioGroup rgTabs,
            TextView secondText, ImageView ivTabIcon) {
        // Fields are assigned with no null check. A view the caller could not find is stored as
        // null and fails only when that field is first used.
        this.root = root;
        this.bottomBar = bottomBar;
        this.btnOperate = btnOperate;
        this.chargePackLayout = chargePackLayout;
        this.cbSelectAll = cbSelectAll;
        this.btnDelete = btnDelete;
        this.fragmentContainer = fragmentContainer;
        this.guideLayer = guideLayer;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.selectBar = selectBar;
        this.tvUnreadCount = tvUnreadCount;
        this.actionView = actionView;
        this.rbSquare = rbSquare;
        this.rbMine = rbMine;
        this.rbMsg = rbMsg;
        this.rbHome = rbHome;
        this.rgTabs = rgTabs;
        this.secondText = secondText;
        this.ivTabIcon = ivTabIcon;
    }
}
