/*
 * Inflates a screen with two image views and keeps them in binding. It then uses Glide to load one
 * fixed image URL as a Bitmap into an ImageLoadTarget built with this activity and index 0.
 */
package com.dx.prilalia.activity.test;

import app.callback.ImageLoadTarget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

import app.ui4.AppUtils2;
import app.core.Preconditions2;
import media.player.OssUploadCallback;

public class Test5Activity extends BaseActivity {

    public final int avatarSize = 13;
    public OssUploadCallback binding;
    public String imageUrl;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConstraintLayout root = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_test5, null, false);

        int id = R.id.mImage1;
        View child = AppUtils2.findViewByIdRecursive( id,root);
        if (child != null) {
            ImageView image1 = (ImageView) child;
            id = R.id.mImage2;
            child = AppUtils2.findViewByIdRecursive( id,root);
            if (child != null) {
                // The first image view is passed before the second, in lookup order.
                binding = new OssUploadCallback(root, image1, (ImageView) child);
                setContentView(root);
                imageUrl = "https://media.example/avatar/10065/bsjajoldmbszgwf2jp20241120143659.png";
                // Glide.with(this) ties the request to this activity's lifecycle, so it is cleared
                // when the activity is destroyed.
                RequestBuilder requestBuilder = Glide.with(this)
                        .asBitmap()
                        .load(this.imageUrl);
                requestBuilder.into(new ImageLoadTarget(this, 0));
                return;
            }
        }
        // id still holds whichever of mImage1 or mImage2 was not found, and the message names it.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
