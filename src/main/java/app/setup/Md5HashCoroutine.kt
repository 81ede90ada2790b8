/*
 * Hashes the input with MD5 and writes the digest as lowercase hex. On the IO dispatcher it passes
 * that hex and the original input to DownloadFileTask, then hands the download result to the
 * callback.
 */
package app.setup

import com.prilalia.app.MyApplication
import com.dx.prilalia.util.DownloadFileTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.security.MessageDigest

class Md5HashCoroutine(
    private val input: String,
    private val callback: (Any?) -> Unit,
) {
    suspend fun run() {
        val context = MyApplication.getmAppContext()
        val inputBytes = input.toByteArray(Charsets.UTF_8)
        val digest = MessageDigest.getInstance("MD5").digest(inputBytes)
        val result = withContext(Dispatchers.IO) {
            // Each byte formats as two hex digits (for example, byte 0x0a gives "0a"), so the
            // 16-byte digest becomes 32 characters.
            DownloadFileTask(
                context,
                digest.joinToString(separator = "") { "%02x".format(it) },
                input,
            ).download()
        }
        // The callback runs in the caller's coroutine context after withContext returns, not on
        // IO.
        callback(result)
    }
}
