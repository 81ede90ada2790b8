/*
 * Stateless helpers, exposed to Java through @JvmStatic, that map integer call-state and stage
 * codes to labels, build Bundles, maps and display strings, set up windows, inflation, layout
 * managers and permission requests, and read one value from a Cursor. The object holds no fields,
 * so no state is shared between calls. Several methods take a caller-owned StringBuilder, append
 * to it and return or show its whole accumulated content, so the caller's builder is changed by
 * each call.
 */
package app.call.ui

import android.database.Cursor
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.HandlerThread
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager

import androidx.lifecycle.viewmodel.CreationExtras


import com.dx.prilalia.model.DictItem
import com.dx.prilalia.util.PermissionRationaleInterceptor
import com.hjq.permissions.XXPermissions

import io.rong.common.rlog.RLog

import java.io.File

import org.json.JSONException

object CallUtils2 {
    @JvmStatic
    fun getCallStateName(state: Int): String=when(state){
        1 -> "UnInit"
        2 -> "Idle"
        3 -> "StartCall"
        4 -> "Outgoing"
        5 -> "Incoming"
        6 -> "Connected"
        7 -> "End"
        8 -> "Fail"
        else -> "null"
    }

    @JvmStatic
    fun newIntBundle(value: Int, key: String): Bundle {
        // Argument order is value then key, the reverse of Bundle.putInt.
        return Bundle().apply { putInt(key, value) }
    }

    @JvmStatic
    fun startHandlerThread(name: String): HandlerThread {
        // The thread is started before it is returned, so a Handler can be built on its looper
        // right away; it keeps running until the caller quits it.
        return HandlerThread(name).apply { start() }
    }

    @JvmStatic
    fun inflateView(container: android.view.ViewGroup, layoutRes: Int, parent: android.view.ViewGroup?, attachToRoot: Boolean): View {
        // The inflater's context comes from container, while parent supplies layout params; when
        // attachToRoot is true, LayoutInflater returns parent rather than the inflated layout.
        return android.view.LayoutInflater.from(container.context).inflate(layoutRes, parent, attachToRoot)
    }

    @JvmStatic
    fun applyPaddingAndGetAttributes(window: android.view.Window, left: Int, top: Int, right: Int, bottom: Int): android.view.WindowManager.LayoutParams {
        // The returned LayoutParams are the window's own object, and edits to them take effect
        // once passed back through applyWindowAttributes.
        window.decorView.setPadding(left, top, right, bottom)
        return window.getAttributes()
    }

    @JvmStatic
    fun createLinearLayoutManager(orientation: Int): LinearLayoutManager {
        return LinearLayoutManager(null).apply { setOrientation(orientation) }
    }

    @JvmStatic
    fun interceptPermissions(message: String, permissions: XXPermissions): XXPermissions {
        val interceptor = PermissionRationaleInterceptor()
        interceptor.message = message
        return permissions.interceptor(interceptor)
    }

    @JvmStatic
    fun createViewModel(owner: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras, viewModelClass: Class<*>, key: String): ViewModelProvider {
        return ViewModelProvider(owner, factory, extras)
    }

    @JvmStatic
    fun concatWithInt(value: Int, first: String, second: String): String {
        // The int goes last: ("a", "b", 3) gives "ab3".
        return first + second + value
    }

    @JvmStatic
    fun appendSubstring(start: Int, message: String, builder: StringBuilder): String {
        // substring throws when start is greater than the message length; a start equal to the
        // length appends nothing.
        builder.append(message.substring(start))
        return builder.toString()
    }

    @JvmStatic
    fun readStringColumn(cursor: Cursor, columnName: String): String? {
        try {
            // A missing column throws IllegalArgumentException, and the finally block still closes
            // the cursor, so the cursor cannot be reused after this call whatever the outcome.
            val columnIndex = cursor.getColumnIndexOrThrow(columnName)
            // Only the first row is read; on an empty cursor getString runs at an invalid position
            // and throws.
            cursor.moveToFirst()
            return cursor.getString(columnIndex)
        } finally {
            cursor.close()
        }
    }

