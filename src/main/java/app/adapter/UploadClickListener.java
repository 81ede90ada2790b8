package app.adapter;

import android.view.View;

import com.prilalia.activity.ReportActivity;

/**
 * Taps in the report screen's picture grid (UploadImageAdapter): kind 0 the add slot opens the
 * picker, kind 1 a picture opens the preview at its position, kind 2 its delete icon removes it.
 * Pictures carry their position as tag.
 */
public final class UploadClickListener implements View.OnClickListener {
    public final UploadImageAdapter adapter;
    public final int kind;

    public UploadClickListener(UploadImageAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ReportActivity activity = (ReportActivity) adapter.context;
        if (kind == 0) {
            ReportActivity.openPhotoPicker(activity);
            return;
        }
        int position = (Integer) view.getTag();
        if (kind == 1) {
            ReportActivity.openImagePreview(activity, position);
            return;
        }
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        activity.updateImageCount();
    }
}
