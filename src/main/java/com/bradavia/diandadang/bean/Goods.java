/*
 * One goods row filled by Gson from the goods-list reply; UnifiedFragment formats all four fields
 * into each list line.
 */
package com.bradavia.diandadang.bean;

/**
 * 商品
 */
public class Goods {
    private String goodsName;
    private String brand;
    private double price;
    private int sales;

    public String getGoodsName() {
        return goodsName;
    }

    public String getBrand() {
        return brand;
    }

    public double getPrice() {
        return price;
    }

    public int getSales() {
        return sales;
    }
}
