package com.bradavia.diandadang.bean;

/**
 * 二级分类，字段与一级分类相同
 */
public class SecondCls extends FirstCls {
}
