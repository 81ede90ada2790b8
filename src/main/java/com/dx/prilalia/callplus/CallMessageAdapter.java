package com.dx.prilalia.callplus;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilalia.activity.GenericClickListener;
import com.prilalia.activity.GlideLoadListener;
import com.prilalia.app.R;

import app.ui.banner.AboutBinding;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.util.List;

/**
 * The pictures sent in a call (CallMainActivity.photoList, image messages): each shows 96dp wide
 * with its height following the picture (GlideLoadListener); a tap opens it large
 * (GenericClickListener kind 7, the picture's Uri as the view's tag).
 */
public final class CallMessageAdapter extends RecyclerView.Adapter<CallMessageAdapter.Holder> {
    public final Context context;
    public final List<Message> messages;

    public CallMessageAdapter(Context context, List<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final AboutBinding binding;

        public Holder(AboutBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(AboutBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_call_photo, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ImageMessage image = (ImageMessage) messages.get(position).getContent();
        // The sent copy's server address once it has one, the local file before.
        Uri uri = image.getRemoteUri() != null ? image.getRemoteUri() : image.getLocalUri();
        ImageView picture = (ImageView) holder.binding.avatarView;
        picture.setTag(uri);
        picture.setOnClickListener(new GenericClickListener(this, 7));
        Glide.with(context).load(uri).listener(new GlideLoadListener(this, holder.binding)).into(picture);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
