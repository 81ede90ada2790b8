/*
 * Provides static helpers for photo handling: shrinking and EXIF-rotating large images into JPEG
 * temp files, JPEG and Base64 encoding, reading and hashing files, and wrapping a JSON object in
 * hybrid AES-GCM plus RSA encryption. Most failures are absorbed by logging to RecordService or
 * printing a stack trace, then returning an empty string, null or the original path. compressImage
 * hands its bitmap to saveBitmapToTemp, fileHash hands its bytes to hashHex, and the two close
 * helpers serve every stream-handling method. No method in this object reads the mutable fields
 * declared at the top.
 */
package fingerprint

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.text.TextUtils
import android.util.Base64

import com.dtf.face.log.RecordService

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec

import org.json.JSONObject

object  ImageUtils {
    var debugMode = false
    var enabled = false
    var initialized = false
    var timeoutMillis: Long = 2000
    var tradeToken: String? = null
    var extraValue: String? = null
    var filePath = ""

    fun encryptPayload(tag: String, originData: JSONObject): JSONObject {

        // A fresh 128-bit AES key and a fresh 12-byte IV are made on every call, so nothing is
        // reused between payloads.
        val keyGen = KeyGenerator.getInstance("AES")
        keyGen.init(128, SecureRandom())
        val aesEncryptedKey = keyGen.generateKey()

        val aesIV = ByteArray(12) // GCM模式推荐使用12字节的IV
        SecureRandom().nextBytes(aesIV)

        // 初始化用于AES-GCM加密的Cipher对象
        val aesCipher = Cipher.getInstance("AES/GCM/NoPadding")
        val parameterSpec = GCMParameterSpec(128, aesIV) // 128是GCM模式的推荐tag length
        aesCipher.init(Cipher.ENCRYPT_MODE, aesEncryptedKey, parameterSpec)

        val data = aesCipher.doFinal(originData.toString().toByteArray())

        // The IV is placed in front of the ciphertext, which already ends with the 16-byte GCM
        // tag, so a receiver takes the first 12 decoded bytes as the IV.
        val dataStr = Base64.encodeToString(aesIV + data, Base64.NO_WRAP)

        val aesKeyBytes = aesEncryptedKey.encoded
        val rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        val keySpec = X509EncodedKeySpec(Base64.decode("", Base64.NO_WRAP))
        val keyFactory = KeyFactory.getInstance("RSA")
        val publicKey = keyFactory.generatePublic(keySpec)
        rsaCipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // Only the raw AES key is RSA-encrypted with PKCS#1 padding, and the JSON data itself goes
        // through AES.
        val key = rsaCipher.doFinal(aesKeyBytes)
        val keyStr = Base64.encodeToString(key, Base64.NO_WRAP)
        // The result holds the wrapped key under token and the IV-plus-ciphertext under data, both
        // Base64 without line breaks.
        val payload = JSONObject()
        payload.put("token", keyStr)
        payload.put("data", dataStr)
        return payload
    }

    fun encodeBase64(str: String?): String {
        return try {
            // Flag 2 is Base64.NO_WRAP; a null input fails at the non-null assertion and, like any
            // other error, yields an empty string.
            Base64.encodeToString(str!!.toByteArray(), 2)
        } catch (e: Throwable) {
            ""
        }
    }

    fun encodeBase64(bytes: ByteArray?): String {
        return try {
            Base64.encodeToString(bytes!!, 2)
        } catch (e: Throwable) {
            ""
        }
    }

    fun covertToJpeg(bitmap: Bitmap?): ByteArray? {
        if (bitmap == null) return null;
        var bis: ByteArrayOutputStream? = null
        try {
            bis = ByteArrayOutputStream()
            // JPEG quality is fixed at 80; on any error the exception is recorded and null is
            // returned.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bis)
            bis.flush()
            return bis.toByteArray()
        } catch (e: Throwable) {
            RecordService.getInstance().recordException(e)
        } finally {
            closeOutputStream(bis)
        }
        return null
    }

    fun buildFileName(str: String, str2: String, str3: String): String {
        val uuid = UUID.randomUUID().toString()
        // Example: face, 123 and jpg give something like face_123_a1b2.jpg, where the four
        // characters are the tail of a random UUID.
        return str + "_" + str2 + "_" + uuid.substring(uuid.length - 4) + "." + str3
    }

    fun fileHash(str: String): String {
        var inputStream: FileInputStream? = null
        val hash: String
        try {
            val file = File(str)
            if (!file.exists()) {
                return ""
            }
            // The length is cast to Int and the whole file is read in one call; a short read
            // returns an empty string instead of a partial hash.
            val length = file.length().toInt()
            val buffer = ByteArray(length)
            inputStream = FileInputStream(file)
            if (inputStream.read(buffer, 0, length) != length) {
                closeInputStream(inputStream)
                return ""
            }
            hash = hashHex(buffer)
        } catch (e: Throwable) {
            try {
                RecordService.getInstance().recordException(e)
            } finally {
                closeInputStream(inputStream)
            }
            return ""
        }
        // A missing file, a short read or any exception returns an empty string, and only a full
        // read reaches the hash.
        closeInputStream(inputStream)
        return hash
    }

