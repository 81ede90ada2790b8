/*
 * Plays one voice note, read from TempDataUtil, in a centered 275 dp dialog that shows the
 * author's avatar, nickname, age and gender and offers an action whose kind is held in mode.
 * onCreateView builds the ExtraItem binding and wires the close button. onActivityCreated fills in
 * the profile, decides the action and starts playback, and VoiceNoteClickListener handles later
 * clicks. player and playing hold the playback state shared with that listener. onDismiss releases
 * the player, cancels progressUpdater and posts a dismissal event.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.BannedKeyFilterTask;
import com.prilalia.app.BaseDialogFragment;
import com.dx.prilalia.fragment.ApiResponseHandler;
import com.dx.prilalia.fragment.DispatchRunnable;
import com.prilalia.activity.MediaCompletionListener;
import com.prilalia.activity.MediaPreparedListener;
import com.prilalia.activity.MultiActionCallback;
import com.dx.prilalia.model.ChatUserInfo;
import com.dx.prilalia.model.VoiceNote;
import com.dx.prilalia.util.TempDataUtil;
import app.network.ApiClient;
import app.ui4.AppUtils2;
import app.call.ui.CallUtils2;
import app.common.CommonUtils2;
import app.bus.TagBus;
import text.StringUtils;
import binding.ExtraItem;

import io.rong.imkit.R;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoiceNoteDialog2 extends BaseDialogFragment {
    /**
     * Chosen action for actionButton: 1 is a video call, 2 an audio call and 3 a private chat.
     * onActivityCreated itself only ever sets 3, and the default 0 matches no action.
     */
    public int mode;
    public ChatUserInfo chatUser;
    public VoiceNote voiceNote;
    public Handler handler;
    public ExtraItem binding;
    /**
     * Reset to 0 each time a new player is built.
     */
    public int position;
    /**
     * startPlayback returns early while this field is set, so any code that stops playback must
     * release the player and set the field to null.
     */
    public MediaPlayer player;
    /**
     * Set true as soon as preparation is requested, before audio actually starts;
     * VoiceNoteClickListener reads it to choose between starting and stopping.
     */
    public boolean playing = false;

    /**
     * Set by stopAndDismiss before either of its close paths begins.
     */
    public boolean dismissing = false;
    public final DispatchRunnable progressUpdater = new DispatchRunnable(this, 10);

    /**
     * Builds a player for the note's content path or URL and prepares it asynchronously, so the
     * call returns before the audio is ready; the prepared and completion listeners take over from
     * there.
     */
    public void startPlayback() {
        if (this.player != null) {
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        this.player = mediaPlayer;
        this.position = 0;
        try {
            mediaPlayer.setDataSource(this.voiceNote.getContent());
            this.player.prepareAsync();
            this.player.setOnPreparedListener(new MediaPreparedListener(this, 3));
            this.player.setOnCompletionListener(new MediaCompletionListener(this, 3));
            // The icon and the playing flag change immediately, so the UI shows the playing state
            // during preparation.
            this.binding.playIcon.setImageResource(2131233107);
            this.playing = true;
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
            this.player = null;
        }
    }

    /**
     * Marks the dialog as dismissing, then closes it at once when no player exists. Otherwise it
     * defers a task onto the IO scheduler and handles the result on the main thread through
     * MultiActionCallback.
     */
    public void stopAndDismiss() {
        this.dismissing = true;
        if (this.player == null) {
            dismiss();
        } else {
            Observable.defer(new BannedKeyFilterTask(this, 7)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiActionCallback(this, 11));
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Outside taps do not close the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        // The note must already be placed in TempDataUtil before the dialog opens; a null note
        // fails at the first getter below.
        this.voiceNote = TempDataUtil.instance().voiceNote;
        int i = getUser().getGender();
        // Only an author of a different gender gets an action. A local gender of 2 enables the
        // chat action directly, while any other local gender asks the server for chat partner info
        // and leaves the rest to response handler 9.
        if (i != this.voiceNote.getUser_gender()) {
            if (i == 2) {
                this.binding.actionButton.setImageResource(2131233106);
                this.binding.actionButton.setVisibility(View.VISIBLE);
                this.mode = 3;
            } else {
                getDataFromServer(ApiClient.api.getService().getChatPartnerInfo(this.voiceNote.getUser_id()), new ApiResponseHandler(this, 9));
            }
        }
        CommonUtils2.loadCropCircleImage(this, this.voiceNote.getUser_avatar(), 2131230854, this.binding.avatar);
        this.binding.nicknameText.setText(this.voiceNote.getUser_nickname());
        // Gender 1 replaces the default gender icon, badge icon and age text color.
        if (this.voiceNote.getUser_gender() == 1) {
            this.binding.genderIcon.setImageResource(2131231261);
            this.binding.badgeIcon.setImageResource(2131233080);
            this.binding.ageText.setTextColor(-9984513);
        }
        // A null age is shown as empty, and an age ending in 岁 is passed through
        // StringUtils.dropLast before display.
        String user_age = this.voiceNote.getUser_age();
        if (user_age != null) {
            if (user_age.endsWith("岁")) {
                user_age = StringUtils.dropLast(1, 0, user_age);
            }
        } else {
            user_age = "";
        }
        this.binding.ageText.setText(user_age);
        // Shows the whole duration in seconds, so 20 becomes "20s".
        this.binding.durationText.setText(this.voiceNote.getDuring() + "s");
        // Playback starts on its own once the views are filled.
        startPlayback();
        // Listener types 1 to 4 map to the play toggle, the action button, the profile area and
        // the avatar; the last two both open the home page.
        this.binding.playIcon.setOnClickListener(new VoiceNoteClickListener(this, 1));
        this.binding.actionButton.setOnClickListener(new VoiceNoteClickListener(this, 2));
        this.binding.profileArea.setOnClickListener(new VoiceNoteClickListener(this, 3));
        this.binding.avatar.setOnClickListener(new VoiceNoteClickListener(this, 4));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before content is set.
        getDialog().requestWindowFeature(1);
        View inflate = layoutInflater.inflate(2131493168, viewGroup, false);
        // i keeps the ID being looked up, so the final exception names the first missing view.
        int i = 2131296366;
        TextView ageText = (TextView) AppUtils2.findViewByIdRecursive(2131296366, inflate);
        if (ageText != null) {
            i = 2131296469;
            ImageView avatar = (ImageView) AppUtils2.findViewByIdRecursive(2131296469, inflate);
            if (avatar != null) {
                i = 2131296501;
                // This view and the ConstraintLayout checked later are only required to exist;
                // neither is stored in the binding.
                if (((ImageView) AppUtils2.findViewByIdRecursive(2131296501, inflate)) != null) {
                    i = 2131296624;
                    ImageView actionButton = (ImageView) AppUtils2.findViewByIdRecursive(2131296624, inflate);
                    if (actionButton != null) {
                        i = 2131296751;
                        ImageView closeButton = (ImageView) AppUtils2.findViewByIdRecursive(2131296751, inflate);
                        if (closeButton != null) {
                            i = 2131297296;
                            ImageView genderIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131297296, inflate);
                            if (genderIcon != null) {
                                i = 2131297637;
                                TextView nicknameText = (TextView) AppUtils2.findViewByIdRecursive(2131297637, inflate);
                                if (nicknameText != null) {
                                    i = 2131297857;
                                    LottieAnimationView lottieView = (LottieAnimationView) AppUtils2.findViewByIdRecursive(2131297857, inflate);
                                    if (lottieView != null) {
                                        i = 2131297859;
                                        ImageView playIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131297859, inflate);
                                        if (playIcon != null) {
                                            i = 2131298312;
                                            ImageView badgeIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131298312, inflate);
                                            if (badgeIcon != null) {
                                                i = 2131298525;
                                                if (((ConstraintLayout) AppUtils2.findViewByIdRecursive(2131298525, inflate)) != null) {
                                                    i = 2131298535;
                                                    View profileArea = AppUtils2.findViewByIdRecursive(2131298535, inflate);
                                                    if (profileArea != null) {
                                                        i = R.id.time;
                                                        TextView durationText = (TextView) AppUtils2.findViewByIdRecursive(R.id.time, inflate);
                                                        if (durationText != null) {
                                                            RelativeLayout root = (RelativeLayout) inflate;
                                                            this.binding = new ExtraItem(root, ageText, avatar, actionButton, closeButton, genderIcon, nicknameText, lottieView, playIcon, badgeIcon, profileArea, durationText);
                                                            Window window = getDialog().getWindow();
                                                            DisplayMetrics metrics = getActivity().getResources().getDisplayMetrics();
                                                            WindowManager.LayoutParams attrs = CallUtils2.applyPaddingAndGetAttributes(window, 0, 0, 0, 0);
                                                            // Converts 275 dp to pixels, rounded to nearest:
                                                            // density 2.0 gives 550.5, which truncates to 550
                                                            // px.
                                                            int dpWidth = (int) ((metrics.density * 275.0f) + 0.5f);
                                                            attrs.width = dpWidth;
                                                            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                                            attrs.gravity = Gravity.CENTER;
                                                            CallUtils2.applyWindowAttributes(window, attrs);
                                                            // Only the close button is wired here; the other
                                                            // listeners are set in onActivityCreated once the
                                                            // note data is in place.
                                                            this.binding.closeButton.setOnClickListener(new VoiceNoteClickListener(this, 0));
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a required view is absent.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The event is posted before cleanup, with the same string used as both tag and payload.
        TagBus.getInstance().post("event_vn_dialog_dismiss", "event_vn_dialog_dismiss");
        MediaPlayer mediaPlayer = this.player;
        if (mediaPlayer != null) {
            // Frees the player and clears the field, so no later code touches a released player.
            mediaPlayer.release();
            this.player = null;
        }
        Handler handler = this.handler;
        if (handler != null) {
            // Cancels any queued progress update, so it does not run after the dialog is gone.
            handler.removeCallbacks(this.progressUpdater);
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getDialog can return null here, so the key listener is attached only when a dialog
            // exists, and BackKeyListener type 1 receives its key events.
            dialog.setOnKeyListener(new BackKeyListener(this, 1));
        }
    }
}
