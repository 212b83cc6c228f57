/*
 * Stand-in for the product maker's native helper library (cn.lannenia.common.libs), which is not
 * served: doTheEncrypt hides a value before it is sent (the withdraw screens pass the ID number
 * with type 3). Here it is the Base64 (no line breaks) of the value's UTF-8 bytes, whatever the
 * type, so the API stand-in can read it back with java.util.Base64.
 */
package cn.lannenia.common.libs;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class WeliLib {
    private static final WeliLib INSTANCE = new WeliLib();

    public static WeliLib getInstance() {
        return INSTANCE;
    }

    public String doTheEncrypt(String value, int type) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
