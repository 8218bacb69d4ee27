/*
 * Runs the network calls for the re-pay screen and reports each result to mView through the
 * IAgainPayView callbacks. The balance, re-pay and invoice requests go through OpickLoader with
 * DefaultObserver callbacks. The prepay amount is fetched on a new thread with a plain
 * HttpURLConnection and then passed through a Handler message to setPrepayMoney. The Handler binds
 * to the looper of the thread that builds the presenter, so that thread needs a Looper, such as
 * the main thread.
 */
package com.bradavia.diandadang.ui.order_pay.againpay;

import android.os.Handler;
import android.os.Message;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.bradavia.diandadang.base.BaseBean;
import com.bradavia.diandadang.base.BasePresenter;
import com.bradavia.diandadang.constant.AppSetting;
import com.bradavia.diandadang.request.DefaultObserver;
import com.bradavia.diandadang.request.OpickLoader;
import com.bradavia.diandadang.request.RequestsURL;
import com.bradavia.diandadang.utils.system.LogUtils;
import com.bradavia.diandadang.utils.system.Tools;
import com.bradavia.diandadang.utils.text.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AgainPayPresenter extends BasePresenter<IAgainPayView> {
    /**
     * Passed as the first argument to every OpickLoader.onPost call made by this presenter.
     */
    private RxAppCompatActivity activity;
    public AgainPayPresenter(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * The no-argument Handler uses the constructing thread's looper. The worker thread's result is
     * therefore delivered there before mView is called, and any what value other than 1 is
     * ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    // obj is the boxed double that httpUrlConnGet stored; the cast unboxes it for
                    // the view.
                    mView.setPrepayMoney((Double) msg.obj);
                    break;
            }
        }
    };

    /**
     * 获取账户余额
     */
    public void getAccBranchInfoAmt() {
        Map<String,String> map = RequestsURL.getBaseMap();
        OpickLoader.onPost(activity, RequestsURL.getAccBranchInfoAmt(), map, new DefaultObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                try {

                    double amt;
                    // getData is serialized back to JSON with Gson, so the fields can be read by
                    // name whatever object type it holds.
                    JSONObject object = new JSONObject(Tools.getGson().toJson(baseBean.getData()));
                    // The AppSetting.isNew10 flag chooses which field is read. If that field is
                    // missing, a JSONException is thrown and caught below, and setBalance is not
                    // called.
                    if(AppSetting.isNew10) {
                        amt= object.getDouble("accAmt");
                    }else{
                        amt= object.getDouble("czAmt");
                    }
                    // Zero and negative amounts are shown as 0. For example, -3.5 becomes 0, while
                    // 12.0 passes through unchanged.
                    if(amt > 0){
                        mView.setBalance(amt);
                    }else {
                        mView.setBalance(0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.i("获取余额解析错误");
                }
            }

            @Override
            public void onFail(BaseBean baseBean) {
                LogUtils.i("获取余额错误");
            }

            @Override
            public void onException(int code, String msg) {
                LogUtils.i("获取余额失败");
            }
        });

    }

    /**
     * 再支付
     */
    public void orderpay(Map<String,String> map) {
        // The caller supplies the whole request map; unlike the other calls, no getBaseMap fields
        // are added here.
        OpickLoader.onPost(activity, RequestsURL.orderpay(), map, new DefaultObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {

                // Every outcome ends with hideLoading. The exception path only logs, so the view
                // gets no orderFail message in that case.
                mView.toOrderOK();
                mView.hideLoading();
            }

            @Override
            public void onFail(BaseBean baseBean) {
                LogUtils.i("再支付错误");
                mView.orderFail(baseBean.getMsg());
                mView.hideLoading();
            }

            @Override
            public void onException(int code, String msg) {
                LogUtils.i("再支付失败");
                mView.hideLoading();
            }
        });

    }

    /**
     * 获取预存款余额
     */
    public void getPrepayMoney(String storeId) {
        // A null or empty storeId sends no request, so setPrepayMoney is never called.
        if(StringUtil.isEmpty(storeId)){
            return;
        }

        // "store_id=" is appended with no separator, so the URL from user_account() must already
        // end where a query parameter can follow.
        String url = RequestsURL.user_account()+"store_id="+storeId;
        // A new thread is started because Android throws if blocking network I/O runs on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                httpUrlConnGet(url);
            }
        }).start();

    }

    private void httpUrlConnGet(String path) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(path);
            connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            int responseCode = connection.getResponseCode();
            // A response other than HTTP 200 sends no message, so the view keeps its previous
            // prepay value.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream is = connection.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(is));
                StringBuffer buffer = new StringBuffer();
                String line = "";
                while((line = in.readLine()) != null){
                    buffer.append(line);
                }
                is.close();
                in.close();
                String result = buffer.toString();
                JSONObject jsonObject = new JSONObject(result);
                // The value of the "status" field is what the view receives as the prepay money.
                double status = jsonObject.getDouble("status");
                Message msg = new Message();
                msg.what = 1;
                msg.obj = status;
                // The value is handed to handler's thread, where case 1 forwards it to mView.
                handler.sendMessage(msg);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The connection is disconnected on success and on every caught failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 查询发票抬头
     */
    public void searchInvoice() {
        OpickLoader.onPost(activity, RequestsURL.searchInvoice(), RequestsURL.getBaseMap(), new DefaultObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                // The data is cast to Number and truncated by intValue, so 1.0 becomes 1; null or
                // non-numeric data throws here.
                mView.setInvoiceData(((Number) baseBean.getData()).intValue());
            }

            @Override
            public void onFail(BaseBean baseBean) {
                LogUtils.i("查询发票错误");
            }

            @Override
            public void onException(int code, String msg) {
                LogUtils.i("查询发票失败");
            }
        });
    }
}
