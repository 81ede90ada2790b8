/*
 * Shows a shared info card behind a press-and-hold area, with ten indicator images and a seconds
 * label driven by a level count. onCreate checks every required view and takes the avatar bitmap
 * and UiMessage from TempDataUtil, clearing both. It then decodes the message's JSON into
 * MyInfoMsg to fill the card's title, prefix, content and auth image. onTouch posts and cancels
 * three tasks on one main-thread Handler as the finger goes down and up, choosing the mode by
 * running. The static updateLevelImages redraws the label and indicators from level. Unlike the
 * image screen, this window sets no FLAG_SECURE and the hold delay is 600 ms.
 */
package com.prilalia.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding2.BlurInfoBinding;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.MyInfoMsg;
import com.dx.prilalia.rong.provider.MyInfoMessage;
import com.dx.prilalia.util.TempDataUtil;
import com.google.gson.Gson;
import com.github.mmin18.widget.RealtimeBlurView;
import com.hjq.shape.view.ShapeButton;
import app.callback.ActivityClickListener;
import textutil.TextHelper;
import viewutil.ViewLookup;

import io.rong.imkit.model.UiMessage;

public class BlurInfoActivity extends BaseActivity implements View.OnTouchListener {
    
    public static final int INITIAL_VALUE = 0;

    /**
     * Null until onCreate builds it, so onTouch and updateLevelImages depend on onCreate having
     * finished without throwing.
     */
    public BlurInfoBinding binding;
    /**
     * Made in onCreate with the no-argument constructor, so it uses the main thread's looper and
     * all tasks posted from onTouch run on the UI thread.
     */
    public Handler handler;

    /**
     * Chooses the touch mode in onTouch. While true (its start value), a press arms
     * progressRunnable. While false, presses and releases swap increaseRunnable and
     * decreaseRunnable.
     */
    public boolean running = true;

    /**
     * Set once in onCreate, and only when TempDataUtil held a message; it is the source of the
     * JSON shown on the card.
     */
    public UiMessage uiMessage;
    /**
     * Tasks live in final fields because removeCallbacks matches by instance: only the object that
     * was posted can later be removed.
     */
    public final BlurInfoHideTask progressRunnable = new BlurInfoHideTask(this);
    /**
     * The two countdown tasks differ only in the second argument (1 here, 0 for decreaseRunnable).
     * onTouch posts this one while the finger is down and decreaseRunnable after it lifts.
     */
    public final BlurInfoCountdown increaseRunnable = new BlurInfoCountdown(this, 1);
    public final BlurInfoCountdown decreaseRunnable = new BlurInfoCountdown(this, 0);

