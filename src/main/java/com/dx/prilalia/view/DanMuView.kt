/*
 * Inflates a layout holding a RecyclerView into this ConstraintLayout and, when the context is a
 * ComponentActivity, attaches a DanMuLifecycleObserver to that activity's lifecycle.
 */
package com.dx.prilalia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prilalia.app.R
import tasks.DispatchRunnable
import app.emoji.picker.DanMuLifecycleObserver

internal class DanMuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * 弹幕行数
     */
    private var row = 1
    val recyclerView: RecyclerView?
    val rowAdapter = DispatchRunnable(this@DanMuView, 1)

    init {
        LayoutInflater.from(context).inflate(R.layout.superior_danmu_recycler_layout, this)
        // Nullable because findViewById yields null when the inflated layout lacks
        // superiorDanmu_rcv.
        recyclerView = this@DanMuView.findViewById(R.id.superiorDanmu_rcv)
        // Only a context that is itself a ComponentActivity qualifies; a wrapping context such as
        // a ContextThemeWrapper gets no observer.
        if (context is ComponentActivity) {
            context.lifecycle.addObserver(DanMuLifecycleObserver(this@DanMuView))
        }
    }

    fun setRow(row: Int) {
        this.row = row
    }

    companion object {
        const val NONE = 0
        const val DEFAULT_ROW = 1
    }
}