    @JvmStatic
    fun appendExceptionMessage(e: Exception, builder: StringBuilder): String {
        // A null message is appended by StringBuilder as the text "null".
        builder.append(e.message)
        return builder.toString()
    }

    @JvmStatic
    fun formatThrowable(prefix: String, e: Throwable): String {
        // Appending the Throwable uses its toString, giving class name and message without the
        // stack trace.
        return StringBuilder(prefix).append(e).toString()
    }

    @JvmStatic
    fun formatArray(prefix: String, array: Array<out Any?>): String {
        return StringBuilder(prefix).append(array).toString()
    }

    @JvmStatic
    fun appendThrowableMessage(e: Throwable, builder: StringBuilder): String {
        builder.append(e.message)
        return builder.toString()
    }

    @JvmStatic
    fun newSingleEntryMap(key: String, value: String): HashMap<String, String> {
        return HashMap<String, String>().apply { put(key, value) }
    }

    @JvmStatic
    fun newTwoEntryMap(key1: String, value1: String, key2: String, value2: String): HashMap<String, String> {
        // If key1 equals key2, only value2 remains.
        return HashMap<String, String>().apply {
            put(key1, value1)
            put(key2, value2)
        }
    }

    @JvmStatic
    fun putEntries(value1: Int, map: HashMap<String, Any>, key1: String, value2: Int, key2: String) {
        // Both ints are boxed into the map; a repeated key keeps value2.
        map.put(key1, value1)
        map.put(key2, value2)
    }

    @JvmStatic
    fun applyWindowAttributes(window: android.view.Window, attrs: android.view.WindowManager.LayoutParams) {
        window.setAttributes(attrs)
        // Attributes are applied before the background is set; ColorDrawable() with no color is
        // transparent, so it replaces the default window background.
        window.setBackgroundDrawable(ColorDrawable())
    }

    @JvmStatic
    fun addDictItem(name: String, list: ArrayList<DictItem>, code: String) {
        // name is passed to DictItem first and code second, the reverse of this method's parameter
        // order.
        list.add(DictItem(name, code))
    }

    @JvmStatic
    fun setTextFromBuilder(builder: StringBuilder, value: Int, prefix: String, view: TextView) {
        // The int goes before the text named prefix: a builder holding "Total ", 5 and " items"
        // shows "Total 5 items".
        builder.append(value)
        builder.append(prefix)
        view.text = builder.toString()
    }

    @JvmStatic
    fun addClasses(list: ArrayList<Class<*>?>, class1: Class<*>?, class2: Class<*>?, class3: Class<*>?, class4: Class<*>?) {
        // Null classes are added too, so the list always grows by four.
        list.add(class1)
        list.add(class2)
        list.add(class3)
        list.add(class4)
    }

    @JvmStatic
    fun logJsonError(e: JSONException, builder: StringBuilder, tag: String) {
        builder.append(e.message)
        // The whole builder, including anything the caller appended earlier, is logged at error
        // level under tag.
        RLog.e(tag, builder.toString())
    }

    @JvmStatic
    fun fileExists(path: String): Boolean {
        // This checks existence only, so a directory at path also returns true.
        return File(path).exists()
    }

    @JvmStatic
    fun getStageName(sec: Int): String=when(sec){
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

    @JvmStatic
    fun getCallStateText(state: Int): String=when(state){
        1 -> "UnInit"
        2 -> "Idle"
        3 -> "StartCall"
        4 -> "Outgoing"
        5 -> "Incoming"
        6 -> "Connected"
        7 -> "End"
        8 -> "Fail"
        else -> "null"
    }

    /** Shows builder + count + suffix in the view, e.g. "重新发送(" 59 "s)". */
    @JvmStatic
    fun appendAndSetText(builder: StringBuilder, count: Int, suffix: String, view: TextView) {
        // The builder keeps the appended count and suffix, so reusing it on the next tick repeats
        // them unless the caller clears it first.
        view.text = builder.append(count).append(suffix).toString()
    }
}
