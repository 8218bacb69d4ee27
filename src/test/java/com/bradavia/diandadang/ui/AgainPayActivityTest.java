/*
 * Checks the again-pay screen against the server that StubTest starts for each test. launch opens
 * the screen for an order and waits until the balance, prepay and invoice texts are all filled.
 * field and orderState then read the server's stored records to prove that a payment changed them.
 * The tests cover the shown amounts, the isNew10 switch, paying by balance, splitting a payment
 * between balance and prepay, and refusals that leave the order unpaid.
 */
package com.bradavia.diandadang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bradavia.diandadang.R;
import com.bradavia.diandadang.StubTest;
import com.bradavia.diandadang.constant.AppSetting;
import com.bradavia.diandadang.ui.order_pay.againpay.AgainPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AgainPayActivityTest extends StubTest {

    private AgainPayActivity launch(String orderNo) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgainPayActivity.class)
                .putExtra(AgainPayActivity.ORDER_NO, orderNo).putExtra(AgainPayActivity.STORE_ID, "S01");
        AgainPayActivity activity = Robolectric.buildActivity(AgainPayActivity.class, intent).setup().get();
        // Waiting for all three views means no assertion runs before the parallel requests have
        // answered.
        waitFor(() -> !text(activity, R.id.tv_balanceMoney).isEmpty() && !text(activity, R.id.tv_invoice).isEmpty()
                && !text(activity, R.id.tv_prepayMoney).isEmpty());
        return activity;
    }

    private double field(String list, String key, String value, String field) {
        // Finds the record in the named server list whose key equals value and reads one numeric
        // field from it.
        return stub.find(list, key, value).get(field).getAsDouble();
    }

    private String orderState(String orderNo) {
        return stub.find("orders", "orderNo", orderNo).get("state").getAsString();
    }

    @Test
    public void showsBalancePrepayAndInvoiceFlag() throws Exception {
        AgainPayActivity activity = launch("D1001");
        // Account 10001 has a balance of 500 and a prepay of 80 at store S01, each shown with two
        // decimals.
        assertEquals("余额：500.00", text(activity, R.id.tv_balanceMoney));
        assertEquals("预存款余额：80.00", text(activity, R.id.tv_prepayMoney));
        assertEquals("已有发票抬头", text(activity, R.id.tv_invoice));
    }

    @Test
    public void balanceFieldFollowsIsNew10AndNoPositiveBalanceShowsZero() throws Exception {
        // Account 10002 shows 0.00 while isNew10 is true; after the flag is switched, a fresh
        // launch reads the other balance field and shows 30.00.
        AppSetting.accNo = "10002";
        AgainPayActivity activity = launch("D2001");
        assertEquals("余额：0.00", text(activity, R.id.tv_balanceMoney));
        assertEquals("无发票抬头", text(activity, R.id.tv_invoice));
        AppSetting.isNew10 = false;
        assertEquals("余额：30.00", text(launch("D2001"), R.id.tv_balanceMoney));
    }

    @Test
    public void payingByBalanceClosesWithResultOk() throws Exception {
        AgainPayActivity activity = launch("D1001");
        // Paying D1001 by balance takes the account from 500 to 380, so the order costs 120, and
        // the order's state becomes paid.
        tap(activity, R.id.rl_balancePay);
        tap(activity, R.id.tv_pay);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(380, field("accounts", "accNo", "10001", "accAmt"), 0.001);
        assertEquals("paid", orderState("D1001"));
    }

    @Test
    public void balanceSwitchPaysWhatTheBalanceCoversFirst() throws Exception {
        // With the balance switch on and prepay chosen for D1002, the balance falls from 500 to 0
        // and the prepay from 80 to 30, so the order costs 550: 500 from the balance and 50 from
        // prepay.
        AgainPayActivity activity = launch("D1002");
        tap(activity, R.id.ll_useBalance);
        tap(activity, R.id.rl_prepay);
        // Choosing prepay leaves the balance row unselected, since the switch is separate from the
        // payment rows.
        assertFalse(activity.findViewById(R.id.rl_balancePay).isSelected());
        tap(activity, R.id.tv_pay);
        waitFor(activity::isFinishing);
        assertEquals(0, field("accounts", "accNo", "10001", "accAmt"), 0.001);
        assertEquals(30, field("stores", "id", "S01", "prepay"), 0.001);
    }

    @Test
    public void refusedPaymentShowsTheMessageAndStays() throws Exception {
        AgainPayActivity activity = launch("D1002");
        // A balance of 500 alone cannot cover D1002's 550, so the server refuses and its message
        // is shown in a toast.
        tap(activity, R.id.rl_balancePay);
        tap(activity, R.id.tv_pay);
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // A second refusal, this time for an online way; counting toasts ties each wait to its own
        // reply, and the screen stays open with the order unpaid.
        tap(activity, R.id.rl_wxpay);
        tap(activity, R.id.tv_pay);
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("在线支付在此不可用，订单未支付", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("unpaid", orderState("D1002"));
    }
}
