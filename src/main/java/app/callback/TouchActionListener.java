/*
 * Modes 0 and 1 detect a tap using fields kept on the owner. ACTION_DOWN records the raw position
 * and time and clears a moved flag, and ACTION_MOVE sets that flag once the finger drifts more
 * than 5 pixels on either axis. A release counts as a tap only if it comes under 150 ms after the
 * down and the flag is clear. A tap toggles Test6Activity's holder panel or, in a type-1 call,
 * CallMainActivity's controls and small video view. Mode 2 forwards events to a ViewPager; mode 3
 * and other modes consume every event and close a panel on release.
 */
package app.callback;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.activity.test.Test6Activity;
import com.dx.prilalia.callplus.CallMainActivity;
import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.commonview.photo.PhotosActivity;

import app.dialog.ShareDialogFragment;

public final class TouchActionListener implements View.OnTouchListener {

    /**
     * 0 Test6Activity, 1 CallMainActivity, 2 ShareDialogFragment, 3 AlbumActivity, any other value
     * PhotosActivity; owner must have the matching type.
     */
    public final int mode;
    public final Object owner;

    public TouchActionListener(Object owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        switch (mode) {

            case 0:


                // MOVE and UP measure against this stored down point and time, so each new gesture
                // starts with the dragging flag cleared.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {


                    ((Test6Activity) owner).downX = event.getRawX();
                    ((Test6Activity) owner).downY = event.getRawY();
                    ((Test6Activity) owner).downTime = System.currentTimeMillis();
                    ((Test6Activity) owner).dragging = false;
                    ((Test6Activity) owner).log_w("zoomTouchListener ACTION_DOWN");



                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {



                    float moveX = Math.abs(event.getRawX() - ((Test6Activity) owner).downX);
                    float moveY = Math.abs(event.getRawY() - ((Test6Activity) owner).downY);
                    // Either axis alone is enough: a drift of 3 pixels across and 6 down sets
                    // dragging, and it stays set until the next ACTION_DOWN.
                    if (moveX > 5.0F || moveY > 5.0F) {
                        ((Test6Activity) owner).dragging = true;
                    }
                    ((Test6Activity) owner).log_w("zoomTouchListener ACTION_MOVE  dx =" + moveX + ", dy=" + moveY);


                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

                    // ACTION_CANCEL is handled like a release, so a quick cancelled touch can also
                    // count as a tap.
                    long elapsed = System.currentTimeMillis() - ((Test6Activity) owner).downTime;

                    ((Test6Activity) owner).log_w("zoomTouchListener ACTION_UP  aa =" + elapsed + ", touch_moved=" + ((Test6Activity) owner).dragging);
                    // A short tap without movement toggles the control panel
                    if (elapsed < 150L && !((Test6Activity) owner).dragging) {
                        // The release point is checked again because the finger can shift between
                        // the last ACTION_MOVE and the lift.
                        float dx = event.getRawX() - ((Test6Activity) owner).downX;
                        float dy = event.getRawY() - ((Test6Activity) owner).downY;
                        if (dx < 5.0F && dy < 5.0F) {
                            // INVISIBLE keeps the panel's layout space
                            // while hidden.
                            int vis = ((ConstraintLayout) ((Test6Activity) owner).binding.holder).getVisibility();
                            // Any state other than VISIBLE, including GONE, becomes VISIBLE.
                            if (vis != View.VISIBLE) {
                                ((ConstraintLayout) ((Test6Activity) owner).binding.holder).setVisibility(View.VISIBLE);
                            } else {
                                ((ConstraintLayout) ((Test6Activity) owner).binding.holder).setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }

                break;

            case 1:

                // Same tap detector as mode 0, with scaleX and scaleY holding the down point and
                // lastFrameTime the down time.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ((CallMainActivity) owner).scaleX = event.getRawX();
                    ((CallMainActivity) owner).scaleY = event.getRawY();
                    ((CallMainActivity) owner).lastFrameTime = System.currentTimeMillis();
                    ((CallMainActivity) owner).touchMoved = false;


                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                    float moveX = Math.abs(event.getRawX() - ((CallMainActivity) owner).scaleX);
                    float moveY= Math.abs(event.getRawY() - ((CallMainActivity) owner).scaleY);
                    if (moveX > 5.0F || moveY > 5.0F) {
                        ((CallMainActivity) owner).touchMoved = true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    long time = System.currentTimeMillis() - ((CallMainActivity) owner).lastFrameTime;
                    if (time < 150L && !((CallMainActivity) owner).touchMoved) {
                        float dx = event.getRawX() - ((CallMainActivity) owner).scaleX;
                        float dy = event.getRawY() - ((CallMainActivity) owner).scaleY;
                        // Taps act only when callType is 1; for other call types every view stays
                        // as it is.
                        if (dx < 5.0F && dy < 5.0F && ((CallMainActivity) owner).callType == 1) {

                            boolean notLocked;
                            boolean overlayHidden;
                            boolean audioBanned;
                            boolean imageBanned;
                            int vis = ((CallMainActivity) owner).binding.overlayLayout.getVisibility();
                            notLocked = !((CallMainActivity) owner).controlsLocked ;
                            overlayHidden = vis != View.VISIBLE;
                            // The controls toggle only while controlsLocked is false and
                            // overlayLayout is not VISIBLE.
                            if (notLocked && overlayHidden) {
                                // True only when this tap revealed the top and bottom controls;
                                // the small video view then follows the same direction.
                                boolean couldShow = false;
                                if (((CallMainActivity) owner).binding.topControls.getVisibility() != View.VISIBLE) {
                                    ((CallMainActivity) owner).binding.topControls.setVisibility(View.VISIBLE);
                                    ((CallMainActivity) owner).binding.bottomControls.setVisibility(View.VISIBLE);
                                    couldShow = true;
                                } else {
                                    ((CallMainActivity) owner).binding.topControls.setVisibility(View.INVISIBLE);
                                    ((CallMainActivity) owner).binding.bottomControls.setVisibility(View.INVISIBLE);
                                }

                                audioBanned = ((CallMainActivity) owner).bannedAudio;
                                imageBanned = ((CallMainActivity) owner).bannedImage;

                                // The small video view changes only if audio or image is banned
                                // and bannedMe is false. It is shown when the controls were
                                // revealed and it was INVISIBLE, and hidden when the controls were
                                // hidden and it was VISIBLE; a GONE view is never shown here.
                                if ((audioBanned || imageBanned) && !((CallMainActivity) owner).bannedMe) {
                                    if (((CallMainActivity) owner).binding.smallVideoView.getVisibility() != View.VISIBLE) {
                                        if (((CallMainActivity) owner).binding.smallVideoView.getVisibility() == View.INVISIBLE && couldShow) {
                                            ((CallMainActivity) owner).binding.smallVideoView.setVisibility(View.VISIBLE);
                                        }
                                    } else if (!couldShow) {
                                        ((CallMainActivity) owner).binding.smallVideoView.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    }
                }

                break;


            case 2:


                // The event is handed to the ViewPager held in views.source, and its result
                // decides whether this touch counts as consumed.
                return ((ViewPager) ((ShareDialogFragment) owner).views.source).dispatchTouchEvent(event);

            case  3:

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    AlbumActivity albumActivity = (AlbumActivity) owner;
                    if (albumActivity.folderPanel.getVisibility() == View.VISIBLE) {
                        albumActivity.closeFolderPanel();
                    }
                }
                // Every event is consumed, so the view's own touch handling never runs. Only
                // ACTION_UP with folderPanel VISIBLE calls closeFolderPanel.
                return true;


            default:
                // Mirrors mode 3 for PhotosActivity: only ACTION_UP with popupLayout VISIBLE calls
                // animatePopup, and every event is consumed.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    PhotosActivity photosActivity = (PhotosActivity) owner;
                    if (photosActivity.popupLayout.getVisibility() == View.VISIBLE) {
                        photosActivity.animatePopup();
                    }
                }
                return true;
        }


        // Reached only from modes 0 and 1. Returning false lets the view's own onTouchEvent run,
        // and later MOVE and UP events reach this method only if the view takes the gesture at
        // ACTION_DOWN.
        return false;
    }
}
