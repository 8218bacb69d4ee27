package com.bradavia.diandadang.constant;

/**
 * 应用设置
 */
public class AppSetting {
    /**
     * 新版服务器以 accAmt 发送余额，旧版以 czAmt
     */
    public static boolean isNew10 = true;
    /**
     * 服务器地址，由启动方设置
     */
    public static String serverUrl;
    /**
     * 登录账号；登录不在本部分，由这个设置代替
     */
    public static String accNo = "10001";
}
