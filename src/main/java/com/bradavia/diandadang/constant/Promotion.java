/*
 * Keeps one process-wide map from class number to its promotions, which UnifiedPresenter clears
 * and refills after each successful class load.
 */
package com.bradavia.diandadang.constant;

import com.bradavia.diandadang.bean.BGGoods;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已知的促销，按分类编号
 */
public class Promotion {
    private static final Map<String, List<BGGoods>> clsMap = new HashMap<>();

    public static Map<String, List<BGGoods>> getClsMap() {
        return clsMap;
    }
}
