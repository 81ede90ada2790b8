/*
 * Keeps three untyped slots whose meaning depends on kind, which each constructor sets, so callers
 * must cast first, second and third back to what that kind stored. getPrefs reads the slots as a
 * Context, a cached preference store and a lock, and only kind 12 gets its own toString text.
 */
package app.binding2

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui4.AppUtils2
import com.dtf.face.verify.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Collections

class BindingHolder {
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    val kind: Int

    /**
     * Double-checked lazy load: an unlocked read of second, then a re-check under the lock held in
     * third, so only one caller creates the store. third must be non-null while second is still
     * null, or the !! throws; the result stays null when first holds no Context.
     */
    fun getPrefs(): SharedPreferences? {
        var prefs = this.second as SharedPreferences?
        if (prefs != null) {
            return prefs
        }
        synchronized(this.third!!) {
            prefs = this.second as SharedPreferences?
            if (prefs == null) {
                val ctx = this.first as Context?
                if (ctx != null) {
                    prefs = ctx.getSharedPreferences("shared_msg_sdk", Context.MODE_PRIVATE)
                    // Caching the store here lets later calls return before reaching the lock.
                    this.second = prefs
                }
            }
            return prefs
        }
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, view: View?, otherView: View?, group: ViewGroup?, extra: Any?) {
        this.kind = kind
        this.first = view
        this.second = otherView
        this.third = extra
    }

    /**
     * Slots are stored exactly as given, so only kind tells readers how to cast them back.
     */
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(layout: ConstraintLayout, container: ConstraintLayout, list: RecyclerView, refreshLayout: SmartRefreshLayout) {
        this.kind = 4
        this.third = container
        this.first = list
        this.second = refreshLayout
    }

    constructor(unused: Int, name: String?, items: ArrayList<*>?, data: ByteArray?) {
        this.kind = 11
        this.first = name
        // A null list becomes the shared empty list; otherwise the slot holds a read-only view
        // over items, so later changes to items still show through.
        this.second = if (items == null) Collections.EMPTY_LIST else Collections.unmodifiableList(items)
        this.third = data
    }

    companion object {
        @JvmStatic
        fun bind(rootView: View): BindingHolder {
            // id always names the view being looked up, so the exception reports exactly the one
            // that was missing.
            var id = R.id.title_refreshtime
            val starImage = AppUtils2.findViewByIdRecursive(R.id.title_refreshtime, rootView) as ImageView?
            if (starImage != null) {
                id = R.id.title_back
                val arrowImage = AppUtils2.findViewByIdRecursive(R.id.title_back, rootView) as ImageView?
                if (arrowImage != null) {
                    // A root that is not a RelativeLayout throws ClassCastException here, before
                    // the title view is looked up.
                    val layout = rootView as RelativeLayout
                    id = R.id.title_title
                    val textView = AppUtils2.findViewByIdRecursive(R.id.title_title, rootView) as TextView?
                    if (textView != null) {
                        return BindingHolder(starImage, arrowImage, textView, 8)
                    }
                }
            }
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
    }

    override fun toString(): String {
        // Example: kind 12 with only a uri set prints NavDeepLinkRequest{ uri=... }, and each null
        // slot is skipped.
        return when (this.kind) {
            12 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = this.first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                val action = this.second as String?
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                val mimeType = this.third as String?
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                builder.append(" }").toString()
            }
            else -> super.toString()
        }
    }
}
