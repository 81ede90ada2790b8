// Stand-in for RongCloud IMKit's io.rong.imkit.GlideKitImageEngine (not served here): how the kit
// loads portraits and images, through Glide; portraits are cropped to a circle.
package io.rong.imkit;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class GlideKitImageEngine {

    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
        Glide.with(context).load(url).placeholder(R.drawable.rc_default_portrait)
                .apply(RequestOptions.bitmapTransform(getPortraitTransformation())).into(imageView);
    }

    public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
        Glide.with(imageView).load(url).placeholder(R.drawable.rc_default_portrait)
                .apply(RequestOptions.bitmapTransform(getPortraitTransformation())).into(imageView);
    }

    public Transformation<Bitmap> getPortraitTransformation() {
        return new CircleCrop();
    }
}
