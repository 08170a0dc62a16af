// The app's own helper, kept under the package name the shrunk build gave it.
package com.google.android.gms.common.wrappers;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class PasswordHashHelpers {
    /**
     * The strong-password rule (the 8 to 20 characters are checked by the callers): at least one
     * upper-case letter, one lower-case letter, one digit and one special character.
     */
    public static boolean isStrongPassword(String password) {
        return password.matches("(?=.*[A-Z])(?=.*[a-z])(?=.*\\d)(?=.*[^A-Za-z0-9\\s]).*");
    }

    /**
     * The payment hash as lower-case hex: HMAC-SHA1 of hashString with merchantKey when a merchant
     * key is given, else SHA-512 of hashString followed by salt.
     */
    public static String paymentHash(String hashString, String salt, String merchantKey) throws GeneralSecurityException {
        byte[] digest;
        if (merchantKey != null) {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(merchantKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            digest = mac.doFinal(hashString.getBytes(StandardCharsets.UTF_8));
        } else {
            digest = MessageDigest.getInstance("SHA-512").digest((hashString + salt).getBytes(StandardCharsets.UTF_8));
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) hex.append(String.format("%02x", b));
        return hex.toString();
    }
}
