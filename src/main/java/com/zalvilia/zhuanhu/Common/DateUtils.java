package com.zalvilia.zhuanhu.Common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * Date-based and random strings used to name photo and upload files.
 */
public class DateUtils {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random RANDOM = new Random();

    /**
     * Today's date as "yyyyMMdd", used as the upload folder.
     */
    public static String getCharacter() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /**
     * The current time as "yyyyMMddHHmmss" followed by 4 random characters, so names taken in the
     * same second still differ.
     */
    public static String getCharacterAndNumber() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + getRandomString(4);
    }

    /**
     * length random lower-case letters and digits.
     */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
