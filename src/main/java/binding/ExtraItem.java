package binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleBarBinding2;

import com.dx.prilalia.view.ProgressView;

/**
 * The views of the report screen (ReportActivity, activity_report): the reported user's row, the
 * "block too" switch, submit, the text and its image count, the loading view, the reason and image
 * grids, the scroll view and the title bar.
 */
public final class ExtraItem {
    public final ConstraintLayout rootView;
    public final LinearLayout uidLayout;
    public final Switch anonymousSwitch;
    public final Button submitButton;
    public final EditText contentEdit;
    public final TextView countText;
    public final ProgressView progressView;
    public final RecyclerView typeRecycler;
    public final RecyclerView imageRecycler;
    public final NestedScrollView scrollView;
    public final TitleBarBinding2 titleBar;

    public ExtraItem(ConstraintLayout rootView, LinearLayout uidLayout, Switch anonymousSwitch, Button submitButton,
            EditText contentEdit, TextView countText, ProgressView progressView, RecyclerView typeRecycler,
            RecyclerView imageRecycler, NestedScrollView scrollView, TitleBarBinding2 titleBar) {
        this.rootView = rootView;
        this.uidLayout = uidLayout;
        this.anonymousSwitch = anonymousSwitch;
        this.submitButton = submitButton;
        this.contentEdit = contentEdit;
        this.countText = countText;
        this.progressView = progressView;
        this.typeRecycler = typeRecycler;
        this.imageRecycler = imageRecycler;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
    }
}
