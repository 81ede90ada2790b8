package crypt

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec

/** The decrypting cipher and its IV built by app.geometry.createAesCipher. */
class CipherHolder {
    @JvmField var iv: IvParameterSpec? = null
    @JvmField var cipher: Cipher? = null

    companion object {
        /** The [algorithm] digest of [input] (used as key and IV bytes). */
        @JvmStatic
        fun hashBytes(algorithm: String, input: ByteArray): ByteArray =
            MessageDigest.getInstance(algorithm).digest(input)
    }
}
