/*
 * Converts byte arrays to hexadecimal text with two digits per byte, in lowercase through
 * bytesToHex and in uppercase through bytesToHexString.
 */
package com.velvera.focusapp.shared.network.security;

import androidx.annotation.Keep;

@Keep
public class JavaUtil {

    public static String bytesToHex(byte[] data) {
        // A null array gives null here, while an empty array gives an empty string.
        if (data == null)
            return null;
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : data) {

                // Masking drops sign extension: byte -1 becomes 255 and prints as ff, and byte 10
                // prints as a, to which the leading 0 is added, giving 0a.
                int v = b & 0xFF;
                if (v < 16) {
                    sb.append("0");
                    sb.append(Integer.toHexString(v));
                } else {
                    sb.append(Integer.toHexString(v));
                }

            }
            return sb.toString();
        } catch (Exception ex) {
            return "";
        }

    }

    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return "";
        }

        StringBuilder hexString = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            // For a byte argument, %02X prints the unsigned value, so -1 becomes FF.
            hexString.append(String.format("%02X", b));
        }

        return hexString.toString();
    }

}
