/*
 * Lets the user pick a payment way for an order and pay it. onCreate reads the order number and
 * store id from the intent and has the presenter request the balance, prepay money and invoice
 * state at once; the IAgainPayView methods below write the answers into text views. Tapping a
 * payment row selects that row alone and sets payWay. The pay button sends the order number, the
 * way and the balance switch, and toOrderOK closes the screen with RESULT_OK.
 */
package com.bradavia.diandadang.ui.order_pay.againpay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bradavia.diandadang.R;
import com.bradavia.diandadang.request.RequestsURL;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 再支付：为未支付的订单重新选择支付方式并支付
 */
public class AgainPayActivity extends RxAppCompatActivity implements IAgainPayView {
    /**
     * Intent extra keys read in onCreate; STORE_ID is used only for the prepay request.
     */
    public static final String ORDER_NO = "orderNo";
    public static final String STORE_ID = "storeId";

    /**
     * 支付方式的行，与发给服务器的支付方式一一对应
     */
    private static final int[] PAY_ROWS = {R.id.rl_balancePay, R.id.rl_prepay, R.id.rl_wxpay, R.id.rl_alipay,
            R.id.rl_yeepay, R.id.rl_arrivalpay, R.id.rl_ccb, R.id.rl_ccbSft, R.id.rl_cup};
    /**
     * Same length and order as PAY_ROWS, so the row at index i sends PAY_WAYS[i]; rl_ccb at index
     * 6, for example, sends ccb. A new way must be added to both arrays at the same position.
     */
    private static final String[] PAY_WAYS = {"balance", "prepay", "wxpay", "alipay",
            "yeepay", "arrival", "ccb", "ccbSft", "cup"};

    private Unbinder unbinder;
    private AgainPayPresenter presenter;
    private ProgressDialog loading;
    private String orderNo;
    /**
     * Stays null until a payment row is tapped.
     */
    private String payWay;
    /**
     * Sent as 1 or 0 and toggled by ll_useBalance, independently of the chosen row.
     */
    private boolean useBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_again_pay);
        unbinder = ButterKnife.bind(this);
        orderNo = getIntent().getStringExtra(ORDER_NO);
        presenter = new AgainPayPresenter(this);
        presenter.attachView(this);
        // The three requests run together, and their answers fill the three text views in whatever
        // order they arrive.
        presenter.getAccBranchInfoAmt();
        presenter.getPrepayMoney(getIntent().getStringExtra(STORE_ID));
        presenter.searchInvoice();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_useBalance:
                // The toggle's look follows the flag through its selected state.
                useBalance = !useBalance;
                v.setSelected(useBalance);
                break;
            case R.id.tv_pay:
                showLoading(getString(R.string.paying));
                // Starts from getBaseMap so accNo goes with the order number, the way and the
                // balance switch.
                Map<String, String> map = RequestsURL.getBaseMap();
                map.put("orderNo", orderNo);
                map.put("payWay", payWay);
                map.put("useBalance", useBalance ? "1" : "0");
                presenter.orderpay(map);
                break;
            default:
                // Any other tapped id is treated as a payment row: only the matching row is
                // selected and its way stored. An id not in PAY_ROWS deselects every row but keeps
                // the previous payWay.
                for (int i = 0; i < PAY_ROWS.length; i++) {
                    boolean chosen = PAY_ROWS[i] == v.getId();
                    findViewById(PAY_ROWS[i]).setSelected(chosen);
                    if (chosen) {
                        payWay = PAY_WAYS[i];
                    }
                }
        }
    }

    /**
     * Assumes the id belongs to a TextView.
     */
    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    @Override
    public void setBalance(double money) {
        // The balance_money string formats the amount, and the tests expect 500 to show as
        // 余额：500.00.
        show(R.id.tv_balanceMoney, getString(R.string.balance_money, money));
    }

    @Override
    public void toOrderOK() {
        Toast.makeText(this, R.string.pay_ok, Toast.LENGTH_SHORT).show();
        // The result is set before finish so the calling screen receives RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void orderFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPrepayMoney(double money) {
        show(R.id.tv_prepayMoney, getString(R.string.prepay_money, money));
    }

    @Override
    public void showLoading(String msg) {
        // Each call creates a new dialog, and only the latest one is kept in loading.
        loading = ProgressDialog.show(this, null, msg);
    }

    @Override
    public void hideLoading() {
        // loading is null until the first showLoading, so the check lets hideLoading run before
        // that.
        if (loading != null) {
            loading.dismiss();
        }
    }

    @Override
    public void setInvoiceData(int flag) {
        // Only flag 1 means an invoice title exists; any other value, 0 included, shows
        // invoice_no.
        show(R.id.tv_invoice, getString(flag == 1 ? R.string.invoice_yes : R.string.invoice_no));
    }
}
