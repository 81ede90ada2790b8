/*
 * Shows an image message's thumbnail blurred behind a press-and-hold area, with ten indicator
 * images and a seconds label driven by a level count. onCreate checks every required view and
 * takes the avatar bitmap and the UiMessage that TempDataUtil holds, clearing both. It then loads
 * the message's thumbnail through a blur transform. onTouch schedules or cancels three tasks on
 * one main-thread Handler as the finger goes down and up, choosing the mode by running. The static
 * helpers take the activity as an argument, so they can be called from outside the instance.
 * FLAG_SECURE keeps the window out of screenshots.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.binding2.HomeItemBinding;
import com.prilalia.app.BaseActivity;
import com.dx.prilalia.util.TempDataUtil;
import app.callback.ActivityClickListener;
import textutil.TextHelper;
import app.transform.BlurTransformation;
import viewutil.ViewLookup;

import io.rong.imkit.model.UiMessage;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

public class BlurImgActivity extends BaseActivity implements View.OnTouchListener {
    
    public static final int INITIAL_VALUE = 0;

    /**
     * Null until onCreate builds it, so onTouch and updateLevelImages depend on onCreate having
     * finished without throwing.
     */
    public HomeItemBinding binding;

    /**
     * Made in onCreate with the no-argument constructor, so it is bound to the main thread's
     * looper and every task posted from onTouch runs on the UI thread.
     */
    public Handler handler;

    /**
     * Set once in onCreate, and only when TempDataUtil held a message; message is the Message
     * taken from uiMessage.
     */
    public UiMessage uiMessage;
    public Message message;

    /**
     * Picks the touch mode in onTouch. While true (its start value), a press arms delayedRunnable.
     * While false, presses and releases swap secondRunnable and firstRunnable.
     */
    public boolean running = true;
    /**
     * Each task is built once and kept in a final field, because removeCallbacks matches by
     * instance: only the same object that was posted can later be cancelled.
     */
    public final BlurImgLoadTask delayedRunnable = new BlurImgLoadTask(this);
    /**
     * The two countdown tasks differ only in the second argument (1 here, 0 for firstRunnable).
     * onTouch posts this one while the finger is down and firstRunnable after it lifts.
     */
    public final BlurCountdownTask secondRunnable = new BlurCountdownTask(this, 1);
    public final BlurCountdownTask firstRunnable = new BlurCountdownTask(this, 0);

    /**
     * updateLevelImages shows this count as text with an "S" suffix and as how many indicators get
     * the first drawable; onCreate starts it at 8.
     */
    public int level;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before any content is shown, so from the first frame the window is kept out of
        // screenshots, screen recordings and the recent-apps preview.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        View view = getLayoutInflater().inflate(2131492902, null, false);
        // id tracks the view being looked up. The nested ifs stop at the first null, so the throw
        // at the end reports the first missing view. For example, if dot4 is absent, id was just
        // set to 2131297243 and that resource's name goes into the message.
        int id = 2131296480;
        ImageView bgImage = (ImageView) ViewLookup.findChildViewById(2131296480, view);
        if (bgImage != null) {
            id = 2131296751;
            ImageView closeImage = (ImageView) ViewLookup.findChildViewById(2131296751, view);
            if (closeImage != null) {
                id = 2131297147;
                // The three guidelines, and later the views at 2131298525, 2131298535 and
                // 2131298537, are looked up only to confirm they exist; none of them is passed to
                // the binding.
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
                                                                    id = 2131297330;
                                                                    ConstraintLayout innerLayout = (ConstraintLayout) ViewLookup.findChildViewById(2131297330, view);
                                                                    if (innerLayout != null) {
                                                                        id = 2131297419;
                                                                        TextView secondsText = (TextView) ViewLookup.findChildViewById(2131297419, view);
                                                                        if (secondsText != null) {
                                                                            id = 2131298129;
                                                                            ImageView thumbImage = (ImageView) ViewLookup.findChildViewById(2131298129, view);
                                                                            if (thumbImage != null) {
                                                                                // The inflated root must itself be a
                                                                                // ConstraintLayout or this cast throws; it is passed
                                                                                // to the binding both as first argument and again
                                                                                // near the end.
                                                                                ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                                id = 2131298332;
                                                                                ConstraintLayout secondLayout = (ConstraintLayout) ViewLookup.findChildViewById(2131298332, view);
                                                                                if (secondLayout != null) {
                                                                                    id = 2131298525;
                                                                                    if ((ImageView) ViewLookup.findChildViewById(2131298525, view) != null) {
                                                                                        id = 2131298535;
                                                                                        if ((TextView) ViewLookup.findChildViewById(2131298535, view) != null) {
                                                                                            id = 2131298537;
                                                                                            if ((TextView) ViewLookup.findChildViewById(2131298537, view) != null) {
                                                                                                binding = new HomeItemBinding(rootLayout, bgImage, closeImage, dot1,
                                                                                                        dot2, dot3, dot4, dot5, dot6,
                                                                                                        dot7, dot8, dot9, dot10, innerLayout,
                                                                                                        secondsText, thumbImage, rootLayout, secondLayout);
                                                                                                setContentView(rootLayout);

                                                                                                // One-shot handoff: the bitmap is shown, then the
                                                                                                // holder is cleared so it no longer keeps a
                                                                                                // reference once this screen has it.
                                                                                                final Bitmap bitmap = TempDataUtil.instance().avatarBitmap;
                                                                                                binding.image1.setImageBitmap(bitmap);
                                                                                                TempDataUtil.instance().avatarBitmap = null;

                                                                                                ((ConstraintLayout) binding.label5).setOnTouchListener(this);
                                                                                                // updateLevelImages is not called here, so the label
                                                                                                // and indicators keep their layout-defined look
                                                                                                // until something calls it.
                                                                                                level = 8;
                                                                                                handler = new Handler();

                                                                                                // The close image's click goes to the shared
                                                                                                // ActivityClickListener with 4, the value this
                                                                                                // screen passes (AlbumActivity passes 3).
                                                                                                binding.image2.setOnClickListener(new ActivityClickListener(this, 4));

                                                                                                // A UiMessage must have been stored in TempDataUtil
                                                                                                // before this screen opens, or the screen closes.
                                                                                                // The holder is cleared so the message is used only
                                                                                                // once; a screen made again (turned with the phone)
                                                                                                // finds the holder empty and closes.
                                                                                                uiMessage = TempDataUtil.instance().uiMessage;
                                                                                                TempDataUtil.instance().uiMessage = null;
                                                                                                // finish() does not end the method, so the return is
                                                                                                // needed; without it the reads below would
                                                                                                // dereference a null uiMessage.
                                                                                                if (uiMessage == null) {
                                                                                                    finish();
                                                                                                    return;
                                                                                                }
                                                                                                message = uiMessage.getMessage();
                                                                                                // The content must be an ImageMessage, or this cast
                                                                                                // throws ClassCastException.
                                                                                                ImageMessage imageMessage = (ImageMessage) message.getContent();
                                                                                                final Uri thumUri = imageMessage.getThumUri();
                                                                                                // Only the thumbnail's local path is loaded, not the
                                                                                                // full image. Glide ties the request to this
                                                                                                // activity and loads asynchronously, so
                                                                                                // binding.label4 fills in after onCreate returns.
                                                                                                com.bumptech.glide.Glide.with(this).load(thumUri.getPath())
                                                                                                        .transform(new BlurTransformation(70, 2))
                                                                                                        .into((ImageView) binding.label4);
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        log_w("onTouch event=" + event.getAction());

        switch (event.getAction()) {
            // With running true, delayedRunnable runs only after a hold of at least 500 ms. Press
            // at t=0 and lift at t=300, and the release removes it before it runs. Lift at t=700,
            // and it has already run.
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    handler.postDelayed(delayedRunnable, 500);
                } else {
                    long currentTime = System.currentTimeMillis();
                    // With running false, a press cancels a firstRunnable still pending from the
                    // last release and starts secondRunnable one second later. If press, release
                    // and press come within a second, only the last posted task stays pending.
                    handler.removeCallbacks(firstRunnable);
                    handler.postDelayed(secondRunnable, 1000);
                }
                break;
            // Moves are ignored, so sliding within the view neither cancels nor restarts a pending
            // task.
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            // CANCEL is treated like UP, so if a parent or the system takes the gesture, the
            // pending task is still removed or swapped.
            case MotionEvent.ACTION_CANCEL:
                if (running) {
                    handler.removeCallbacks(delayedRunnable);
                } else {
                    handler.removeCallbacks(secondRunnable);
                    handler.postDelayed(firstRunnable, 1000);
                }
                break;
        }

        // Consuming every event, ACTION_DOWN included, is what makes the later ACTION_UP and
        // ACTION_CANCEL reach this listener. Returning false on a press would end the gesture
        // there and leave the posted task running.
        return true;
    }

    /**
     * Passes level, "S" and binding.label1 to TextHelper.appendAndSet. Each of ten indicators then
     * gets drawable 2131230883 once level reaches its threshold (10 down to 1), else 2131230882.
     * Exactly level of them, clamped to 0..10, get the first drawable. Example: at level 8, image4
     * (10) and animationTwo (9) get the second and the other eight get the first. It touches
     * views, so call it on the main thread.
     */
    public static void updateLevelImages(BlurImgActivity activity) {
        TextHelper.appendAndSet(new StringBuilder(), activity.level, "S", activity.binding.label1);

        if (activity.level >= 10) {
            activity.binding.image4.setImageResource(2131230883);
        } else {
            activity.binding.image4.setImageResource(2131230882);
        }

        if (activity.level >= 9) {
           ((ImageView) activity.binding.animationTwo).setImageResource(2131230883);
        } else {
           ((ImageView) activity.binding.animationTwo).setImageResource(2131230882);
        }

        if (activity.level >= 8) {
           ((ImageView) activity.binding.animationOne).setImageResource(2131230883);
        } else {
           ((ImageView) activity.binding.animationOne).setImageResource(2131230882);
        }

        if (activity.level >= 7) {
           ((ImageView) activity.binding.divider2).setImageResource(2131230883);
        } else {
           ((ImageView) activity.binding.divider2).setImageResource(2131230882);
        }

        if (activity.level >= 6) {
           ((ImageView) activity.binding.divider1).setImageResource(2131230883);
        } else {
           ((ImageView) activity.binding.divider1).setImageResource(2131230882);
        }

        if (activity.level >= 5) {
           ((ImageView) activity.binding.label3).setImageResource(2131230883);
        } else {
           ((ImageView) activity.binding.label3).setImageResource(2131230882);
        }

        if (activity.level >= 4) {
           ((ImageView) activity.binding.label2).setImageResource(2131230883);
        } else {
           ((ImageView) activity.binding.label2).setImageResource(2131230882);
        }

        // The view read as binding.rootView must be an ImageView here, or this cast throws.
        if (activity.level >= 3) {
           ((ImageView) activity.binding.rootView).setImageResource(2131230883);
        } else {
           ((ImageView) activity.binding.rootView).setImageResource(2131230882);
        }

        if (activity.level >= 2) {
           activity.binding.image5.setImageResource(2131230883);
        } else {
           activity.binding.image5.setImageResource(2131230882);
        }

        // image3 has the lowest threshold, so it is the last to change: only a level of 0 or below
        // gives it 2131230882.
        if (activity.level >= 1) {
           activity.binding.image3.setImageResource(2131230883);
        } else {
           activity.binding.image3.setImageResource(2131230882);
        }
    }

    /**
     * Static accessor for mContext from BaseActivity, taking the activity as an explicit argument.
     */
    public static Activity getActivityContext(BlurImgActivity activity) {
        return activity.mContext;
    }

    /**
     * Overrides BaseActivity's hook. The status bar becomes transparent, the layout draws under it
     * (LAYOUT_FULLSCREEN) and the insets stay stable (LAYOUT_STABLE). These flags and true go to
     * setStatusBarDarkFont, and the flags it returns are applied to the decor view.
     */
    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int vis = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
        getWindow().getDecorView().setSystemUiVisibility(vis);
    }
}
