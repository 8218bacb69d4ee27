/*
 * One top-level class entry filled by Gson; SecondCls reuses both fields.
 */
package com.bradavia.diandadang.bean;

/**
 * 一级分类
 */
public class FirstCls {
    private String clsNo;
    private String clsName;

    public String getClsNo() {
        return clsNo;
    }

    public String getClsName() {
        return clsName;
    }
}
