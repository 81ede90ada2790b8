/*
 * Holds three unrelated jobs, selected by the target and kind passed to the constructor. With a
 * WorkDatabase target, nextJobSchedulerId hands out job ids from a stored counter. With an
 * AppCompat delegate target, c and d answer panel menu closing and opening. onGrantedKind26 runs
 * only for kind 26 with a TestActivity target, and plays a gift video named in a config file. The
 * secondary constructor wraps a builder's values as an unmodifiable map under kind 7.
 */
package app.dispatch3

import android.view.Window
import app.config.ValueMapBuilder
import android.text.TextUtils
import android.util.Log
import com.dx.prilalia.alphaplayer.TestActivity
import com.dx.prilalia.alphaplayer.VideoGiftView
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Collections
import java.util.HashMap
import androidx.appcompat.app.c0_2
import androidx.appcompat.app.d0_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import y.y_2

/**
 * Copy of WorkManager (IdGenerator, Data.Builder), AlphaPlayer sample (gift config.json reader, onGranted kind 26, which ActionDispatcher.onGranted runs too) and AppCompat (AppCompatDelegateImpl panel menu callback) internals (ActionDispatcher): members of ActionDispatcher that did the library's
 * own work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
class ActionDispatcherLibraryCopies(val target: Any, val kind: Int) : y_2 {

    /**
     * The builder's values are copied into a new HashMap before wrapping, so later changes to the
     * builder do not reach this map.
     */
    constructor(builder: ValueMapBuilder) : this(Collections.unmodifiableMap(HashMap(builder.values as HashMap<Any?, Any?>)), 7)


    /**
     * 在 WorkDatabase 中分配下一个 JobScheduler id；存储的值超出 [0, maxId] 时重置并返回 0。
     */
    fun nextJobSchedulerId(maxId: Int): Int {
        // The class lock serialises callers in this process, and the transaction makes the read
        // and the increment one database step.
        return synchronized(ActionDispatcher::class.java) {
            val database = target as WorkDatabase
            database.beginTransaction()
            var id: Int
            val current: Int = try {
                val stored = database.preferenceDao().getLongValue("next_job_scheduler_id")
                id = 0
                // A missing preference counts as 0. For example, nothing stored gives value 0,
                // writes 1 and returns 0.
                val value = stored?.toInt() ?: 0
                // The counter wraps to 0 instead of overflowing past Int.MAX_VALUE.
                val next = if (value == Int.MAX_VALUE) 0 else value + 1
                database.preferenceDao().insertPreference(Preference("next_job_scheduler_id", next.toLong()))
                database.setTransactionSuccessful()
                value
            } finally {
                database.endTransaction()
            }
            // If stored 5 and maxId 10, this returns 5 with 6 stored. If stored 11, 12 is written
            // first and then replaced by 1, and 0 is returned.
            if (current >= 0 && current <= maxId) {
                id = current
            } else {
                (target as WorkDatabase).preferenceDao().insertPreference(Preference("next_job_scheduler_id", 1L))
            }
            id
        }
    }

    override fun c(menu: y.k_2, allMenusAreClosing: Boolean) {
        var menu = menu
        // k gives the root menu. A different object means a submenu is closing, and the search
        // then uses the root.
        val root: y.k_2 = menu.k()
        val subMenuOpen = root !== menu
        if (subMenuOpen) {
            menu = root
        }
        val delegate = target as d0_2
        // A null panel array gives a count of 0, so no panel is found and nothing is closed.
        val panels: Array<c0_2?>? = delegate.L
        val count: Int =
            if (panels != null) panels.size else 0
        var st: c0_2? = null
        var i = 0
        while (i < count) {
            val check = panels!![i]
            // Matched by identity against each panel's h, and the first match wins.
            if (check != null && check.h === menu) {
                st = check
                break
            }
            i++
        }
        if (st != null) {
            if (subMenuOpen) {
                // For a submenu, r is called with the panel's a and the root, and the panel is
                // then closed with true.
                delegate.r(st.a, st, root)
                delegate.t(st, true)
            } else {
                delegate.t(st, allMenusAreClosing)
            }
        }
    }

    override fun d(menu: y.k_2): Boolean {
        // Only the root menu is reported, and only while F is set, a window callback exists and Q
        // is unset. The result is true in every case.
        if (menu === menu.k()) {
            val delegate = target as d0_2
            if (delegate.F) {
                val cb: Window.Callback? = delegate.l.callback
                if (cb != null && !delegate.Q) {
                    cb.onMenuOpened(108, menu)
                }
            }
        }
        return true
    }

    fun onGrantedKind26(all: Boolean) {
        when (kind) {
            // Runs only when every permission was granted. The directory path is a fixed literal,
            // so both empty checks always pass.
            26 -> if (all) {
                val giftView = (target as TestActivity).binding.quaternary as VideoGiftView
                val dirPath = "/storage/emulated/0/alphaVideoGift"
                if (!TextUtils.isEmpty(dirPath)) {
                    val empty = TextUtils.isEmpty(dirPath)
                    if (!empty && File(dirPath).exists()) {
                        val separator = File.separator
                        // A trailing separator is not doubled. "/dir" and "/dir/" both give
                        // "/dir/config.json".
                        val configPath = if (dirPath.endsWith(separator)) {
                            dirPath + "config.json"
                        } else {
                            dirPath + separator + "config.json"
                        }
                        if (File(configPath).exists()) {
                            // 读取 config.json 的全部内容
                            var chars: CharArray? = null
                            var stream: FileInputStream? = null
                            var reader: InputStreamReader? = null
                            try {
                                stream = FileInputStream(configPath)
                                reader = InputStreamReader(stream, "UTF-8")
                                // The whole stream is read as UTF-8 text until its end.
                                chars = reader.readText().toCharArray()
                                reader.close()
                                stream.close()
                            } catch (e: IOException) {
                                // On a read failure chars stays null, so nothing is parsed or
                                // played.
                                Log.e("JsonUtil", "parse: $e")
                            } finally {
                                try {
                                    reader?.close()
                                    stream?.close()
                                } catch (e: IOException) {
                                    Log.e("JsonUtil", "parse: $e")
                                }
                            }
                            if (chars != null) {
                                val json = String(chars)
                                // The config names the portrait video, which the gift view plays.
                                val path = Gson().fromJson(json, JsonObject::class.java)?.getAsJsonObject("portrait")?.get("path")?.asString
                                if (path != null) {
                                    giftView.playGift(dirPath, path)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
