/*
 * Creates, configures and starts a MediaCodec from a CodecConfig and returns the started codec
 * wrapped for callers. It also hands out the shared EffectEngine. createAdapter runs createCodec,
 * then configure, then start, each inside a named section opened with Assertions. If any step
 * throws an IOException or RuntimeException, the codec made so far is released before the
 * exception is rethrown. The logResult, cancel and logDiagnostic overrides do nothing.
 */
package codec

import android.media.MediaCodec
import app.binding2.CodecWrapper
import app.check.Assertions
import app.ui4.Cancelable
import engine.EffectEngine
import events.EventListener
import java.io.IOException
import java.io.Serializable
import media.AudioUploadTask
import media.CipherSuite
import media.CodecConfig

class CodecFactory : AudioUploadTask, EventListener, Cancelable {
    fun getInstance(): EffectEngine {
        // Checked again inside the lock so two threads that both saw null create only one
        // EffectEngine. The lock is the EffectEngine class, shared by every factory object.
        if (EffectEngine.instance == null) {
            synchronized(EffectEngine::class.java) {
                if (EffectEngine.instance == null) {
                    EffectEngine.instance =
                        EffectEngine()
                }
            }
        }
        return EffectEngine.instance!!
    }

    @Throws(IOException::class)
    override fun createAdapter(config: CodecConfig): CipherSuite? {
        var codec: MediaCodec? = null

        try {
            codec = createCodec(config)
            Assertions.beginSection("configureCodec")
            // Flags 0 configures the codec as a decoder, since the encode flag is not set.
            codec.configure(config.format, config.surface, config.crypto, 0)
            Assertions.endSection()
            Assertions.beginSection("startCodec")
            codec.start()
            Assertions.endSection()
            return CodecWrapper(codec)
        } catch (exception: IOException) {
            // codec is still null when createCodec itself threw, so there is nothing to release
            // then.
            if (codec != null) {
                codec.release()
            }

            throw exception
        } catch (exception: RuntimeException) {
            if (codec != null) {
                codec.release()
            }

            throw exception
        }
    }

    override fun logResult(i: Int, serializable: Serializable?) {
    }

    override fun cancel() {
    }

    override fun logDiagnostic() {
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecConfig: CodecConfig): MediaCodec {
            val codecName: String = codecConfig.codecInfo.name
            Assertions.beginSection("createCodec:$codecName")
            // The codec is created from the exact name in codecInfo rather than chosen by MIME
            // type.
            val codec: MediaCodec = MediaCodec.createByCodecName(codecName)
            Assertions.endSection()
            return codec
        }
    }
}
