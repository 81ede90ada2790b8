/*
 * Groups standalone helpers for building a cipher holder, reporting push-message statistics,
 * hex-encoding bytes, checking for system directories and setting camera preview size and
 * orientation. The functions share no state and need no call order; each reads only its arguments
 * and the platform APIs it calls. The camera helpers use the older android.hardware.Camera API,
 * with facing and orientation values from Camera.CameraInfo.
 */
@file:JvmName("AppUtilsKt")

package app.geometry

import android.content.Context
import android.hardware.Camera
import android.text.TextUtils
import android.view.Surface
import android.view.WindowManager
import com.heytap.msp.push.mode.DataMessage
import com.heytap.msp.push.mode.MessageStat
import crypt.CipherHolder
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import stat.StatReporter

const val NONE = 0

// The secret key literal is empty, so this always throws before any cipher is built.
@Throws(GeneralSecurityException::class)
fun createAesCipher(aesKey: String?): CipherHolder {
    val tripleDes: CipherHolder = CipherHolder()

    tripleDes.iv = IvParameterSpec(
        byteArrayOf(
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00,
            0x00
        )
    )

    if (TextUtils.isEmpty("")) {
        throw GeneralSecurityException("secretKey's length cant is 0")
    }

    val secretKeySpec = SecretKeySpec(CipherHolder.hashBytes("", "".toByteArray()), "AES")
    // With a non-empty aesKey, the IV becomes the result of hashBytes over the key's UTF-8 bytes.
    // Any failure there is rethrown as a RuntimeException that carries only the message. AES/CBC
    // needs a 16-byte IV, or init throws.
    if (!TextUtils.isEmpty(aesKey)) {
        val ivBytes = try {
            CipherHolder.hashBytes("", aesKey!!.toByteArray(StandardCharsets.UTF_8))
        } catch (ex: Exception) {
            throw RuntimeException(ex.message)
        }
        tripleDes.iv = IvParameterSpec(ivBytes)
    }

    Cipher.getInstance("AES/CBC/PKCS5Padding").init(
        Cipher.ENCRYPT_MODE,
        secretKeySpec,
        tripleDes.iv
    )

    // The holder keeps this decrypt-mode cipher, built with the same key and IV, so the returned
    // holder is used for decryption.
    tripleDes.cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    tripleDes.cipher!!.init(
        Cipher.DECRYPT_MODE,
        secretKeySpec,
        tripleDes.iv
    )
    return tripleDes
}

/**
 * Reports a single MessageStat in a one-element list. Without a dataMessage, only the package name
 * and event id are recorded; otherwise the message type, ids and extras are copied, and the sixth
 * argument is null.
 */
fun trackMessage(ctx: Context, eventId: String?, dataMessage: DataMessage?) {
    val arrayList = ArrayList<MessageStat>()
    val packageName: String = ctx.packageName
    arrayList.add(
        if (dataMessage == null) MessageStat(
            packageName,
            eventId
        ) else MessageStat(
            dataMessage.messageType,
            packageName,
            dataMessage.globalId,
            dataMessage.taskID,
            eventId,
            null,
            dataMessage.statisticsExtra,
            dataMessage.dataExtra
        )
    )
    StatReporter.report(
        ctx,
        arrayList
    )
}


fun toHexString(byteArray: ByteArray?): String {
    if (byteArray == null || byteArray.size < 1) {
        throw IllegalArgumentException("this byteArray must not be null or empty")
    }
    val hexString = StringBuilder()
    for (i in byteArray.indices) {
        // Pads single-digit values, so byte 0x0A becomes "0a" and byte -1 masks to 255, giving
        // "ff". Null or empty input throws instead of returning "".
        if ((byteArray[i].toInt() and 0xFF) < 0x10) {
            hexString.append("0")
        }
        hexString.append(Integer.toHexString(0xFF and byteArray[i].toInt()))
    }
    return hexString.toString().lowercase()
}

/**
 * True as soon as any listed directory exists; an exception from any check yields false.
 */
fun isRooted() = try {
    val paths =
        arrayOf("/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/")
    paths.any { File(it + "").exists() }
} catch (e: Exception) {
    false
}

fun Camera.Parameters.chooseCameraPreviewSize(width: Int, height: Int): IntArray {
    val result = intArrayOf(0, 0)
    for (size in this.supportedPreviewSizes) {
        if (size.width == width && size.height == height) {
            this.setPreviewSize(width, height)
            result[0] = width
            result[1] = height
            return result
        }
    }
    // Without an exact match, this falls back to the preferred video size. When that is null too,
    // the parameters stay unchanged and {0, 0} is returned, so callers must check for zeros.
    val size = this.preferredPreviewSizeForVideo
    if (size != null) {
        this.setPreviewSize(size.width, size.height)
        result[0] = size.width
        result[1] = size.height
        return result
    }
    return result
}

/**
 * Returns the orientation of the first camera whose facing equals the argument, or 90 when none
 * matches or any call throws.
 */
fun getCameraOrientation(
    facing: Int
): Int {
    try {
        val info = Camera.CameraInfo()
        var target = -1
        val cameraCount = Camera.getNumberOfCameras()
        for (idx in 0 until cameraCount) {
            Camera.getCameraInfo(idx, info)
            if (info.facing == facing) {
                target = idx
                break
            }
        }
        // info still holds the matching camera's data
        return if (target >= 0) {
            info.orientation
        } else 90
    } catch (e: Exception) {
        return 90
    }
}

fun setCameraDisplayOrientation(context: Context, cameraId: Int, camera: Camera) {
    val info = Camera.CameraInfo()
    Camera.getCameraInfo(cameraId, info)
    val rotation = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        .rotation
    var degrees = 0
    // An unrecognised rotation leaves degrees at 0.
    when (rotation) {
        Surface.ROTATION_0 -> degrees = 0
        Surface.ROTATION_90 -> degrees = 90
        Surface.ROTATION_180 -> degrees = 180
        Surface.ROTATION_270 -> degrees = 270
    }
    var result: Int
    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        // Front cameras are mirrored, so the sum is negated. For example, orientation 270 at
        // rotation 90 gives (270+90)%360=0, then (360-0)%360=0.
        result = (info.orientation + degrees) % 360
        result = (360 - result) % 360
    } else {
        // Adding 360 keeps the value non-negative. For example, orientation 90 at rotation 180
        // gives (90-180+360)%360=270.
        result = (info.orientation - degrees + 360) % 360
    }
    camera.setDisplayOrientation(result)
}
