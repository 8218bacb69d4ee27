/*
 * Writes info-level messages to Android's log under one fixed tag.
 */
package com.bradavia.diandadang.utils.system;

import android.util.Log;

public class LogUtils {
    public static void i(String msg) {
        Log.i("diandadang", msg);
    }
}
