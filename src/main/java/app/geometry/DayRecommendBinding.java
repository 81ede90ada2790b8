package app.geometry;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dx.prilalia.view.ProgressView;

/**
 * The views of the daily-picks dialog (DayRecommendDialog, dialog_day_recommend), in the order the
 * dialog looks them up and passes them.
 */
public final class DayRecommendBinding {
    public final FrameLayout root;
    public final LottieAnimationView lottieView;
    public final TextView titleText;
    public final View closeView;
    public final RelativeLayout contentLayout;
    public final LinearLayout listLayout;
    public final TextView timeText;
    public final ProgressView progressView;
    public final RecyclerView recyclerView;
    public final Button confirmButton;

    public DayRecommendBinding(FrameLayout root, LottieAnimationView lottieView, TextView titleText, View closeView,
            RelativeLayout contentLayout, LinearLayout listLayout, TextView timeText, ProgressView progressView,
            RecyclerView recyclerView, Button confirmButton) {
        this.root = root;
        this.lottieView = lottieView;
        this.titleText = titleText;
        this.closeView = closeView;
        this.contentLayout = contentLayout;
        this.listLayout = listLayout;
        this.timeText = timeText;
        this.progressView = progressView;
        this.recyclerView = recyclerView;
        this.confirmButton = confirmButton;
    }
}
