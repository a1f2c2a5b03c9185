package com.norlalia.statisticsliquor.util;

import android.util.Base64;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class Utils {

    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * @param time a date as yyyy-MM-dd
     * @return true when the date is today or earlier, false when it is later or unreadable
     */
    public static boolean gettimelong(String time) {
        try {
            Date date = new SimpleDateFormat(DATE_PATTERN).parse(time);
            return date.getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * @param start yyyy-MM-dd
     * @param end   yyyy-MM-dd
     * @return true when end is the same day as start or later
     */
    public static boolean getbooleanstarttoend(String start, String end) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        try {
            return !format.parse(end).before(format.parse(start));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * A ratio as the percentage text before "%": 0.1234 gives "12.34", 0.5 gives "50". At most two
     * decimals, rounded half up.
     */
    public static String doublemultiply(double ratio) {
        return BigDecimal.valueOf(ratio).multiply(BigDecimal.valueOf(100))
                .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * The form in which a password is kept on disk: a random salt and the password's PBKDF2 hash,
     * both Base64, as "salt:hash". The password itself cannot be read back from it.
     */
    public static String hashpwd(String pwd) {
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                    .generateSecret(new PBEKeySpec(pwd.toCharArray(), salt, 10000, 256)).getEncoded();
            return Base64.encodeToString(salt, Base64.NO_WRAP) + ":" + Base64.encodeToString(hash, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
