/*
 * Holds one server reply as Gson fills it; callers compare code with SUCCESS and convert data
 * themselves.
 */
package com.bradavia.diandadang.base;

/**
 * 服务器返回：code 为 1 表示成功，msg 为说明，data 为任意 JSON 值
 */
public class BaseBean {
    public static final int SUCCESS = 1;

    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