    /**
     * updateLevelImages shows this count as text with an "S" suffix and as how many indicators get
     * the first drawable; onCreate starts it at 8.
     */
    public int level;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131492903, null, false);
        // id tracks the view being looked up. The nested ifs stop at the first null, so the throw
        // at the end names the first missing view. For example, if the blur view is absent, id is
        // 2131296533 and that resource's name is reported.
        int id = 2131296480;
        ImageView bgImage = (ImageView) ViewLookup.findChildViewById(2131296480, view);
        if (bgImage != null) {
            id = 2131296533;
            RealtimeBlurView blurView = (RealtimeBlurView) ViewLookup.findChildViewById(2131296533, view);
            if (blurView != null) {
                id = 2131296610;
                ShapeButton button = (ShapeButton) ViewLookup.findChildViewById(2131296610, view);
                if (button != null) {
                    id = 2131296751;
                    ImageView closeImage = (ImageView) ViewLookup.findChildViewById(2131296751, view);
                    if (closeImage != null) {
                        id = 2131297147;
                        // The three guidelines are looked up only to check that they exist; they
                        // are not passed to the binding.
                        if ((Guideline) ViewLookup.findChildViewById(2131297147, view) != null) {
                            id = 2131297150;
                            if ((Guideline) ViewLookup.findChildViewById(2131297150, view) != null) {
                                id = 2131297151;
                                if ((Guideline) ViewLookup.findChildViewById(2131297151, view) != null) {
                                    id = 2131297240;
                                    ImageView dot1 = (ImageView) ViewLookup.findChildViewById(2131297240, view);
                                    if (dot1 != null) {
                                        id = 2131297241;
                                        ImageView dot2 = (ImageView) ViewLookup.findChildViewById(2131297241, view);
                                        if (dot2 != null) {
                                            id = 2131297242;
                                            ImageView dot3 = (ImageView) ViewLookup.findChildViewById(2131297242, view);
                                            if (dot3 != null) {
                                                id = 2131297243;
                                                ImageView dot4 = (ImageView) ViewLookup.findChildViewById(2131297243, view);
                                                if (dot4 != null) {
                                                    id = 2131297244;
                                                    ImageView dot5 = (ImageView) ViewLookup.findChildViewById(2131297244, view);
                                                    if (dot5 != null) {
                                                        id = 2131297245;
                                                        ImageView dot6 = (ImageView) ViewLookup.findChildViewById(2131297245, view);
                                                        if (dot6 != null) {
                                                            id = 2131297246;
                                                            ImageView dot7 = (ImageView) ViewLookup.findChildViewById(2131297246, view);
                                                            if (dot7 != null) {
                                                                id = 2131297247;
                                                                ImageView dot8 = (ImageView) ViewLookup.findChildViewById(2131297247, view);
                                                                if (dot8 != null) {
                                                                    id = 2131297248;
                                                                    ImageView dot9 = (ImageView) ViewLookup.findChildViewById(2131297248, view);
                                                                    if (dot9 != null) {
                                                                        id = 2131297249;
                                                                        ImageView dot10 = (ImageView) ViewLookup.findChildViewById(2131297249, view);
                                                                        if (dot10 != null) {
                                                                            id = 2131297251;
                                                                            ImageView iconImage = (ImageView) ViewLookup.findChildViewById(2131297251, view);
                                                                            if (iconImage != null) {
                                                                                id = 2131297298;
                                                                                TextView firstText = (TextView) ViewLookup.findChildViewById(2131297298, view);
                                                                                if (firstText != null) {
                                                                                    id = 2131297303;
                                                                                    TextView secondText = (TextView) ViewLookup.findChildViewById(2131297303, view);
                                                                                    if (secondText != null) {
                                                                                        id = 2131297330;
                                                                                        ConstraintLayout innerLayout = (ConstraintLayout) ViewLookup.findChildViewById(2131297330, view);
                                                                                        if (innerLayout != null) {
                                                                                            id = 2131297400;
                                                                                            LinearLayout textLayout = (LinearLayout) ViewLookup.findChildViewById(2131297400, view);
                                                                                            if (textLayout != null) {
                                                                                                id = 2131297419;
                                                                                                TextView secondsText = (TextView) ViewLookup.findChildViewById(2131297419, view);
                                                                                                if (secondsText != null) {
                                                                                                // From here the indentation flattens, but each if
                                                                                                // still nests inside the one before, so a null
                                                                                                // anywhere still falls through to the throw.
                                                                                                id = 2131298163;
                                                                                                ImageView pictureImage = (ImageView) ViewLookup.findChildViewById(2131298163, view);
                                                                                                if (pictureImage != null) {
                                                                                                // The inflated root must itself be a
                                                                                                // ConstraintLayout or this cast throws; it goes to
                                                                                                // the binding as first argument and again near the
                                                                                                // end.
                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                                id = 2131298525;
                                                                                                // The five views from 2131298525 to 2131298540 are
                                                                                                // checked only for existence and are not kept.
                                                                                                if ((LinearLayout) ViewLookup.findChildViewById(2131298525, view) != null) {
                                                                                                id = 2131298535;
                                                                                                if ((LinearLayout) ViewLookup.findChildViewById(2131298535, view) != null) {
                                                                                                id = 2131298537;
                                                                                                if ((TextView) ViewLookup.findChildViewById(2131298537, view) != null) {
                                                                                                id = 2131298539;
                                                                                                if ((ImageView) ViewLookup.findChildViewById(2131298539, view) != null) {
                                                                                                id = 2131298540;
                                                                                                if ((TextView) ViewLookup.findChildViewById(2131298540, view) != null) {
                                                                                                id = 2131298757;
                                                                                                TextView bottomText = (TextView) ViewLookup.findChildViewById(2131298757, view);
                                                                                                if (bottomText != null) {
                                                                                                // Reached only after every lookup above returned
                                                                                                // non-null, so no field of the binding is null.
                                                                                                binding = new BlurInfoBinding(rootLayout, bgImage, blurView, button,
                                                                                                        closeImage, dot1, dot2, dot3, dot4,
                                                                                                        dot5, dot6, dot7, dot8, dot9,
                                                                                                        dot10, iconImage, firstText, secondText, innerLayout,
                                                                                                        textLayout, secondsText, pictureImage, rootLayout,
                                                                                                        bottomText);
                                                                                                setContentView(rootLayout);

                                                                                                // One-shot handoff: the bitmap is shown, then the
                                                                                                // holder is cleared so it no longer keeps a
                                                                                                // reference after this screen has it.
                                                                                                final Bitmap bitmap = TempDataUtil.instance().avatarBitmap;
                                                                                                ((ImageView) binding.image1).setImageBitmap(bitmap);
                                                                                                TempDataUtil.instance().avatarBitmap = null;

                                                                                                ((ConstraintLayout) binding.touchArea).setOnTouchListener(this);
                                                                                                // updateLevelImages is not called here, so the label
                                                                                                // and indicators keep their layout-defined look
                                                                                                // until something calls it.
                                                                                                level = 8;
                                                                                                handler = new Handler();

                                                                                                ((ImageView) binding.closeButton).setOnClickListener(new ActivityClickListener(this, 5));

                                                                                                // Reads the message handed over through TempDataUtil
                                                                                                // and clears the holder, so the message is used only
                                                                                                // once; a screen made again (turned with the phone)
                                                                                                // finds the holder empty and closes.
                                                                                                uiMessage = TempDataUtil.instance().uiMessage;
                                                                                                TempDataUtil.instance().uiMessage = null;
                                                                                                // finish() does not end the method, so the return is
                                                                                                // needed; without it the decoding below would
                                                                                                // dereference a null uiMessage.
                                                                                                if (uiMessage == null) {
                                                                                                    finish();
                                                                                                    return;
                                                                                                }
                                                                                                // The card shows the shared info (MyInfoMessage's JSON),
                                                                                                // revealed once the screen is held.
                                                                                                MyInfoMsg info = new Gson().fromJson(((MyInfoMessage) uiMessage.getMessage().getContent()).getContent(), MyInfoMsg.class);
                                                                                                // Title, prefix and content each go into their own
                                                                                                // text view, in that order.
                                                                                                binding.typeInfo.setText(info.getInfo_title());
                                                                                                binding.infoPrefix.setText(info.getInfo_prefix());
                                                                                                binding.infoContent.setText(info.getInfo_content());
                                                                                                // Calling equals on the literal means a null is_auth
                                                                                                // gives false, so the image is hidden. Any value
                                                                                                // other than exactly "1" also hides it, and GONE
                                                                                                // frees its space in the layout, unlike INVISIBLE.
                                                                                                binding.authImage.setVisibility("1".equals(info.getIs_auth()) ? View.VISIBLE : View.GONE);
                                                                                                return;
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
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the ID left in id into a
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Overrides BaseActivity's hook. The status bar becomes transparent, the layout draws under it
     * (LAYOUT_FULLSCREEN) and the insets stay stable (LAYOUT_STABLE). These flags and true go to
     * setStatusBarDarkFont, and the returned flags are applied to the decor view.
     */
    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int vis = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
        getWindow().getDecorView().setSystemUiVisibility(vis);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        log_w("onTouch event=" + event.getAction());

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // With running true, progressRunnable runs only after a hold of at least 600 ms.
                // Press at t=0 and lift at t=400, and the release removes it. Lift at t=800, and
                // it has already run.
                if (running) {
                    handler.postDelayed(progressRunnable, 600);
                } else {
                    long currentTime = System.currentTimeMillis();
                    // With running false, a press cancels a decreaseRunnable still pending from
                    // the last release and starts increaseRunnable one second later. So
                    // alternating quickly leaves at most one of the two pending.
                    handler.removeCallbacks(decreaseRunnable);
                    handler.postDelayed(increaseRunnable, 1000);
                }
                break;
            // Moves are ignored, so sliding within the view neither cancels nor restarts a pending
            // task.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is treated like UP, so a gesture taken away by a parent or the system still
            // removes or swaps the pending task.
            case MotionEvent.ACTION_CANCEL:
                if (running) {
                    handler.removeCallbacks(progressRunnable);
                } else {
                    // Release mirrors the press: it drops increaseRunnable if it has not run yet
                    // and posts decreaseRunnable after 1000 ms.
                    handler.removeCallbacks(increaseRunnable);
                    handler.postDelayed(decreaseRunnable, 1000);
                }
                break;
        }

        // Consuming every event, ACTION_DOWN included, is what makes ACTION_UP and ACTION_CANCEL
        // reach this listener. Returning false on a press would end the gesture there and leave
        // the posted task running.
        return true;
    }

    /**
     * Passes level, "S" and binding.timeText to TextHelper.appendAndSet. Each levelNImage then
     * gets drawable 2131230883 when level is at least N, else 2131230882. Exactly level of them,
     * clamped to 0..10, get the first drawable. Example: at level 3, level1Image to level3Image
     * get the first and level4Image to level10Image the second. It touches views, so call it on
     * the main thread.
     */
    public static void updateLevelImages(BlurInfoActivity activity) {
        TextHelper.appendAndSet(new StringBuilder(), activity.level, "S", activity.binding.timeText);
        if (activity.level >= 10) {
            ((ImageView) activity.binding.level10Image).setImageResource(2131230883);
        } else {
            ((ImageView) activity.binding.level10Image).setImageResource(2131230882);
        }

        if (activity.level >= 9) {
            ((ImageView) activity.binding.level9Image).setImageResource(2131230883);
        } else {
            ((ImageView) activity.binding.level9Image).setImageResource(2131230882);
        }

        // With the start level of 8, this is the highest indicator that gets 2131230883;
        // level9Image and level10Image show 2131230882.
        if (activity.level >= 8) {
            ((ImageView) activity.binding.level8Image).setImageResource(2131230883);
        } else {
            ((ImageView) activity.binding.level8Image).setImageResource(2131230882);
        }

        if (activity.level >= 7) {
            ((ImageView) activity.binding.level7Image).setImageResource(2131230883);
        } else {
            ((ImageView) activity.binding.level7Image).setImageResource(2131230882);
        }

        if (activity.level >= 6) {
            ((ImageView) activity.binding.level6Image).setImageResource(2131230883);
        } else {
            ((ImageView) activity.binding.level6Image).setImageResource(2131230882);
        }

        if (activity.level >= 5) {
            ((ImageView) activity.binding.level5Image).setImageResource(2131230883);
        } else {
            ((ImageView) activity.binding.level5Image).setImageResource(2131230882);
        }

        if (activity.level >= 4) {
            ((ImageView) activity.binding.level4Image).setImageResource(2131230883);
        } else {
            ((ImageView) activity.binding.level4Image).setImageResource(2131230882);
        }

        if (activity.level >= 3) {
            ((ImageView) activity.binding.level3Image).setImageResource(2131230883);
        } else {
            ((ImageView) activity.binding.level3Image).setImageResource(2131230882);
        }

        if (activity.level >= 2) {
            ((ImageView) activity.binding.level2Image).setImageResource(2131230883);
        } else {
            ((ImageView) activity.binding.level2Image).setImageResource(2131230882);
        }

        // level1Image is the last to change: only a level of 0 or below gives it 2131230882, and
        // any level above 10 looks the same as 10.
        if (activity.level >= 1) {
            ((ImageView) activity.binding.level1Image).setImageResource(2131230883);
        } else {
            ((ImageView) activity.binding.level1Image).setImageResource(2131230882);
        }
    }
}
