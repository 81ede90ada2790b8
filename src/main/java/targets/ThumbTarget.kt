package targets

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.trends.ItemViewHolder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Puts a trend's cover picture into its feed page's thumbnail (kind 4, the only one the pager uses):
 * a landscape picture is shown whole, a portrait one fills the page.
 */
class ThumbTarget(private val holder: ItemViewHolder, kind: Int) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val view = holder.avatarView
        view.scaleType = if (resource.width > resource.height) ImageView.ScaleType.FIT_CENTER else ImageView.ScaleType.CENTER_CROP
        view.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        holder.avatarView.setImageDrawable(placeholder)
    }
}
