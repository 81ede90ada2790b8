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
    /** The beauty-auth screen's views (BeautifulAuthActivity, activity_beautiful_auth). */
    public TextView coverLabel, photoLabel, talentIntroText, infoText, sampleText1, sampleText2, sampleText3;
    public RecyclerView coverRecyclerView, photoRecyclerView, uriRecyclerView;
    public Button confirmButton;
    public EditText introInput;
    public ProgressView progress;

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

    public ExtraItem(ConstraintLayout rootView, TextView coverLabel, RecyclerView coverRecyclerView, Button confirmButton,
            TextView photoLabel, RecyclerView photoRecyclerView, EditText introInput, ProgressView progress,
            TextView talentIntroText, TitleBarBinding2 titleBar, TextView infoText, RecyclerView uriRecyclerView,
            TextView sampleText1, TextView sampleText2, TextView sampleText3) {
        this.rootView = rootView;
        this.uidLayout = null;
        this.anonymousSwitch = null;
        this.submitButton = confirmButton;
        this.contentEdit = introInput;
        this.countText = null;
        this.progressView = progress;
        this.typeRecycler = null;
        this.imageRecycler = photoRecyclerView;
        this.scrollView = null;
        this.titleBar = titleBar;
        this.coverLabel = coverLabel;
        this.coverRecyclerView = coverRecyclerView;
        this.confirmButton = confirmButton;
        this.photoLabel = photoLabel;
        this.photoRecyclerView = photoRecyclerView;
        this.introInput = introInput;
        this.progress = progress;
        this.talentIntroText = talentIntroText;
        this.infoText = infoText;
        this.uriRecyclerView = uriRecyclerView;
        this.sampleText1 = sampleText1;
        this.sampleText2 = sampleText2;
        this.sampleText3 = sampleText3;
    }
}
