/*
 * Keeps one shared Gson instance, which Gson allows across threads.
 */
package com.bradavia.diandadang.utils.system;

import com.google.gson.Gson;

public class Tools {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
