package app.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 相册单元格 ViewHolder。
 * <p>字段：
 * <ul>
 *   <li>{@code thumbView} 拍照入口图标</li>
 *   <li>{@code checkView} (R.id.checkbox) 勾选态</li>
 *   <li>{@code overlayView} 缩略图</li>
 *   <li>{@code durationView} 视频时长</li>
 * </ul>
 */
public final class PhotoViewHolder extends RecyclerView.ViewHolder {

    public ImageView thumbView;
    public ImageView checkView;
    public ImageView overlayView;
    public TextView durationView;

    /**
     * Only keeps the root view. PhotoAdapter.onCreateViewHolder sets all four view fields right
     * after construction.
     */
    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
