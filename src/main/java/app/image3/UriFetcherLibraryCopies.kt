/*
 * Converts one piece of image-request data into another form, with the conversion picked by the
 * kind given at construction. Byte arrays become buffers, local file URIs become File objects and
 * a message block yields its payload. Resource ids and name-based resource URIs become id-based
 * android.resource URIs, and strings become Uris. fetch casts data to the type its kind expects,
 * so a mismatched kind and data throws ClassCastException. A null result means the data does not
 * fit that conversion.
 */
package app.image3

import android.content.res.Resources
import android.net.Uri
import fetch.FetchContext
import java.io.File
import java.nio.ByteBuffer
import messages.MessageBlockListener
import text.StringUtils
import uris.AlbumViewHolder

/**
 * Copy of Coil's internal mappers (byte array, file URI, resource id, resource URI and string
 * mappers) that R8 merged into UriFetcher, moved here unchanged. The library runs its own copy;
 * this reaches non-public members.
 */
class UriFetcherLibraryCopies(
    private val kind: Int,
) {
    fun fetch(data: Any, scope: FetchContext): Any? {
        when (kind) {
            0 -> {
                val data = data as ByteArray
                // ByteBuffer.wrap shares the array instead of copying it, so later changes to the
                // array show through the buffer.
                return ByteBuffer.wrap(data)
            }

            1 -> {
                val uri = data as Uri
                if (!AlbumViewHolder.isRemote(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        // Only a path that passes the D('/') check and has a first segment is
                        // converted. With a null scheme the whole URI string becomes the file
                        // path; with "file" only the path part is used.
                        if ((uri.path ?: "").D('/') && uri.pathSegments.firstOrNull() != null) {
                            if (uri.scheme != "file") {
                                return File(uri.toString())
                            }
                            val path = uri.path
                            if (path != null) {
                                return File(path)
                            }
                        }
                    }
                }
                // Remote URIs, other schemes and paths that fail the checks all give null.
                return null
            }

            2 -> {
                val data = data as MessageBlockListener
                return data.payload
            }

            3 -> {
                val context = scope.context
                val resourceId = (data as Number).toInt()
                try {
                    val resourceName = context.resources.getResourceEntryName(resourceId)
                    if (resourceName === null) return null
                } catch (_: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://${context.packageName}/$resourceId")
            }

            4 -> {
                val uri = data as Uri
                if (uri.scheme != "android.resource") return null
                val packageName = uri.authority
                if (packageName.isNullOrBlank() || uri.pathSegments.size != 2) return null
                val pkg = uri.authority ?: ""
                // An unknown package makes getResourcesForApplication throw, and an unresolved
                // name gives id 0, which check turns into IllegalStateException.
                val res = scope.context.packageManager.getResourcesForApplication(pkg)
                val type = uri.pathSegments[0]
                val name = uri.pathSegments[1]
                val id = res.getIdentifier(name, type, pkg)
                check(id != 0) { StringUtils.concat(uri, "Invalid android.resource URI: ") }
                return Uri.parse("android.resource://$pkg/$id")
            }

            else -> {
                // Any kind other than 0 to 4 treats the data as a String.
                val str = data as String
                return Uri.parse(str)
            }
        }
    }
}
