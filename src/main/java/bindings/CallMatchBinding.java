package bindings;

import android.view.View;

import com.prilalia.app.R;

/**
 * The views of the match screen (CallMatchActivity, activity_call_match), looked up by id; the
 * callers cast them to what they are (ImageView, LottieAnimationView, TextView, Button).
 */
public final class CallMatchBinding {
    public final View root;
    public final View ivMusic;
    public final View lottieMatch;
    public final View matchAnimation;
    public final View matchHint;
    public final View tvFreeTip;
    public final View startButton;
    public final View stopButton;
    public final View enterButton;

    public CallMatchBinding(View root) {
        this.root = root;
        ivMusic = root.findViewById(R.id.ivMusic);
        lottieMatch = root.findViewById(R.id.lottieMatch);
        matchAnimation = root.findViewById(R.id.matchAnimation);
        matchHint = root.findViewById(R.id.matchHint);
        tvFreeTip = root.findViewById(R.id.tvFreeTip);
        startButton = root.findViewById(R.id.startButton);
        stopButton = root.findViewById(R.id.stopButton);
        enterButton = root.findViewById(R.id.enterButton);
    }
}
