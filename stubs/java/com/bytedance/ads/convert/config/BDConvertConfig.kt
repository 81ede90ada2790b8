/*
 * Stand-in for ByteDance AppConvert's BDConvertConfig (ByteDance repository, not served): the
 * settings the app starts ad attribution with.
 */
package com.bytedance.ads.convert.config

class BDConvertConfig {
    var enableLog: Boolean = false
    var enableOAID: Boolean = true
    /** Gives the device's OAID when the SDK is not to read it itself. */
    var customOaidCallback: OaidCallback? = null

    fun interface OaidCallback {
        fun get(): String?
    }
}
