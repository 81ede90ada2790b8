/*
 * Loads portrait images with Glide for the conversation list and the chat screen, using the
 * bundled default drawable when the URL names the default portrait. List portraits from the
 * storage bucket get a small avatar style query appended. Both paths crop to a circle and use the
 * default drawable as the placeholder and error image.
 */
package com.dx.prilalia.rong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imkit.GlideKitImageEngine;
import io.rong.imkit.R;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class GlideKitImageEngineEx extends GlideKitImageEngine {

    @Override
    public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
        if (imageView == null) {
            return;
        }
        // A URL ending in rc_default_portrait is cleared so the local drawable is set directly,
        // with no Glide request. Bucket URLs that already carry a process query or a resource/
        // path are left as they are.
        if (url.endsWith("rc_default_portrait")) {
            url = null;
        } else if (url.startsWith("https://example-bucket.oss") && !url.contains("x-oss-process") && !url.contains("resource/")) {
            // Request the small avatar style for remote portraits
            url = url.concat("?x-oss-process=style/small_avatar");
        }

        if (url == null) {
            imageView.setImageResource(R.drawable.rc_default_portrait);
        } else {
            // Glide.with(context) ties the request to that context's lifecycle, whereas the chat
            // path passes the view.
            RequestManager manager = Glide.with(context);
            RequestBuilder<Drawable> builder = manager.load(url).placeholder(R.drawable.rc_default_portrait).error(R.drawable.rc_default_portrait);
            builder.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        }
    }

    @Override
    public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
        if (imageView == null) {
            return;
        }
        if (url.endsWith("rc_default_portrait")) {
            url = null;
        }

        if (url == null) {
            imageView.setImageResource(R.drawable.rc_default_portrait);
        } else {
            RequestManager manager = Glide.with(imageView);
            RequestBuilder<Drawable> builder = manager.load(url).placeholder(R.drawable.rc_default_portrait).error(R.drawable.rc_default_portrait);
            // Uses the overridable transformation, while the list path always applies CircleCrop
            // directly.
            builder.apply(RequestOptions.bitmapTransform(getPortraitTransformation())).into(imageView);
        }
    }

    public boolean isNull(String url) {
        return url == null || url.length() == 0;
    }

    @Override
    public Transformation<Bitmap> getPortraitTransformation() {
        return new CircleCrop();
    }
}
