/*
 * Builds request signatures from sorted parameters and a key, using MD5 from the Java runtime.
 */
package com.dd2007.app.cloudakesu.tools;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs a request: the MD5 (upper-case hex) of its parameters sorted by name as
 * "k1=v1&k2=v2&...&key=KEY", KEY being the caller's key. The backend checks the "sign" header
 * the same way.
 */
public class SignUtils {

    /**
     * A parameter map that keeps its entries sorted by name.
     */
    public static Map<String, String> newParamsMap() {
        return new TreeMap<>();
    }

    public static String getSign(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        // Copying into a TreeMap sorts any map by name, case-sensitively, so upper-case names come
        // first; a null value appears as the text null.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        // For example, {b=2, a=1} with key K gives a=1&b=2&key=K before hashing.
        text.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking keeps each byte positive, so every byte becomes exactly two digits and
                // the result has 32 characters.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
