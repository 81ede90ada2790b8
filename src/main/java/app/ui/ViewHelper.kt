/*
 * Serves three unrelated roles through one class and five untyped fields, whose meaning depends on
 * which constructor set them. As a view binding, the companion inflaters look up the required
 * child views and fail fast if any is absent, then hand them to the five-view constructor. As a
 * date picker listener, the six-argument constructor stores the picker and its month, day, hour
 * and minute wheels, and onItemSelected2 cascades a year change through them. As a keyed store,
 * the Activity constructor derives a key and two file paths and loads any saved session, and
 * saveEncrypted writes a new one.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.call.ui.CallUtils2
import app.geometry.toHexString
import app.picker.DateTimePicker
import app.picker.OnItemSelectedListener
import app.picker.TimeUtils2
import app.profile.DateChangeHandler
import app.profile.DateStates
import app.ui4.AppUtils2
import auth.AuthException
import crypt.CipherHolder
import keystore.AuthSession
import keystore.KeyStoreUtils

import com.prilalia.app.R
import com.dx.prilalia.view.ProgressView
import com.dx.prilalia.view.pictimeview.WheelView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom


class ViewHelper() : OnItemSelectedListener {
    /**
     * Minute wheel for the picker, path of the saved session for the store, or a child view for
     * the bindings; every cast elsewhere assumes the constructor that set it.
     */
    @JvmField var data: Any? = null
    /**
     * Month wheel for the picker, the Activity for the store, or the inflated root view for the
     * bindings.
     */
    @JvmField var host: Any? = null
    /**
     * Hour wheel for the picker; for the store, the AuthSession last built by saveEncrypted or
     * loadEncrypted.
     */
    @JvmField var holder: Any? = null
    /**
     * The DateTimePicker itself, or for the store the path of the failure record file that a
     * successful save deletes.
     */
    @JvmField var source: Any? = null
    /**
     * Day wheel for the picker; for the store, the derived key bytes that saveEncrypted uses as
     * the password.
     */
    @JvmField var target: Any? = null

    /**
     * root is not kept; the views must be the month, day, hour and minute WheelViews in that order
     * and value2 the DateTimePicker, because onItemSelected2 casts them that way.
     */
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

    constructor(activity: Activity, i: Int, name: String, extra: String) : this() {
        // The parts are joined with no separator, so i=1 with name "2" and i=12 with name "" give
        // the same bytes and therefore the same key and files.
        val bytes = ("IFAA_SUID_" + i + name + extra).toByteArray()
        host = activity
        target = try {
            CipherHolder.hashBytes("SHA256", bytes)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            bytes
        }
        // Both paths use the hex of the key as the file name, under separate handleStore and
        // failureRecord folders in the app's private files directory.
        data = (host as Context).filesDir.path + File.separator + "handleStore" + File.separator + toHexString(target as ByteArray)
        source = (host as Context).filesDir.path + File.separator + "failureRecord" + File.separator + toHexString(target as ByteArray)
        // After construction, holder already has any session that was saved earlier; a missing or
        // unreadable file leaves holder null.
        loadEncrypted()
    }

    /**
     * Order matters here: the months are rebuilt for the new year before the month wheel is filled
     * and read, the days need both year and month, and the hour and minute lists are rebuilt only
     * once the date is fixed.
     */
    override fun onItemSelected2(i: Int) {
        val dateTimePicker = source as DateTimePicker
        dateTimePicker.apply {
            yearIndex = i
            val yearText = years[i] as String
            val yearCallback = listener
            if (yearCallback != null) {
                val yearHandler = yearCallback.handler as DateChangeHandler
                // The listener gets the new year with month and day passed as zero; the month
                // notification below passes only the month.
                DateStates.updateDate(yearHandler.state, yearText.toInt(), 0, 0, 6)
                yearHandler.onChanged.invoke()
            }
            // With ignoreDefault the month and day return to the first entry; otherwise the old
            // indices are kept and must still fall within the rebuilt lists.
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
            // The day is reported through onDaySelected and not through the handler used for year
            // and month.
            listener?.onDaySelected(days[dayIndex] as String)
            // The time range comes from the chosen date, and selectedMonth and selectedDay read
            // the indices set above, so the hour list depends on them.
            updateTimeRange(DateTimePicker.parseNumber(yearText), DateTimePicker.parseNumber(selectedMonth()), DateTimePicker.parseNumber(selectedDay()))
            (holder as WheelView).setItemsAndSelect(selectedHour, hours)
            updateMinutes(TimeUtils2.parseTimeValue(selectedHour))
            (data as WheelView).setItemsAndSelect(selectedMinute, minutes)
        }
    }

    /**
     * Returns the serialized session bytes, not the bytes written to disk, and only when the file
     * was written; returns null for null or empty input or a failed write. An empty key or a
     * keystore failure raises AuthException.
     */
    @Throws(AuthException::class)
    fun saveEncrypted(plain: ByteArray?): ByteArray? {
        if (plain == null || plain.size < 1) {
            return null
        }
        val sessionBytes: ByteArray? = if (plain.size < 1) {
            null
        } else {
            val password = target as ByteArray?
            val authSession = AuthSession(6)
            if (password == null || password.size < 1 || plain.size < 1) {
                throw AuthException("The password parameter is empty.")
            }
            authSession.operation = 1
            authSession.source = password
            // Each save draws a fresh 16-byte salt and stores it in the session, so saving the
            // same plain twice gives different payloads.
            val random = SecureRandom()
            val salt = ByteArray(16)
            random.nextBytes(salt)
            authSession.extra = salt
            authSession.payload = authSession.encrypt(authSession.operation, authSession.source as ByteArray, salt, plain)
            // holder is replaced before the file write, so it holds the new session even when that
            // write fails.
            holder = authSession
            authSession.serialize()
        }
        val encoded: ByteArray? = try {
            // Mode 1 here pairs with mode 2 in loadEncrypted; the serialized session is what
            // passes through KeyStoreUtils.
            KeyStoreUtils.aesCrypt(1, sessionBytes)
        } catch (e: Exception) {
            throw AuthException(CallUtils2.appendExceptionMessage(e, StringBuilder("Encrypted data failed,error:")))
        }
        val handle = File(data as String?)
        // The handleStore folder is created on the first save.
        if (!handle.parentFile!!.exists()) {
            handle.parentFile!!.mkdirs()
        }
        var flag = false
        if (encoded != null && encoded.isNotEmpty()) {
            var fileOutputStream: FileOutputStream? = null
            try {
                fileOutputStream = FileOutputStream(handle)
                fileOutputStream.write(encoded)
                fileOutputStream.close()
                flag = true
            } catch (e2: FileNotFoundException) {
                e2.printStackTrace()
            } catch (e3: IOException) {
                e3.printStackTrace()
            } finally {
                try {
                    fileOutputStream?.close()
                } catch (e4: IOException) {
                    e4.printStackTrace()
                }
            }
        }
        // The failure record is removed only after a successful write.
        if (flag) {
            val handle2 = File(source as String?)
            if (handle2.exists()) {
                handle2.delete()
            }
        }
        return if (flag) sessionBytes else null
    }

    /**
     * Returns true only when the file exists, is read, passes the mode-2 KeyStoreUtils step and
     * deserializes; any exception yields false instead of propagating.
     */
    fun loadEncrypted(): Boolean {
        try {
            val handle = File(data as String?)
            var stored: ByteArray? = null
            if (handle.exists()) {
                try {
                    FileInputStream(data as String?).use { fileInputStream ->
                        val bytes = ByteArray(fileInputStream.available())
                        stored = bytes
                        fileInputStream.read(bytes)
                        fileInputStream.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (stored != null) {
                val aESCrypt = KeyStoreUtils.aesCrypt(2, stored)
                val authSession = AuthSession(6)
                // holder already points to the new session even when deserialize returns false or
                // throws.
                holder = authSession
                return authSession.deserialize(aESCrypt)
            }
        } catch (e: Exception) {
            // any failure leaves the store unloaded
        }
        return false
    }

    companion object {
        @JvmStatic
        fun inflateLayout(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): ViewHelper {
            // Inflated without attaching to viewGroup, so the caller adds the root; the root must
            // be a RelativeLayout for the cast below.
            val inflate = layoutInflater.inflate(R.layout.refresh_recycle_layout, viewGroup, false)
            // input and tvDefault are checked for presence but not kept; any missing view throws a
            // NullPointerException that names its resource ID.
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
            // layDefault goes to target, progressbar to holder, recyclerview to data and
            // refreshLayout to source.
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
            // The root must be a ConstraintLayout and content_text an ImageView for the casts to
            // succeed; msg_time_text is kept as a plain View.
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
            // The avatar goes to target, the time text to holder, the export button to data and
            // the content view to source.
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
