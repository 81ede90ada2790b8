/*
 * Shows a grid of image paths and, while editing, a trailing add tile until maxCount images are
 * present. getItemCount and getItemViewType agree on where that tile sits: position
 * imagePaths.size() is type 1 whenever readOnly is false and the list is shorter than maxCount.
 * onCreateViewHolder builds an AddPhotoHolder for type 1 and a PhotoHolder4 for type 0, and
 * onBindViewHolder attaches ItemClickListener instances with codes 0, 1 and 2, tagging image tiles
 * with their position. readOnly hides the add tile and the target view and skips the holder
 * listener; showTag toggles the source view on every image tile.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import v7.AuthTimeoutTask;
import app.common.CommonUtils2;
import app.ui.ViewHelper;

import java.util.ArrayList;

public final class PhotoAdapter extends RecyclerView.Adapter {
    public final ArrayList imagePaths;
    public final Context context;
    public OnItemEventListener listener;
    /**
     * Upper bound on tiles in edit mode; once the list reaches it, the add tile is no longer
     * counted.
     */
    public int maxCount = 9;
    /**
     * In read-only mode only the images are counted, with no add tile.
     */
    public boolean readOnly = false;
    public boolean showTag = false;

    public PhotoAdapter(Context context, ArrayList arrayList) {
        new ArrayList();
        this.context = context;
        this.imagePaths = arrayList;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        if (this.readOnly) {
            ArrayList arrayList2 = this.imagePaths;
            if (arrayList2 == null) {
                return 0;
            }
            return arrayList2.size();
        }
        ArrayList arrayList3 = this.imagePaths;
        // In edit mode the count is capped at maxCount: 3 paths with maxCount 9 give 4 tiles with
        // the add tile at position 3, while 9 or more paths give 9 tiles and no add tile.
        if (arrayList3 != null && arrayList3.size() >= this.maxCount) {
            return this.maxCount;
        }
        // A null list in edit mode still shows the add tile on its own.
        if (arrayList3 == null) {
            return 1;
        }
        return arrayList3.size() + 1;
    }

    @Override // RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // The add button follows the last image while fewer than maxCount images are shown.
        if (!this.readOnly) {
            ArrayList arrayList = this.imagePaths;
            if ((arrayList == null || arrayList.size() < this.maxCount) && i == (arrayList != null ? arrayList.size() : 0)) {
                return 1;
            }
        }
        return 0;
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The add tile only needs its button listener, created with code 0.
        if (holder instanceof AddPhotoHolder) {
            ((ConstraintLayout) ((AddPhotoHolder) holder).binding.addButton).setOnClickListener(new ItemClickListener(this, 0));
            return;
        }
        if (holder instanceof PhotoHolder4) {
            ViewHelper viewHelper = ((PhotoHolder4) holder).binding;
            String imagePath = (String) this.imagePaths.get(i);
            ImageView imageView = (ImageView) viewHelper.data;
            CommonUtils2.loadImageWithOptions(this.context, imagePath, 0, imageView, 8);
            // The tag carries the position i alongside the listener created with code 1.
            Integer num = i;
            View view = (ImageView) viewHelper.data;
            view.setTag(num);
            view.setOnClickListener(new ItemClickListener(this, 1));
            // In read-only mode the target view is hidden and the holder view gets neither a tag
            // nor a listener.
            if (this.readOnly) {
                ((ImageView) viewHelper.target).setVisibility(View.INVISIBLE);
            } else {
                Integer num2 = i;
                View view2 = (View) viewHelper.holder;
                view2.setTag(num2);
                view2.setOnClickListener(new ItemClickListener(this, 2));
            }
            if (this.showTag) {
                ((ImageView) viewHelper.source).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) viewHelper.source).setVisibility(View.GONE);
            }
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 is the add tile and type 0 an image tile; other types return null.
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            AuthTimeoutTask inflate = AuthTimeoutTask.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            AddPhotoHolder addPhotoHolder = new AddPhotoHolder((ConstraintLayout) inflate.rootLayout);
            addPhotoHolder.binding = inflate;
            return addPhotoHolder;
        }
        ViewHelper inflateItem = ViewHelper.inflateItem(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        PhotoHolder4 photoHolder4 = new PhotoHolder4((ConstraintLayout) inflateItem.host);
        photoHolder4.binding = inflateItem;
        return photoHolder4;
    }
}
