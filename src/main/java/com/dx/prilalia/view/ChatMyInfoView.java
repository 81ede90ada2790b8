/*
 * Inflates a profile-style panel and looks up its eleven required children one after another. If
 * any child is not found, construction fails with a NullPointerException naming the first missing
 * id. On success, ten of those children receive the same click listener. setItemClickListener
 * later replaces that listener on all ten, so a single handler tells the buttons and icons apart
 * by view id.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hjq.shape.view.ShapeButton;

import app.ui4.AppUtils2;

public class ChatMyInfoView extends RelativeLayout {

    public OnClickListener itemClickListener = null;
    public ChatMyInfoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching, so the layout can be checked before addView makes it this
        // view's child; passing the parent still lets the inflater build fitting layout params.
        View view = inflater.inflate(2131493069, this, false);
        addView(view);
        // 依次查找必需的子视图，缺少时抛出异常
        int missingId = 2131296354;
        ShapeButton followBtn = (ShapeButton) AppUtils2.findChildViewById(2131296354, view);
        if (followBtn != null) {
            missingId = 2131296376;
            ImageView imvTrends = (ImageView) AppUtils2.findChildViewById(2131296376, view);
            if (imvTrends != null) {
                missingId = 2131296595;
                // This LinearLayout only has to exist; it gets no listener and is not kept.
                if ((LinearLayout) AppUtils2.findChildViewById(2131296595, view) != null) {
                    missingId = 2131296663;
                    ImageView imvBlue = (ImageView) AppUtils2.findChildViewById(2131296663, view);
                    if (imvBlue != null) {
                        missingId = 2131296938;
                        ImageView imvPic = (ImageView) AppUtils2.findChildViewById(2131296938, view);
                        if (imvPic != null) {
                            missingId = 2131297187;
                            ImageView imvHistory = (ImageView) AppUtils2.findChildViewById(2131297187, view);
                            if (imvHistory != null) {
                                missingId = 2131297219;
                                ImageView imvYellow = (ImageView) AppUtils2.findChildViewById(2131297219, view);
                                if (imvYellow != null) {
                                    missingId = 2131297374;
                                    ImageView imvExpData = (ImageView) AppUtils2.findChildViewById(2131297374, view);
                                    if (imvExpData != null) {
                                        missingId = 2131297465;
                                        ImageView imvChat = (ImageView) AppUtils2.findChildViewById(2131297465, view);
                                        if (imvChat != null) {
                                            missingId = 2131298424;
                                            ShapeButton msgBtn = (ShapeButton) AppUtils2.findChildViewById(2131298424, view);
                                            if (msgBtn != null) {
                                                missingId = 2131298843;
                                                ImageView imvTestAudio = (ImageView) AppUtils2.findChildViewById(2131298843, view);
                                                if (imvTestAudio != null) {
                                                    RelativeLayout root = (RelativeLayout) view;
                                                    // The listener held at construction time is used
                                                    // here; setItemClickListener is how a later listener
                                                    // reaches these same ten views.
                                                    followBtn.setOnClickListener(itemClickListener);
                                                    msgBtn.setOnClickListener(itemClickListener);
                                                    imvTrends.setOnClickListener(itemClickListener);
                                                    imvTestAudio.setOnClickListener(itemClickListener);
                                                    imvPic.setOnClickListener(itemClickListener);
                                                    imvExpData.setOnClickListener(itemClickListener);
                                                    imvYellow.setOnClickListener(itemClickListener);
                                                    imvBlue.setOnClickListener(itemClickListener);
                                                    imvHistory.setOnClickListener(itemClickListener);
                                                    imvChat.setOnClickListener(itemClickListener);
                                                    // Returning here is the only way past the throw
                                                    // below; every failed lookup falls through to it.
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
        // getResourceName turns the numeric id into its full package:type/entry name for the error
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passing null removes the listener from all ten views.
     */
    public void setItemClickListener(OnClickListener listener) {
        this.itemClickListener =  listener;
        // The ten children wired in the constructor take the new listener as well.
        for (int id : new int[]{2131296354, 2131298424, 2131296376, 2131298843, 2131296938, 2131297374, 2131297219, 2131296663, 2131297187, 2131297465}) {
            // The constructor has already confirmed that each of these ids exists inside the
            // inflated child, so each lookup finds a view.
            findViewById(id).setOnClickListener(listener);
        }
    }
}
