// Moved unchanged from EtasUtils: these helpers are copies of library internals (a plugin engine
// set-up, OkHttp's task logger, Compose's packed-size rounding, unreachable check and string
// resource lookup); nothing in the app calls them.
package com.valmeza.etas.utils

import android.content.Context

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.c0_2
import app.ui.banner.Composer
import app.ui.banner.ComposerImpl
import app.ui.banner.CompositionLocalKey
import engine.Engine
import geometry.PackedSize
import plugins.EngineExtension
import plugins.EngineListener
import plugins.EnginePlugin
import to.LogManager
import to.LogMessage
import to.LogRecord

public object EtasUtilsLibraryCopies {

    /**
     * 创建引擎并注册三个扩展
     *
     * @param context 上下文参数
     * @return 返回引擎
     */
    @JvmStatic
    public fun createEngine(context: Context): Engine {
        val engine: Engine = Engine(context)
        val distributor = engine.registry
        distributor.register(EngineListener(distributor))
        engine.registry
            .register(EnginePlugin())
        engine.registry
            .register(EngineExtension())
        return engine
    }

    @JvmStatic
    public fun logFine(span: LogRecord, entry: LogMessage, type: String) {
        LogManager.instance.javaClass
        // The type is left-aligned and padded to 22 characters, so the span names line up in a
        // column.
        LogManager.logger.fine(
            entry.name + " " + String.format(
                "%-22s",
                type
            ) + ": " + span.name
        )
    }

    /**
     * 将打包的两个浮点值四舍五入为整数后重新打包
     *
     * @param res 打包的浮点值
     */
    @JvmStatic
    public fun roundPackedSize(res: Long): Long {
        // Math.round on a float rounds halves up and returns an Int; width goes into the high 32
        // bits and height into the low 32 bits.
        val newWidth = Math.round(PackedSize.getWidth(res))
        val newHeight = Math.round(PackedSize.getHeight(res))
        return packInts(newWidth, newHeight)
    }

    /**
     * 抛出异常，表示不可达
     * @param message message
     */
    @JvmStatic
    public fun throwUnreachable(message: String?) {
        // This always throws; the message suffix is added only when message is non-null.
        throw c0_2("Should never reach here" + if (message != null) ": $message" else "")
    }

    /**
     * 从组合中的 Context 读取字符串资源
     */
    @JvmStatic
    public fun getStringResource(composer: Composer, i: Int): String {
        val compositionLocalMap: CompositionLocalKey = AndroidCompositionLocals_androidKt.a
        // Throws ClassCastException if composer is not a ComposerImpl.
        val composerImpl = (composer as ComposerImpl)
        composerImpl.consume(compositionLocalMap)
        val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
        return context.getResources().getString(i)
    }
}
