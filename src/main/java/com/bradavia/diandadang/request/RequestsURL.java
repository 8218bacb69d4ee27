/*
 * Builds endpoint addresses by appending a fixed path to AppSetting.serverUrl. The setting is read
 * on every call, so a changed server address takes effect on the next request; getBaseMap gives
 * the parameters all requests share.
 */
package com.bradavia.diandadang.request;

import com.bradavia.diandadang.constant.AppSetting;

import java.util.HashMap;
import java.util.Map;

/**
 * 接口地址，都建在 AppSetting.serverUrl 上
 */
public class RequestsURL {

    /**
     * 每个请求都带的参数：登录账号
     */
    public static Map<String, String> getBaseMap() {
        // Returns a new map on each call, so callers can add their own keys such as clsNo or
        // orderNo without affecting other requests.
        Map<String, String> map = new HashMap<>();
        map.put("accNo", AppSetting.accNo);
        return map;
    }

    public static String getAccBranchInfoAmt() {
        return AppSetting.serverUrl + "/account/amt";
    }

    public static String orderpay() {
        return AppSetting.serverUrl + "/order/pay";
    }

    public static String user_account() {
        return AppSetting.serverUrl + "/user_account?";
    }

    public static String searchInvoice() {
        return AppSetting.serverUrl + "/invoice/search";
    }

    public static String goodsCls() {
        return AppSetting.serverUrl + "/goods/cls";
    }

    public static String goodsList() {
        return AppSetting.serverUrl + "/goods/list";
    }
}
