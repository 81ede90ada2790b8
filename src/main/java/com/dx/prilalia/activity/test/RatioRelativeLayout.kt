/*
 * Sizes a RelativeLayout so that its height is its width multiplied by a ratio read from XML; the
 * ratio is 1 when the attribute is not set.
 */
package com.dx.prilalia.activity.test

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.prilalia.app.R
import kotlin.math.roundToInt

class RatioRelativeLayout : RelativeLayout {
  var ratio: Float

  constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0) {
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int): super(context, attrs, defStyle) {
    val def = 1f
    ratio = def
    // The attributes are resolved against defStyle, and the TypedArray is recycled once the ratio
    // has been read.
    val ta = context.obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout, defStyle, 0)
    ratio = ta.getFloat(R.styleable.RatioRelativeLayout_ratioHeightByWidth, def)
    ta.recycle()
  }

  public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    val size = View.MeasureSpec.getSize(widthMeasureSpec)
    // For example, a width of 300 with a ratio of 0.5 gives a height of 150; both specs are forced
    // to EXACTLY, so the parent's height spec is ignored.
    val targetHeight: Int = (size * ratio).roundToInt()
    super.onMeasure(
      View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
      View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY))
  }
}
