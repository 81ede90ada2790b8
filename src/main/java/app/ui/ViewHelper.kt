package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.picker.DateTimePicker
import app.picker.OnItemSelectedListener
import app.picker.TimeUtils2
import app.profile.DateChangeHandler
import app.profile.DateStates
import app.ui4.AppUtils2

import com.prilalia.app.R
import com.dx.prilalia.view.ProgressView
import com.dx.prilalia.view.pictimeview.WheelView
import com.scwang.smart.refresh.layout.SmartRefreshLayout


/**
 * One object serves several unrelated roles. The five untyped slots mean different things
 * depending on which constructor filled them, and each method casts them to its own types. Calling
 * a method on an instance built by a different constructor throws ClassCastException.
 */
class ViewHelper() : OnItemSelectedListener {
    @JvmField var data: Any? = null
    @JvmField var host: Any? = null
    @JvmField var holder: Any? = null
    @JvmField var source: Any? = null
    @JvmField var target: Any? = null

    constructor(root: ViewGroup, view: View, view2: View, view3: View, value: Any?, value2: Any?) : this() {
        host = view
        target = view2
        holder = view3
        data = value
        source = value2
    }

    constructor(root: ViewGroup, surface: View, surfaceView: View, textView: View, imageView: View) : this() {
        host = root
        target = surface
        holder = surfaceView
        data = textView
        source = imageView
    }

    /**
     * Cascades year, month, day, hour, minute in order. Each list is rebuilt from the selection
     * before it, so the steps cannot be reordered.
     */
    override fun onItemSelected2(i: Int) {
        val dateTimePicker = source as DateTimePicker
        dateTimePicker.apply {
            yearIndex = i
            val yearText = years[i] as String
            val yearCallback = listener
            if (yearCallback != null) {
                val yearHandler = yearCallback.handler as DateChangeHandler
                DateStates.updateDate(yearHandler.state, yearText.toInt(), 0, 0, 6)
                yearHandler.onChanged.invoke()
            }
            // Only when ignoreDefault is set do month and day go back to their first entries.
            // Otherwise the previous indexes are reused against the rebuilt lists.
            if (ignoreDefault) {
                monthIndex = 0
                dayIndex = 0
            }
            val year = TimeUtils2.parseTimeValue(yearText)
            updateMonths(year)
            (host as WheelView).setItems(monthUnit, months, monthIndex)
            val monthCallback = listener
            if (monthCallback != null) {
                val monthText = months[monthIndex] as String
                val monthHandler = monthCallback.handler as DateChangeHandler
                DateStates.updateDate(monthHandler.state, 0, monthText.toInt(), 0, 5)
                monthHandler.onChanged.invoke()
            }
            updateDays(year, TimeUtils2.parseTimeValue(months[monthIndex] as String))
            (target as WheelView).setItems(dayUnit, days, dayIndex)
            listener?.onDaySelected(days[dayIndex] as String)
            updateTimeRange(DateTimePicker.parseNumber(yearText), DateTimePicker.parseNumber(selectedMonth()), DateTimePicker.parseNumber(selectedDay()))
            (holder as WheelView).setItemsAndSelect(selectedHour, hours)
            updateMinutes(TimeUtils2.parseTimeValue(selectedHour))
            (data as WheelView).setItemsAndSelect(selectedMinute, minutes)
        }
    }

    companion object {
        @JvmStatic
        fun inflateLayout(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewHelper {
            // input and tvDefault are looked up only so that a layout missing them fails here. The
            // remaining views map to target, holder, data and source in order.
            val inflate = layoutInflater.inflate(R.layout.refresh_recycle_layout, viewGroup, false)
            AppUtils2.findViewByIdRecursive(R.id.input, inflate) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.input)}")
            val layDefault = AppUtils2.findViewByIdRecursive(R.id.layDefault, inflate) as ConstraintLayout? ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(R.id.layDefault)}"
            )
            val progressbar = AppUtils2.findViewByIdRecursive(R.id.progressbar, inflate) as ProgressView? ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(R.id.progressbar)}"
            )
            val recyclerview = AppUtils2.findViewByIdRecursive(R.id.recyclerview, inflate) as RecyclerView? ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(R.id.recyclerview)}"
            )
            val refreshLayout = AppUtils2.findViewByIdRecursive(R.id.refreshLayout, inflate) as SmartRefreshLayout? ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(R.id.refreshLayout)}"
            )
            AppUtils2.findViewByIdRecursive(R.id.tvDefault, inflate) as ImageView? ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(R.id.tvDefault)}"
            )
            return ViewHelper(
                inflate as RelativeLayout,
                layDefault,
                progressbar,
                recyclerview,
                refreshLayout
            )
        }

        @JvmStatic
        fun inflateItem(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewHelper {
            // The four views map to target, holder, data and source in the order passed below.
            val inflate = layoutInflater.inflate(R.layout.sns_li_order_item, viewGroup, false)
            val miniAvatarImg = AppUtils2.findViewByIdRecursive(R.id.mini_avatar_img, inflate) as ImageView? ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(R.id.mini_avatar_img)}"
            )
            val msgTimeText = AppUtils2.findViewByIdRecursive(R.id.msg_time_text, inflate) ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(R.id.msg_time_text)}"
            )
            val exportBtn = AppUtils2.findViewByIdRecursive(R.id.export_btn, inflate) as ImageView? ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(R.id.export_btn)}"
            )
            val contentText = AppUtils2.findViewByIdRecursive(R.id.content_text, inflate) as ImageView? ?: throw NullPointerException(
                "Missing required view with ID: ${inflate.resources.getResourceName(R.id.content_text)}"
            )
            return ViewHelper(
                inflate as ConstraintLayout,
                miniAvatarImg,
                msgTimeText,
                exportBtn,
                contentText
            )
        }
    }
}
