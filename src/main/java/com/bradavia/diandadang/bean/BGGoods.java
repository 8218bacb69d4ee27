/*
 * Holds one promotion from the class reply; UnifiedPresenter groups these by clsNo, and the goods
 * page shows their content text.
 */
package com.bradavia.diandadang.bean;

/**
 * 分类的促销：促销时间段与说明
 */
public class BGGoods {
    private String clsNo;
    private String startDate;
    private String endDate;
    private String content;

    public String getClsNo() {
        return clsNo;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getContent() {
        return content;
    }
}
