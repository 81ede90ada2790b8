/*
 * Serves two roles. As a CallAdapter it reports the stored response type and wraps calls in
 * ApiCall. As an IdProvider it binds a device ID service and reads an ID over raw Binder
 * transactions. In each role, returnType and the two flags hold different things.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.RemoteException
import app.binding2.BindingHolder
import com.dx.prilalia.api.ApiCall
import device.id.DeviceIdServiceConnection
import identity.IdProvider
import deviceidservice.DeviceIdInterface
import deviceidservice.DeviceIdProxy
import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

class DeviceIdCallAdapter : CallAdapter<Any, Any>, IdProvider {
    //作为CallAdapter时存放响应类型，获取设备ID时存放服务绑定信息
    var returnType: Any? = null
    /**
     * In the adapter role these hold the factory's annotation flags. In the provider role they
     * record whether binding was tried and whether bindService accepted it.
     */
    var bindAttempted: Boolean = false
    var bindSucceeded: Boolean = false

    override fun getDeviceId(context: Context?): String? {
        //先绑定设备ID服务，再通过Binder查询是否支持并读取ID

        if (context == null) return null
        // Binding is tried at most once per instance. Later calls reuse the stored holder and
        // result, even after a failed bind.
        if (!bindAttempted) {
            // The holder keeps the context in first and the connection in third, and its second
            // slot is read below as the service interface.
            val connection = BindingHolder(10)
            this.returnType = connection
            connection.first = context.applicationContext ?: context
            connection.third = DeviceIdServiceConnection(connection)
            val serviceIntent = Intent().apply {
                setClassName(
                    "com.zui.deviceidservice",
                    "com.zui.deviceidservice.DeviceidService"
                )
            }

            bindSucceeded = (connection.first as Context).bindService(
                serviceIntent,
                connection.third as DeviceIdServiceConnection,
                Context.BIND_AUTO_CREATE
            )
            bindAttempted = true
        }
        var isSupport = false
        // bindService returns before the connection arrives, so the second slot may still be null
        // and the method then returns null.
        if (bindSucceeded) {
            val bindingHolder: BindingHolder = this.returnType as BindingHolder
            try {
                val service = bindingHolder.second as DeviceIdInterface?
                if (service != null) {
                    val proxy = service as DeviceIdProxy
                    val data = Parcel.obtain()
                    val reply = Parcel.obtain()
                    try {
                        // readException rethrows any error the service reported before the reply
                        // is read.
                        data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface")
                        //事务码3：查询是否支持
                        proxy.remote.transact(3, data, reply, 0)
                        reply.readException()
                        isSupport = 0 != reply.readInt()
                    } finally {
                        reply.recycle()
                        data.recycle()
                    }
                }
            } catch (e: RemoteException) {
                // A failed transaction counts as unsupported, so the method falls through to
                // return null.
                isSupport = false
            }
        }
        if (isSupport) {
            val bindingHolder: BindingHolder = this.returnType as BindingHolder
            if (bindingHolder.first == null) {
                throw IllegalArgumentException("Context is null, must be new OpenDeviceId first")
            } else {
                var deviceId: String? = null
                try {
                    val service = bindingHolder.second as DeviceIdInterface?
                    if (service != null) {
                        val proxy = service as DeviceIdProxy
                        val data = Parcel.obtain()
                        val reply = Parcel.obtain()
                        try {
                            data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface")
                            //事务码1：读取ID
                            proxy.remote.transact(1, data, reply, 0)
                            reply.readException()
                            deviceId = reply.readString()
                        } finally {
                            reply.recycle()
                            data.recycle()
                        }
                    }
                } catch (e: RemoteException) {
                    // The exception is only logged, so callers get null instead of an exception.
                    e.printStackTrace()
                }
                return deviceId
            }
        }
        return null
    }

    override fun responseType(): Type? {
        return this.returnType as Type?
    }

    @Suppress("UNCHECKED_CAST")
    override fun adapt(call: Call<Any>): Any {
        // The flags pass positionally as ApiCall's second and third arguments, which clone reads
        // back as toastOnFailure and toastOnException.
        return ApiCall(call as Call<Any?>, bindAttempted, bindSucceeded)
    }
}
