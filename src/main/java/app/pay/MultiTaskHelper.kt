/*
 * Lets one class play several unrelated roles: each constructor fills the four untyped slots
 * target, buffer, api and holder in its own way and sets type. The type-17 constructor prepares a
 * service binding that bindAndCall uses, with a CountDownLatch to wait for the connection. The
 * type-14 constructor opens named SharedPreferences for getStringPref, removePref and reloadPrefs.
 * The type-16 constructor creates a WeChat IWXAPI and registers a receiver, used by sendWxPay and
 * undone by release(). Methods cast the slots without checking type, so calling one on an instance
 * built by another constructor throws a cast exception.
 */
package app.pay

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.pay.PayCallback
import com.dx.prilalia.model.PayOrderInfo
import com.dx.prilalia.util.AppUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.util.concurrent.CountDownLatch

/**
 * Holds several unrelated helper roles; [type] tells which one an instance plays.
 */
class MultiTaskHelper {
    /**
     * Fixed at 17, 14 or 16 by the dedicated constructors and caller-chosen otherwise; toString
     * has texts only for 10, 12 and 13.
     */
    val type: Int
    @JvmField var target: Any? = null
    @JvmField var buffer: Any? = null
    @JvmField var api: Any? = null
    @JvmField var holder: Any? = null

    /**
     * z is not used; all four slots stay null.
     */
    constructor(i: Int, z: Boolean) {
        type = i
    }

    constructor(context: Context, intent: Intent, handler: m.BinderCall) {
        type = 17
        holder = context
        target = intent
        buffer = handler
        api = CountDownLatch(1)
    }

    /**
     * layout is not stored; the two views go to api and target.
     */
    constructor(layout: ConstraintLayout?, view: View?, view2: View?, obj: Any?, obj2: Any?, i: Int) {
        type = i
        api = view
        target = view2
        buffer = obj
        holder = obj2
    }

    constructor(obj: Any?, i: Int) {
        type = i
        target = null
        buffer = null
        holder = null
        api = obj
    }

    /**
     * Unlike the previous constructor, the first argument lands in api, not target.
     */
    constructor(obj: Any?, obj2: Any?, str: String?, obj3: Any?, i: Int) {
        type = i
        api = obj
        target = obj2
        buffer = str
        holder = obj3
    }

    /**
     * The file name is kept in api so reloadPrefs can reopen the same file; with a null context
     * target stays null and getStringPref returns "".
     */
    constructor(context: Context?, str: String?) {
        type = 14
        target = null
        buffer = null
        api = str
        holder = context
        if (context != null) target = context.getSharedPreferences(str, Context.MODE_PRIVATE)
    }

    /**
     * The receiver is registered at once, so each instance needs a matching release() call.
     */
    constructor(context: Context, callback: PayCallback) {
        type = 16
        holder = androidx.appcompat.app.y_2(this, 3)
        target = context
        buffer = callback
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        context.registerReceiver(
            holder as androidx.appcompat.app.y_2,
            IntentFilter("com.example.app.wxpay.result")
        )
    }

    constructor(i: Int) {
        type = i
        when (i) {
            10 -> {
                api = Any()
                target = Any()
            }
        }
    }

    /** Binds to the service, waits for the connection and returns the handler's result. */
    fun bindAndCall(): Any? {
        // Requires an instance from the type-17 constructor, otherwise these casts throw.
        val context = holder as Context
        val handler = buffer as m.BinderCall
        val latch = api as CountDownLatch
        val connection: m.BinderConnection
        try {
            connection = m.BinderConnection(latch, handler)
            // Flag 1 is Context.BIND_AUTO_CREATE; if binding is refused it returns null without
            // waiting.
            if (!context.bindService(target as Intent, connection, 1)) {
                return null
            }
            try {
                // Blocks the calling thread with no timeout until the latch is counted down.
                latch.await()
            } catch (e: Throwable) {
                // Unbinds before rethrowing; the outer catch then turns the failure into null.
                context.unbindService(connection)
                throw e
            }
        } catch (e: Throwable) {
            e.message
            return null
        }
        try {
            // Runs the handler on the bound binder; the service is unbound on both the success and
            // the failure path.
            val result = handler.call(connection.binder)
            try {
                context.unbindService(connection)
            } catch (e: Throwable) {
                e.message
            }
            return result
        } catch (e: Throwable) {
            try {
                e.message
            } finally {
                try {
                    context.unbindService(connection)
                } catch (e2: Throwable) {
                    e2.message
                }
            }
        }
        // Reached only when handler.call threw.
        return null
    }

