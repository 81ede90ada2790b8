/*
 * Stand-in for ByteDance AppConvert's BDConvert (ByteDance repository, not served): keeps the
 * configuration the app starts it with; no attribution server is reached.
 */
package com.bytedance.ads.convert

import android.app.Activity
import android.content.Context
import com.bytedance.ads.convert.config.BDConvertConfig

object BDConvert {
    @JvmStatic
    var config: BDConvertConfig = BDConvertConfig()
        private set
    var initialized: Boolean = false
        private set

    fun init(context: Context, config: BDConvertConfig, activity: Activity?) {
        this.config = config
        initialized = true
    }
}
