/*
 * Builds its grid only when view is first read, then reuses it. The adapter asks AndroidEmoji for
 * the count, the code point and the drawable of each position. A tap looks up the edit text that
 * the fragment's MyExtensionViewModel holds and inserts that position's code point there as text.
 */
package com.dx.prilalia.rong.weight

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.rong.imkit.conversation.extension.component.emoticon.AndroidEmoji
import io.rong.imlib.model.Conversation

/**
 * The emoticon board MyExtension shows in its board container: a grid of the emoji; a tap puts
 * the emoji into the input bar's edit text at the cursor.
 */
class MyEmoticonBoard(
    private val fragment: Fragment,
    private val container: ViewGroup,
    private val conversationType: Conversation.ConversationType?,
    private val targetId: String?,
    private val vipFlag: Boolean
) {
    /**
     * lazy builds the grid on the first read of view, and later reads get that same GridView
     * instance.
     */
    val view: View by lazy { createView() }

    private fun createView(): View {
        val context = container.context
        // Turns 40 dp into pixels, cutting off the fraction. At density 2.75 this gives 110, and
        // at density 3.0 it gives 120.
        val size = (40 * context.resources.displayMetrics.density).toInt()
        val grid = GridView(context)
        grid.numColumns = 7
        grid.gravity = Gravity.CENTER
        grid.adapter = object : BaseAdapter() {
            override fun getCount(): Int = AndroidEmoji.getEmojiSize()
            override fun getItem(position: Int): Any = AndroidEmoji.getEmojiCode(position)
            override fun getItemId(position: Int): Long = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled convertView is reused as it is. Only when it is null is a new square
                // ImageView of that size made.
                val image = convertView as ImageView? ?: ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(size, size)
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                image.setImageDrawable(AndroidEmoji.getEmojiDrawable(parent.context, position))
                return image
            }
        }
        // ViewModelProvider(fragment) returns the instance scoped to that fragment. If its
        // editTextWidget is null, the tap does nothing.
        grid.setOnItemClickListener { _, _, position, _ ->
            val editText = ViewModelProvider(fragment).get(MyExtensionViewModel::class.java).editTextWidget
                ?: return@setOnItemClickListener
            // toChars gives two chars (a surrogate pair) for code points above 0xFFFF, so each
            // emoji becomes a string of one or two chars.
            val emoji = String(Character.toChars(AndroidEmoji.getEmojiCode(position)))
            // selectionStart is -1 when there is no cursor, and the clamp then inserts at 0. A
            // selected range is not replaced; the emoji goes in before it.
            val start = Math.max(editText.selectionStart, 0)
            editText.text.insert(start, emoji)
        }
        return grid
    }
}