    /**
     * Never returns null. Missing preferences, or a value that AppUtils.isEmpty accepts, come back as "".
     */
    fun getStringPref(str: String?): String? {
        val sharedPreferences = target as SharedPreferences?
        if (sharedPreferences != null) {
            val string = sharedPreferences.getString(str, "")
            // For example, a stored "abc" comes back as "abc", while a missing key yields the ""
            // default.
            if (!AppUtils.isEmpty(string)) {
                return string
            }
        }
        return ""
    }

    fun reloadPrefs() {
        // The timestamp is read and discarded.
        System.currentTimeMillis()
        val editor = buffer as SharedPreferences.Editor?
        editor?.commit()
        if (target as SharedPreferences? != null) {
            val context = holder as Context?
            if (context != null) {
                // Reopens the file only when preferences were open before.
                target = context.getSharedPreferences(api as String?, Context.MODE_PRIVATE)
            }
        }
    }

    fun removePref(str: String?) {
        // An empty key and the key "t" are never removed.
        if (!AppUtils.isEmpty(str) && str != "t") {
            // The editor is created on the first removal; removals stay pending until reloadPrefs
            // commits.
            if (buffer as SharedPreferences.Editor? == null) {
                val sharedPreferences = target as SharedPreferences?
                if (sharedPreferences != null) {
                    buffer = sharedPreferences.edit()
                }
            }
            val editor = buffer as SharedPreferences.Editor?
            editor?.remove(str)
        }
    }

    override fun toString(): String {
        return when (type) {
            10 -> "FreeRideManager"
            12 -> "RequestExecutor(" + "running)"
            13 -> {
                // Expects four arrays; sizes 2, 3, 2, 5 give "StreamMap with indices of 2 folders,
                // offsets of 3 packed streams, first files of 2 folders and folder indices for 5
                // files".
                val builder = StringBuilder("StreamMap with indices of ").append((api as IntArray).size)
                    .append(" folders, offsets of ").append((target as LongArray).size)
                    .append(" packed streams, first files of ").append((buffer as IntArray).size)
                    .append(" folders and folder indices for ")
                builder.append((holder as IntArray).size).append(" files").toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Call once: after the slots are cleared, a second call throws on the null target cast.
     */
    fun release() {
        (target as Context).unregisterReceiver(holder as androidx.appcompat.app.y_2)
        holder = null
        target = null
        buffer = null
        api = null
    }

    fun sendWxPay(orderInfo: PayOrderInfo) {
        // Registers with the order's appid before every request; on failure it logs and sends
        // nothing.
        if (!(api as IWXAPI).registerApp(orderInfo.appid)) {
            Log.w("WxPay", "--registerApp失败")
            return
        }
        val request = PayReq()
        request.appId = orderInfo.appid
        request.partnerId = orderInfo.partid
        request.prepayId = orderInfo.prepayid
        request.packageValue = orderInfo.packageName
        request.nonceStr = orderInfo.noncestr
        request.timeStamp = orderInfo.timestamp
        request.sign = orderInfo.sign
        // Prints every request field except sign to standard output.
        println(
            request.appId + "," + request.partnerId + "," + request.prepayId + "," + request.packageValue + ","
                    + request.nonceStr + "," + request.timeStamp
        )
        (api as IWXAPI).sendReq(request)
    }
}
