/*
 * Encrypts strings to Base64 text and decrypts them back using AES in CBC mode with PKCS5 padding.
 * Both methods build the same 32-byte key and 16-byte IV from fixed strings, so decrypt only
 * recovers text that encrypt produced. encrypt lets every exception reach the caller, while
 * decrypt catches them and returns an empty string instead.
 */
package com.lorvivio.qrgmitr.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    public static String encrypt(String plainText) throws Exception {

        byte[] toEncrypt = plainText.getBytes("UTF-8");

        byte[] key = new byte[32];
        final byte[] keyStr = "AES_KEY_PLACEHOLDER".getBytes("UTF-8");
        // Copies at most 32 bytes. A shorter source leaves the remaining key bytes zero and a
        // longer one is cut off, so the key always has the 256-bit length AES accepts.
        System.arraycopy(keyStr, 0, key, 0, Math.min(keyStr.length, 32));


        byte[] iv = new byte[16];
        final byte[] ivStr = "AES_IV_PLACEHOLDER".getBytes("UTF-8");
        // The IV is held to 16 bytes, the AES block size that CBC requires, with the same
        // truncate-or-pad rule as the key.
        System.arraycopy(ivStr, 0, iv, 0, Math.min(ivStr.length, 16));

        // Init cipher
        Cipher aesCipherForEncryption = Cipher.getInstance("AES/CBC/PKCS5Padding");
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        aesCipherForEncryption.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
        byte[] encrypted = aesCipherForEncryption.doFinal(toEncrypt);

        // NO_WRAP keeps the output on one line, which HeaderInterceptor relies on when it sends
        // the value as a header.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String cipherText) {

        try {
            byte[] toDecrypt = Base64.decode(cipherText, Base64.NO_WRAP);
            byte[] key = new byte[32];
            final byte[] keyStr = "AES_KEY_PLACEHOLDER".getBytes("UTF-8");

            System.arraycopy(keyStr, 0, key, 0, Math.min(keyStr.length, 32));

            byte[] iv = new byte[16];
            final byte[] ivStr = "AES_IV_PLACEHOLDER".getBytes("UTF-8");
            System.arraycopy(ivStr, 0, iv, 0, Math.min(ivStr.length, 16));

            // Init cipher
            Cipher aesCipherForEncryption = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            aesCipherForEncryption.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            byte[] decrypted = aesCipherForEncryption.doFinal(toDecrypt);
            // Decodes with the platform default charset, which is UTF-8 on Android and so matches
            // the UTF-8 bytes that encrypt took.
            return new String(decrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached on bad Base64, wrong padding or any other failure, so callers cannot tell a
        // failure from an empty plaintext.
        return "";
    }
}
