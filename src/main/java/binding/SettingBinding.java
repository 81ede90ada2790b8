/*
 * Holds final references to the settings screen's views, all supplied in one constructor. Two
 * pairs of fields are aliases of one object each. overlaySwitch is the same Switch as
 * bgCallAutoSwitch, and loadMask is the same ProgressView as progressView, so a change made
 * through either name shows through the other. Rows arrive as RelativeLayout but are stored as
 * plain View.
 */
package binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dx.prilalia.view.ProgressView;
import com.hjq.shape.view.ShapeButton;

import v7.AuthTimeoutTask;

/**
 * The view binding of the settings screen: its rows in layout order, the two switches, the log-out
 * button and the title bar.
 */
public final class SettingBinding {
    public final ConstraintLayout root;
    /**
     * Rows are named by position. restrictedRow sits between twelfthRow and thirteenthRow in the
     * parameter list, so adding a row shifts the later names and every caller's argument order.
     */
    public final View firstRow, secondRow, thirdRow, fourthRow, fifthRow, sixthRow, seventhRow, eighthRow,
            ninthRow, tenthRow, eleventhRow, twelfthRow, restrictedRow, thirteenthRow, fourteenthRow, fifteenthRow;
    public final Switch bgCallAutoSwitch, toggleSwitch;
    /** The background-call switch, which needs the overlay permission. */
    public final Switch overlaySwitch;
    public final ShapeButton actionButton;
    public final ProgressView progressView, loadMask;
    public final AuthTimeoutTask titleBar;

    public SettingBinding(ConstraintLayout root, RelativeLayout firstRow, RelativeLayout secondRow, Switch bgCallAutoSwitch,
                          RelativeLayout thirdRow, RelativeLayout fourthRow, RelativeLayout fifthRow, RelativeLayout sixthRow,
                          Switch toggleSwitch, RelativeLayout seventhRow, ShapeButton actionButton, RelativeLayout eighthRow,
                          ProgressView progressView, RelativeLayout ninthRow, RelativeLayout tenthRow,
                          RelativeLayout eleventhRow, RelativeLayout twelfthRow, RelativeLayout restrictedRow,
                          AuthTimeoutTask titleBar, RelativeLayout thirteenthRow, RelativeLayout fourteenthRow,
                          RelativeLayout fifteenthRow) {
        this.root = root;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.bgCallAutoSwitch = bgCallAutoSwitch;
        // This is a second name for the same Switch. A checked-change listener set through one
        // name replaces any listener set through the other.
        this.overlaySwitch = bgCallAutoSwitch;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.sixthRow = sixthRow;
        this.toggleSwitch = toggleSwitch;
        this.seventhRow = seventhRow;
        this.actionButton = actionButton;
        this.eighthRow = eighthRow;
        this.progressView = progressView;
        // loadMask is the same ProgressView as progressView. Showing or hiding it through one name
        // shows or hides it through the other.
        this.loadMask = progressView;
        this.ninthRow = ninthRow;
        this.tenthRow = tenthRow;
        this.eleventhRow = eleventhRow;
        this.twelfthRow = twelfthRow;
        this.restrictedRow = restrictedRow;
        this.titleBar = titleBar;
        this.thirteenthRow = thirteenthRow;
        this.fourteenthRow = fourteenthRow;
        this.fifteenthRow = fifteenthRow;
    }
}
