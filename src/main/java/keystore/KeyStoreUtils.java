/*
 * Encrypts and decrypts byte arrays with one AES-CBC key held in the Android key store under a
 * fixed alias, and creates that key on first use. Encryption puts the IV the cipher picked in
 * front of the ciphertext, and decryption reads it back from the first 16 bytes. The method is
 * synchronized, so only one caller at a time runs the lookup-then-generate step.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * The IFAA password store's device key: an AES key kept in the Android key store. aesCrypt's
 * mode is the Cipher mode (1 encrypt, 2 decrypt); an encrypted record is the 16-byte IV followed
 * by the ciphertext.
 */
public final class KeyStoreUtils {
    private static final String ALIAS = "ifaa.handle.store.key";
    private static final String TRANSFORMATION = "AES/CBC/PKCS7Padding";

    private KeyStoreUtils() {
    }

    /**
     * Any mode other than ENCRYPT_MODE goes to the decrypt path, which passes the mode to init as
     * given.
     */
    public static synchronized byte[] aesCrypt(int mode, byte[] data) throws GeneralSecurityException, java.io.IOException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        SecretKey key = (SecretKey) keyStore.getKey(ALIAS, null);
        // With no key under the alias, a new key is generated, limited to CBC and PKCS7 padding to
        // match TRANSFORMATION.
        if (key == null) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder(ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            key = generator.generateKey();
        }
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        if (mode == Cipher.ENCRYPT_MODE) {
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] iv = cipher.getIV();
            byte[] body = cipher.doFinal(data);
            // Example: a 16-byte IV and a 32-byte body give a 48-byte record, with the IV in bytes
            // 0 to 15.
            byte[] out = Arrays.copyOf(iv, iv.length + body.length);
            System.arraycopy(body, 0, out, iv.length, body.length);
            return out;
        }
        cipher.init(mode, key, new IvParameterSpec(Arrays.copyOf(data, 16)));
        return cipher.doFinal(data, 16, data.length - 16);
    }
}
