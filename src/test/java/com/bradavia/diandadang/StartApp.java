package com.bradavia.diandadang;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.bradavia.diandadang.ui.main.MainActivity;
import com.bradavia.diandadang.ui.order_pay.againpay.AgainPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric is the app's host here. Starts the stand-in server, launches MainActivity as Android
 * would and prints both of its pages, then the again-pay screen for an order of the stand-in's data. The README's
 * start command runs it; surefire's test run leaves it out.
 */
public class StartApp extends StubTest {

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView goods = main.findViewById(R.id.lv_goods);
        waitFor(() -> goods.getAdapter() != null);
        print("main page", main);
        tap(main, R.id.tv_tabUnified);
        waitFor(() -> goods.getChildCount() > 0);
        print("goods-class page", main);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgainPayActivity.class)
                .putExtra(AgainPayActivity.ORDER_NO, "D1001")
                .putExtra(AgainPayActivity.STORE_ID, "S01");
        AgainPayActivity pay = Robolectric.buildActivity(AgainPayActivity.class, intent).setup().get();
        waitFor(() -> !text(pay, R.id.tv_balanceMoney).isEmpty() && !text(pay, R.id.tv_prepayMoney).isEmpty()
                && !text(pay, R.id.tv_invoice).isEmpty());
        print("again-pay screen, order D1001", pay);
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title);
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
