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
    /**
     * Unknown states give the string "null", not a null reference.
     */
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

    fun newIntBundle(value: Int, key: String): Bundle {
        return Bundle().apply { putInt(key, value) }
    }

    /**
     * The thread is already started on return; the caller must quit it.
     */
    fun startHandlerThread(name: String): HandlerThread {
        return HandlerThread(name).apply { start() }
    }

    /**
     * The inflater comes from container's context, even when parent is a different view or null.
     */
    fun inflateView(container: android.view.ViewGroup, layoutRes: Int, parent: android.view.ViewGroup?, attachToRoot: Boolean): View {
        return android.view.LayoutInflater.from(container.context).inflate(layoutRes, parent, attachToRoot)
    }

    fun applyPaddingAndGetAttributes(window: android.view.Window, left: Int, top: Int, right: Int, bottom: Int): android.view.WindowManager.LayoutParams {
        window.decorView.setPadding(left, top, right, bottom)
        return window.getAttributes()
    }

    fun createLinearLayoutManager(orientation: Int): LinearLayoutManager {
        return LinearLayoutManager(null).apply { setOrientation(orientation) }
    }

    fun interceptPermissions(message: String, permissions: XXPermissions): XXPermissions {
        val interceptor = PermissionRationaleInterceptor()
        interceptor.message = message
        return permissions.interceptor(interceptor)
    }

    fun createViewModel(owner: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras, viewModelClass: Class<*>, key: String): ViewModelProvider {
        return ViewModelProvider(owner, factory, extras)
    }

    /**
     * value goes last despite being the first argument: (3, "a", "b") gives "ab3".
     */
    fun concatWithInt(value: Int, first: String, second: String): String {
        return first + second + value
    }

    /**
     * Returns the builder's whole content, not just the appended part. start equal to
     * message.length appends nothing; a larger start throws.
     */
    fun appendSubstring(start: Int, message: String, builder: StringBuilder): String {
        builder.append(message.substring(start))
        return builder.toString()
    }

    /**
     * Reads only the first row and always closes the cursor on return, so the caller must not use
     * it afterwards. A missing column throws before moveToFirst.
     */
    fun readStringColumn(cursor: Cursor, columnName: String): String? {
        val columnIndex = cursor.getColumnIndexOrThrow(columnName)
        cursor.moveToFirst()
        val value = cursor.getString(columnIndex)
        cursor.close()
        return value
    }

    /**
     * A null message is appended as the text "null".
     */
    fun appendExceptionMessage(e: Exception, builder: StringBuilder): String {
        builder.append(e.message)
        return builder.toString()
    }

    fun formatThrowable(prefix: String, e: Throwable): String {
        return StringBuilder(prefix).append(e).toString()
    }

    fun formatArray(prefix: String, array: Array<out Any?>): String {
        return StringBuilder(prefix).append(array).toString()
    }

    fun appendThrowableMessage(e: Throwable, builder: StringBuilder): String {
        builder.append(e.message)
        return builder.toString()
    }

    fun newSingleEntryMap(key: String, value: String): HashMap<String, String> {
        return HashMap<String, String>().apply { put(key, value) }
    }

    /**
     * If key1 equals key2, the map holds one entry with value2.
     */
    fun newTwoEntryMap(key1: String, value1: String, key2: String, value2: String): HashMap<String, String> {
        return HashMap<String, String>().apply {
            put(key1, value1)
            put(key2, value2)
        }
    }

    /**
     * value1 pairs with key1 and value2 with key2, e.g. (1, map, "a", 2, "b") puts a=1, b=2. If
     * the keys are equal, value2 wins.
     */
    fun putEntries(value1: Int, map: HashMap<String, Any>, key1: String, value2: Int, key2: String) {
        map.put(key1, value1)
        map.put(key2, value2)
    }

    /**
     * A ColorDrawable with no color set is transparent.
     */
    fun applyWindowAttributes(window: android.view.Window, attrs: android.view.WindowManager.LayoutParams) {
        window.setAttributes(attrs)
        window.setBackgroundDrawable(ColorDrawable())
    }

    fun addDictItem(name: String, list: ArrayList<DictItem>, code: String) {
        list.add(DictItem(name, code))
    }

    /**
     * value is appended before prefix: builder "x", 5, "%" shows "x5%".
     */
    fun setTextFromBuilder(builder: StringBuilder, value: Int, prefix: String, view: TextView) {
        builder.append(value)
        builder.append(prefix)
        view.text = builder.toString()
    }

    /**
     * Null entries are added as they are, in argument order.
     */
    fun addClasses(list: ArrayList<Class<*>?>, class1: Class<*>?, class2: Class<*>?, class3: Class<*>?, class4: Class<*>?) {
        list.add(class1)
        list.add(class2)
        list.add(class3)
        list.add(class4)
    }

    fun logJsonError(e: JSONException, builder: StringBuilder, tag: String) {
        builder.append(e.message)
        RLog.e(tag, builder.toString())
    }

    fun fileExists(path: String): Boolean {
        return File(path).exists()
    }

    /**
     * Same "null" string fallback for values outside 1..6.
     */
    fun getStageName(sec: Int): String=when(sec){
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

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
}
