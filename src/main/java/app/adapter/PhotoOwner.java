/*
 * Inflates one trend row per item and fills it at bind time from the Trends at that position. The
 * listener fields and compactMode are read on every bind, so changes made later apply once rows
 * are rebound. Images go to CommonUtils2 helpers with host, and the avatar is cropped to a circle
 * while the cover is rounded. The holder looks up its child views once, and bind gives each
 * tappable view the same trend as its tag.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.model.Trends;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;

import java.util.List;

import app.common.CommonUtils2;

/**
 * A list of trends (a user's trends, the trend feeds): author, time, title, cover and like count.
 * Every tappable view carries its Trends as tag for the screen's listeners; a null listener leaves
 * that view inert. compactMode shows the cover at half height; 删除 shows on the signed-in user's own trends.
 */
public final class PhotoOwner extends RecyclerView.Adapter<PhotoOwner.TrendHolder> {
    // the activity or fragment the pictures load for
    public final Object host;
    public final List trends;
    public View.OnClickListener itemClickListener;
    public View.OnClickListener avatarClickListener;
    public View.OnClickListener likeClickListener;
    public View.OnClickListener moreClickListener;
    public View.OnClickListener deleteClickListener;
    public boolean compactMode;

    public PhotoOwner(Object host, List trends) {
        this.host = host;
        this.trends = trends;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return trends == null ? 0 : trends.size();
    }

    @Override
    public TrendHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TrendHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(TrendHolder holder, int position) {
        Trends trend = (Trends) trends.get(position);
        CommonUtils2.loadCropCircleImage(host, trend.getUser_avatar(), 0, holder.avatar);
        holder.nickname.setText(trend.getUser_nickname());
        holder.time.setText(trend.getTime_desc());
        holder.title.setText(trend.getTrend_title());
        ViewGroup.LayoutParams params = holder.cover.getLayoutParams();
        // Full cover height is 200dp in pixels, so at density 3.0 it is 600 and compact mode gives
        // 300. Integer division rounds odd values down, so 525 becomes 262.
        int fullHeight = (int) (200 * holder.cover.getResources().getDisplayMetrics().density);
        params.height = compactMode ? fullHeight / 2 : fullHeight;
        holder.cover.setLayoutParams(params);
        CommonUtils2.loadRoundedImage(host, trend.getThumb(), 0, holder.cover);
        // The label is the fixed prefix followed by the count, so a count of 12 shows as 点赞 12.
        holder.like.setText("点赞 " + trend.getLike_count());
        bind(holder.itemView, trend, itemClickListener);
        bind(holder.avatar, trend, avatarClickListener);
        bind(holder.like, trend, likeClickListener);
        bind(holder.more, trend, moreClickListener);
        bind(holder.delete, trend, deleteClickListener);
        // GONE rather than INVISIBLE, so with no listener the more button takes no space in the
        // row.
        holder.more.setVisibility(moreClickListener != null ? View.VISIBLE : View.GONE);
        // A trend counts as the user's own only when its user id is non-null and equals the
        // signed-in user's id. A null id is never treated as own.
        boolean own = trend.getUser_id() != null && trend.getUser_id().equals(MyApplication.getInstance().getUser_2().getUser_id());
        // Delete needs both conditions: a listener set and an own trend.
        holder.delete.setVisibility(deleteClickListener != null && own ? View.VISIBLE : View.GONE);
    }

    /**
     * Setting the listener even when it is null replaces whatever a recycled row held before, so
     * no handler from an earlier trend stays on the view.
     */
    private static void bind(View view, Trends trend, View.OnClickListener listener) {
        view.setTag(trend);
        view.setOnClickListener(listener);
    }

    /**
     * Child views are found once when the row is inflated, so each bind reuses them without
     * searching the layout again.
     */
    public static final class TrendHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView nickname;
        final TextView time;
        final TextView title;
        final ImageView cover;
        final TextView like;
        final TextView more;
        final TextView delete;

        TrendHolder(View view) {
            super(view);
            avatar = view.findViewById(R.id.trend_avatar);
            nickname = view.findViewById(R.id.trend_nickname);
            time = view.findViewById(R.id.trend_time);
            title = view.findViewById(R.id.trend_title);
            cover = view.findViewById(R.id.trend_cover);
            like = view.findViewById(R.id.trend_like);
            more = view.findViewById(R.id.trend_more);
            delete = view.findViewById(R.id.trend_delete);
        }
    }
}
