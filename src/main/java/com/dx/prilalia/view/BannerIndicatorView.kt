/*
 * Custom LinearLayoutCompat that reads the indicator's dot size, spacing, even and odd drawables,
 * count and selected position from its XML attributes once, at construction.
 */
package com.dx.prilalia.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import com.prilalia.app.R

internal class BannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val mDotHeight: Float
    private val mDotWidth: Float
    private val mDotSpacing: Float

    private val mEvenDraw: Int
    private val mOddDraw: Int

    private val mIndicatorCount: Float
    private val mSelectedPosition: Float

    init {
        // The numeric indexes are positions within bannerIndicatorAttrIds and must follow that
        // array's order; absent dimensions read as 0f.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.bannerIndicatorAttrIds)
        mIndicatorCount = typedArray.getDimension(7, 0f)
        mSelectedPosition = typedArray.getDimension(6, 0f)
        mDotWidth = typedArray.getDimension(4, 0f)
        mDotHeight = typedArray.getDimension(3, 0f)
        mDotSpacing = typedArray.getDimension(1, 0f)
        // Unset drawable attributes fall back to the bundled even and odd indicator shapes.
        mEvenDraw = typedArray.getResourceId(5, R.drawable.shape_bg_indicator_even)
        mOddDraw = typedArray.getResourceId(2, R.drawable.shape_bg_indicator_odd)
        typedArray.recycle()
    }
}
