/*
 * Shows voice notes as cards floating over a DanMuKuView. onCreate binds the required views and
 * converts fixed dp spacings into pixel rows and horizontal offsets. It wires the two image
 * buttons to VoiceDanmuClickListener kinds 0 and 1 and requests one page of up to 200 notes, whose
 * reply goes to RequestCallback kind 8. addItem then places one card for a note index in one of
 * four rows. It reuses a pooled view when one is available and inflates a new one otherwise.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pools;

import app.binding2.PickerActionCallback;
import app.callback.RequestCallback;
import ui.click.ClickDispatcher;
import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.R;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.DispatchRunnable;
import com.dx.prilalia.model.DanMuData;
import com.dx.prilalia.model.VoiceNote;
import com.dx.prilalia.util.MultiTypeHandler;
import com.dx.prilalia.view.DanMuKuView;
import app.common.CommonUtils2;
import app.network.ApiClient;
import app.ui4.AppUtils2;

import java.util.List;

import retrofit2.Call;

public class VoiceDanmuActivity extends BaseActivity {
    // Read (and dropped) by VoiceDanmuClickListener before it acts.
    public static final int VOICE_AUTH = 0;
    public PickerActionCallback binding;

    /**
     * Handed to the DanMuKuView in onCreate; built with kind 19.
     */
    public final MultiTypeHandler danmakuController = new MultiTypeHandler(this, 19);

    /**
     * The note request always asks for page 1 with 200 notes, both sent as strings.
     */
    public final int page = 1;
    public final int pageSize = 200;
    public LayoutInflater inflater;
    /**
     * Holds up to 10 cards; addItem takes from it and inflates a new card when it is empty.
     */
    public Pools.SimplePool pool;
    public float density;
    public float widthUnit;
    /**
     * 211dp in pixels, set in onCreate.
     */
    public int cardHeight;

    /**
     * Left edge in pixels for a card that starts off screen: minus 145dp.
     */
    public int startX;

    /**
     * Top margins for rows 1 to 3 as multiples of 92dp; row 0 sits at 0.
     */
    public int rowOffset1;
    public int rowOffset2;
    public int rowOffset3;

    public int contentWidth;  //内容宽度 , 这个是计算得来的

    /**
     * xOffset3 and xOffset4 copy xOffset1 and xOffset2, and xOffset5 is never assigned here, so it
     * stays 0.
     */
    public int xOffset1, xOffset2, xOffset3, xOffset4, xOffset5;

    public long startTime;

    /**
     * Notes that addItem cycles through; it must be non-empty before addItem runs, because the
     * index is taken modulo its size.
     */
    public List notes;

    public int index = 0;
    public int count = 0;

    public boolean running = false;

    /**
     * One listener shared by every card; each card carries its VoiceNote as its plain tag.
     */
    public final ClickDispatcher clickListener = new ClickDispatcher(this, 29);

    /**
     * Static accessor to the base activity's mContext, returning the same object as
     * getHostContext.
     */
    public static Activity getContextOf(VoiceDanmuActivity activity) {
        return activity.mContext;
    }

    public static Activity getHostContext(VoiceDanmuActivity activity) {
        return activity.mContext;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; setContentView attaches it below.
        View root = getLayoutInflater().inflate(2131493050, null, false);
        // id always holds the id being looked up, so the exception at the end names the first view
        // not found.
        int id = 2131298294;
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131298294, root);
        if (imageView != null) {
            id = 2131298415;
            View statusView = AppUtils2.findViewByIdRecursive(2131298415, root);
            if (statusView != null) {
                id = R.id.title_back;
                ImageView backView = (ImageView) AppUtils2.findViewByIdRecursive(R.id.title_back, root);
                if (backView != null) {
                    id = 2131298607;
                    // This RelativeLayout is only checked for presence and is not kept in the
                    // binding.
                    if ((RelativeLayout) AppUtils2.findViewByIdRecursive(2131298607, root) != null) {
                        id = 2131298905;
                        DanMuKuView danMuKuView = (DanMuKuView) AppUtils2.findViewByIdRecursive(2131298905, root);
                        if (danMuKuView != null) {
                            ConstraintLayout layout = (ConstraintLayout) root;
                            binding = new PickerActionCallback(layout, imageView, statusView, backView, danMuKuView);
                            setContentView(layout);

                            setStatusBarHeight((View) binding.secondary);

                            // Reused by addItem to inflate new cards.
                            inflater = LayoutInflater.from(mContext);
                            DisplayMetrics dm = getResources().getDisplayMetrics();
                            density = dm.density;
                            // Adding 0.5 before the cast rounds to the nearest pixel: at density
                            // 2, 422 + 0.5 gives 422.
                            cardHeight = (int) (211 * density + 0.5f);
                            // One ten-thousandth of the screen width: 1080 pixels gives 0.108.
                            widthUnit = dm.widthPixels * 1.0f / 10000;

                            ((DanMuKuView) binding.quaternary).setDanmakuController(danmakuController);

                            pool = new Pools.SimplePool<View>(10);
                            // Screen width less 30dp: at 1080 pixels and density 2 this is 1080 -
                            // 60 = 1020.
                            contentWidth = dm.widthPixels - (int)(30 * density + 0.5f);

                            // At density 2, rowOffset1 is 184, so rows 2 and 3 start at 368 and
                            // 552.
                            rowOffset1 = (int) (92 * density + 0.5f);
                            rowOffset2 = rowOffset1 * 2;
                            rowOffset3 = rowOffset1 * 3;

                            // At 1080 pixels and density 2, xOffset1 is 432 and xOffset2 is 432 +
                            // 216 = 648.
                            xOffset1 = (int)(dm.widthPixels * 0.4f);
                            xOffset2 = xOffset1 + (int) (108 * density + 0.5f);
                            xOffset3 = xOffset1;
                            xOffset4 = xOffset2;

                            // At density 2 this is -290, placing a card fully left of the screen.
                            startX = 0 - (int)(145 * density + 0.5f);

                            ((ImageView) binding.primary).setOnClickListener(new VoiceDanmuClickListener(this,0));

                            ((ImageView) binding.tertiary).setOnClickListener(new VoiceDanmuClickListener(this,1));

                            // page and pageSize go out as "1" and "200"; the list arrives through
                            // RequestCallback kind 8.
                            Call call = (Call) ApiClient.api.service().getVoiceNoteList(String.valueOf(page),String.valueOf(pageSize));
                            getDataFromServer(call, new RequestCallback(this,8));
                            return;
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null; id still holds the missing view's id.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {

        // Both times come from the same call, elapsedRealtime for now and the app's recorded call
        // end. If the resume comes less than 200 ms after that end, lastResumeTime becomes now.
        // With an end at 10,000 and now at 10,150, the gap of 150 sets it; a gap of 200 or more
        // keeps the old value.
        long oldTime = getApplicationContext().getCallEndTime();
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - oldTime < 200) {
            lastResumeTime = currentTime;
        }

        // lastResumeTime is updated before super.onResume runs.
        super.onResume();

        log_w("mlp  slideRunnable   onResume");
    }

    /**
     * Elapsed-realtime stamp of the last resume that came within 200 ms of a call ending; 0 until
     * that happens.
     */
    public long lastResumeTime = 0;  //上一次的

    // Frame loop state read and advanced by DanMuKuView.onDraw.
    public int runState;
    public long lastFrameTime;
    public long elapsedTime;
    public float speed;
    public int lastDistance;
    public int itemWidth;
    public int screenWidth;

    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiOptions = setStatusBarDarkFont(uiOptions, false);
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }

    /**
     * Adds one card to the DanMuKuView. position is a note index that wraps around notes, and row
     * 0 to 3 picks the top margin, with any other row using row 3's margin. leftMargin is in
     * pixels.
     */
    public final void addItem(int position, int row, int leftMargin) {

        // acquire returns null when the pool is empty, which sends the call down the inflate path.
        View note = (View) pool.acquire();

        final ClickDispatcher listener = this.clickListener;
        // missingId starts at tv_duration so a failed duration lookup reports it; id moves from
        // head_icon_backgroud to gf_visit_rl as the checks go on.
        int missingId = R.id.tv_duration;
        int id = R.id.head_icon_backgroud;

        if (note == null) {
            LayoutInflater flater = inflater;
            DanMuKuView rootView = (DanMuKuView) binding.quaternary;

            // Inflated against the DanMuKuView but not attached; it is added below once its
            // RelativeLayout params are set.
            note = flater.inflate(2131493479, rootView, false);

            // The head icon animation view and gf_visit_rl are only checked for presence; the card
            // uses the avatar image and duration text.
            if ((LottieAnimationView) AppUtils2.findViewByIdRecursive(R.id.head_icon, note) != null) {
                ImageView avatar_icon = (ImageView) AppUtils2.findViewByIdRecursive(R.id.head_icon_backgroud, note);
                if (avatar_icon != null) {
                    id = R.id.gf_visit_rl;
                    if (AppUtils2.findViewByIdRecursive(R.id.gf_visit_rl, note) != null) {
                        TextView text1 = (TextView) AppUtils2.findViewByIdRecursive(R.id.tv_duration, note);
                        if (text1 != null) {
                            ConstraintLayout cardView = (ConstraintLayout) note;

                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                            if (row == 0) {
                                layoutParams.topMargin = 0;
                            } else if (row == 1) {
                                layoutParams.topMargin = rowOffset1;
                            } else if (row == 2) {
                                layoutParams.topMargin = rowOffset2;
                            } else{
                                layoutParams.topMargin = rowOffset3;
                            }
                            layoutParams.leftMargin = leftMargin;
                            cardView.setLayoutParams(layoutParams);
                            rootView.addView(cardView);

                            int size = notes.size();
                            int i;
                            // The index wraps: with 5 notes, position 7 uses note 2 and position 3
                            // uses note 3.
                            if (position >= size) {
                                i = position % size;
                            } else {
                                i = position;
                            }
                            VoiceNote model = (VoiceNote) notes.get(i);

                            // A new card loads its avatar straight away into the circle-cropped
                            // image view.
                            CommonUtils2.loadCropCircleImage(this, model.getUser_avatar(), 2131230854, avatar_icon);
                            text1.setText(model.getDuring()+"s");

                            // tag_id0 keeps a DanMuData per card; an existing one is reset instead
                            // of replaced.
                            DanMuData danMuData = (DanMuData) cardView.getTag(R.id.tag_id0);
                            if (danMuData == null) {
                                danMuData = new DanMuData();
                                cardView.setTag(R.id.tag_id0, danMuData);
                            } else {
                                danMuData.reset();
                            }
                            cardView.setTag(model);
                            cardView.setOnClickListener(listener);
                            return;
                        }
                    } else {
                        missingId = id;
                    }
                } else {
                    missingId = id;
                }
            } else {
                missingId = R.id.head_icon;
            }
            // Names the first missing view, for example tv_duration when only the duration text is
            // absent.
            String resourceName = note.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // A pooled card skips the presence checks; its views are looked up directly with
        // findViewById.
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        if (row == 0) {
            layoutParams2.topMargin = 0;
        } else if (row == 1) {
            layoutParams2.topMargin = rowOffset1;
        } else if (row == 2) {
            layoutParams2.topMargin = rowOffset2;
        } else {
            layoutParams2.topMargin = rowOffset3;
        }
        layoutParams2.leftMargin = leftMargin;
        note.setLayoutParams(layoutParams2);
        ((DanMuKuView) binding.quaternary).addView(note);

        ImageView avatar_icon = note.findViewById(R.id.head_icon_backgroud);
        TextView durationView = note.findViewById(R.id.tv_duration);

        int size2 = notes.size();
        int index2;
        if (position >= size2) {
            index2 = position % size2;
        } else {
            index2 = position;
        }
        VoiceNote model2 = (VoiceNote) notes.get(index2);

        String user_avatar = model2.getUser_avatar();
        // For a pooled card the avatar load is posted to the image view's queue through
        // DispatchRunnable kind 1, not run inline.
        avatar_icon.post(new DispatchRunnable(this, user_avatar, avatar_icon, 1));
        durationView.setText(model2.getDuring()+"s");

        note.setTag(model2);
        // The VoiceNote goes in the plain tag and the DanMuData in tag_id0, so the two tags never
        // collide.
        DanMuData danMuData = (DanMuData) note.getTag(R.id.tag_id0);
        if (danMuData == null) {
            note.setTag(R.id.tag_id0, new DanMuData());
        } else {
            danMuData.reset();
        }
        note.setOnClickListener(listener);
    }
}
