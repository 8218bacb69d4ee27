/*
 * Treats a null list the same as one with no elements.
 */
package com.bradavia.diandadang.utils.text;

import java.util.List;

public class ArrayUtil {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
