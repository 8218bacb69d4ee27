/*
 * Defines the callbacks the presenter uses to push balance, payment results, loading state and
 * invoice flag.
 */
package com.bradavia.diandadang.ui.order_pay.againpay;

public interface IAgainPayView {

    void setBalance(double money);

    void toOrderOK();

    void orderFail(String msg);

    void setPrepayMoney(double money);

    void showLoading(String msg);

    void hideLoading();

    void setInvoiceData(int flag);
}
