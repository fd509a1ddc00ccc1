/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, a key taken from a
 * string, and a fixed IV, using Base64 text as the ciphertext form. decrypt wraps decryptBytes and
 * turns any failure into an empty string, while encrypt and decryptBytes rethrow failures wrapped
 * in a new Exception.
 */
package app.ui.listeners;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

    public static String encrypt(String key, String plainText) throws Exception {
        byte[] bytes = plainText.getBytes();
        try {
            // DESKeySpec reads the first 8 bytes of the key string and throws if it has fewer, so
            // shorter keys fail here.
            SecretKey sk = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // Mode 1 is Cipher.ENCRYPT_MODE, and decryptBytes uses the same IV, which keeps the
            // two operations inverse for a given key.
            cipher.init(1, sk, new IvParameterSpec("5305hUij".getBytes()));
            return Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }

    public static String decrypt(String secretKey, String source) {
        String real = "";
        try {
            // Both branches of the OS-name check run the same Base64 decode and decryption, so the
            // result does not depend on the platform.
            byte[] decode = (System.getProperty("os.name") == null || !(System.getProperty("os.name").equalsIgnoreCase("sunos") || System.getProperty("os.name").equalsIgnoreCase("linux"))) ? decryptBytes(secretKey, Base64.decode(source, Base64.DEFAULT)) : decryptBytes(secretKey, Base64.decode(source, Base64.DEFAULT));
            real = new String(decode);
        } catch (Exception e2) {
            // Bad Base64, a wrong key or bad padding all land here and return an empty string
            // instead of throwing.
            real = "";
        }
        return real;
    }

    public static byte[] decryptBytes(String key, byte[] data) throws Exception {
        try {
            SecretKey sk = SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes()));
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, sk, new IvParameterSpec("5305hUij".getBytes()));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new Exception(e);
        }
    }
}