    @Synchronized
    fun checkIfaaSupport(context: Context) {
        try {
            val declaredMethod = Class.forName("org.ifaa.android.manager.fingerprint.IFAAFingerprintManagerFactory")
                    .getDeclaredMethod("getIFAAFingerprintManager", Context::class.java)
            if (declaredMethod.invoke(null as Any?, context) != null) {
                throw ClassCastException()
            }
        } catch (e: Exception) {
        }
    }

    fun hashHex(bytes: ByteArray): String {
        return try {
            val instance = MessageDigest.getInstance("")
            instance.update(bytes)
            val digest = instance.digest()
            if (digest == null) {
                ""
            } else  {
                val stringBuilder = StringBuilder("")
                for (b in digest) {
                    // Masking with 255 turns signed bytes into 0 to 255 before hex conversion, so
                    // -1 becomes ff rather than ffffffff.
                    val hexString = Integer.toHexString(b.toInt() and 255)
                    if (hexString.length == 1) {
                        stringBuilder.append("")
                    }
                    stringBuilder.append(hexString)
                }
                stringBuilder.toString().trim { it <= ' ' }
            }
        } catch (e: Throwable) {
            RecordService.getInstance().recordException(e)
            ""
        }
    }

    @JvmStatic
    fun compressImage(context: Context, str: String): String {
        val file = File(str)
        // Only existing files larger than 200 KiB are re-encoded; all other paths come back
        // unchanged.
        if (file.exists() && file.length() > 200.0 * 1024) {
            val options = BitmapFactory.Options()
            // The first decode reads only the dimensions into options, without allocating pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(str, options)
            // Integer division, so the ratio is 0 for wide images and exceeds 3 only for images at
            // least four times taller than wide.
            val ratio = options.outHeight / options.outWidth
            val height = options.outHeight
            //缩放比
            var scale = 0
            if (ratio > 3 && height > 2000) {
                // For very tall images the sample size follows file size. Example: a 1 MiB file
                // gives 1048576 / 204800 = 5.12, rounded to 5.
                scale = Math.round(file.length() / (200.0f * 1024))
                if (file.length() <= 200.0 * 1024) {
                    return str
                }
            }
            if (0 == scale) {
                val ow = options.outWidth
                val oh = options.outHeight
                //大于高宽最大值时通过图片尺寸压缩
                if (oh <= 1500 && ow <= 800) {
                    scale = 1
                } else {
                    // Otherwise each side is compared with a 1500x800 bound and the smaller
                    // rounded ratio is used. Example: 3000 high by 4000 wide gives 2 and 5, so 2;
                    // a rounded 0 acts like 1 in BitmapFactory.
                    val be = Math.round(oh.toFloat() / 1500)
                    val inSampleSize = Math.round(ow.toFloat() / 800)
                    scale = if (be < inSampleSize) be else inSampleSize
                }

            }
            options.inSampleSize = scale
            options.inJustDecodeBounds = false
            val bm = BitmapFactory.decodeFile(str, options)
            //根据Exif信息纠正图片旋转角度
            var degree = 0
            try {
                val exif = ExifInterface(str)
                // Only the three pure rotations are handled; mirrored orientations and unreadable
                // EXIF leave the angle at 0.
                val exifRotation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL
                )
                when (exifRotation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (bm != null && degree != 0) {
                val m = Matrix()
                m.postRotate(degree.toFloat())
                val finalBitmap =
                    Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, m, true)
                // The unrotated bitmap is recycled once the rotated copy exists.
                bm.recycle()
                return saveBitmapToTemp(context, finalBitmap, str)
            } else {
                return saveBitmapToTemp(context, bm, str)
            }
        }
        return str
    }

    fun readFileBytes(str: String): ByteArray? {
        var fileInputStream: FileInputStream? = null
        // The file is copied in 1024-byte chunks until read returns -1; any failure returns null,
        // and both streams are closed in finally either way.
        val byteArrayOutputStream = ByteArrayOutputStream()
        return try {
            val buffer = ByteArray(1024)
            fileInputStream = FileInputStream(str)
            while (true) {
                val read = fileInputStream.read(buffer, 0, 1024)
                if (-1 == read) {
                    break
                }
                byteArrayOutputStream.write(buffer, 0, read)
            }
            val byteArray = byteArrayOutputStream.toByteArray()
            byteArray
        } catch (e: Throwable) {
            null
        } finally {
            closeInputStream(fileInputStream)
            closeOutputStream(byteArrayOutputStream)
        }
    }

    /**
     * Close failures are swallowed so cleanup never masks the result; a null stream is skipped.
     */
    fun closeOutputStream(byteArrayOutputStream: ByteArrayOutputStream?) {
        if (byteArrayOutputStream != null) {
            try {
                byteArrayOutputStream.close()
            } catch (e: Throwable) {
            }
        }
    }

    fun closeInputStream(inputStream: FileInputStream?) {
        if (inputStream != null) {
            try {
                inputStream.close()
            } catch (e: Throwable) {
            }
        }
    }

    fun saveBitmapToTemp(context: Context, bitmap: Bitmap?, str: String): String {

        try {
            // Each call makes a new uniquely named JPEG at quality 96 in the app files directory
            // and returns its absolute path.
            val outputFile = File.createTempFile("image", ".jpg", context.getFilesDir())
            val fos = FileOutputStream(outputFile)
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 96, fos)
            fos.close()
            return outputFile.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // On any failure, including a null bitmap hitting the non-null assertion, the caller gets
        // back the original path it passed in.
        return str
    }

}
