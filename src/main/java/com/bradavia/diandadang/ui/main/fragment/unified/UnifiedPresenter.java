/*
 * Drives the goods-class page. getCls fetches the class tree and promotions, fills the shared
 * Promotion map, sets the class adapter and loads the first second-level class. Later loads go
 * through getGoods, which remembers the class number so sort and chooseBrand can reload the same
 * class with a new order or brand. Every goods reply, good or bad, ends in showCls, which shows
 * that class's promotions and hides the goods spinner. attachView must be called first, since
 * every path calls mView.
 */
package com.bradavia.diandadang.ui.main.fragment.unified;

import com.bradavia.diandadang.base.BaseBean;
import com.bradavia.diandadang.base.BasePresenter;
import com.bradavia.diandadang.bean.BGGoods;
import com.bradavia.diandadang.bean.FirstCls;
import com.bradavia.diandadang.bean.Goods;
import com.bradavia.diandadang.bean.SecondCls;
import com.bradavia.diandadang.constant.Promotion;
import com.bradavia.diandadang.request.DefaultObserver;
import com.bradavia.diandadang.request.OpickLoader;
import com.bradavia.diandadang.request.RequestsURL;
import com.bradavia.diandadang.utils.system.LogUtils;
import com.bradavia.diandadang.utils.system.Tools;
import com.bradavia.diandadang.utils.text.ArrayUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 加载分类、促销与分类下的商品
 */
public class UnifiedPresenter extends BasePresenter<IUnifiedView> {
    private RxAppCompatActivity activity;
    /**
     * Set only when the class request succeeds, and chooseCls calls it, so chooseCls belongs after
     * a successful getCls.
     */
    private FragmentGoodsClsAdapter adapter;
    /**
     * chooseCls indexes this list by the class list's group and child positions, so the outer list
     * must follow the group order.
     */
    private List<List<SecondCls>> secondClses;
    /**
     * Class whose goods were last requested; sort and chooseBrand reload it.
     */
    private String clsNo;
    /**
     * 排序：0 默认，1 价格，2 销量
     */
    private int order;
    /**
     * An empty string means no brand filter; chooseCls resets it on each class change.
     */
    private String brand = "";

    public UnifiedPresenter(RxAppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * 获取分类与促销，然后加载第一个二级分类的商品
     */
    public void getCls() {
        mView.showLoding();
        OpickLoader.onPost(activity, RequestsURL.goodsCls(), RequestsURL.getBaseMap(), new DefaultObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                Gson gson = Tools.getGson();
                // data arrives as a generic value, so it is turned back into a JSON tree to read
                // its three arrays by name.
                JsonObject data = gson.toJsonTree(baseBean.getData()).getAsJsonObject();
                List<FirstCls> firstClses = gson.fromJson(data.get("firstCls"), new TypeToken<List<FirstCls>>() {
                }.getType());
                secondClses = gson.fromJson(data.get("secondCls"), new TypeToken<List<List<SecondCls>>>() {
                }.getType());
                List<BGGoods> promotions = gson.fromJson(data.get("promotions"), new TypeToken<List<BGGoods>>() {
                }.getType());
                Map<String, List<BGGoods>> clsMap = Promotion.getClsMap();
                // Clearing first drops the promotions of classes from an earlier load.
                clsMap.clear();
                // Groups promotions by clsNo, so promotions for classes 11, 11 and 12 give 11 with
                // two entries and 12 with one.
                for (BGGoods bgGoods : promotions) {
                    if (!clsMap.containsKey(bgGoods.getClsNo())) {
                        clsMap.put(bgGoods.getClsNo(), new ArrayList<BGGoods>());
                    }
                    clsMap.get(bgGoods.getClsNo()).add(bgGoods);
                }
                adapter = new FragmentGoodsClsAdapter(firstClses, secondClses, activity);
                mView.getExpandableListView().setAdapter(adapter);
                mView.hideLoging();
                // Only when the first group has at least one child: open that group and load the
                // child's goods. Otherwise the goods list stays as it was.
                if (!ArrayUtil.isEmpty(secondClses) && !ArrayUtil.isEmpty(secondClses.get(0))) {
                    mView.getExpandableListView().expandGroup(0);
                    chooseCls(0, 0);
                }
            }

            @Override
            public void onFail(BaseBean baseBean) {
                // On a refused or failed request only the spinner is hidden; no adapter is set.
                LogUtils.i("获取分类错误");
                mView.hideLoging();
            }

            @Override
            public void onException(int code, String msg) {
                LogUtils.i("获取分类失败");
                mView.hideLoging();
            }
        });
    }

    /**
     * 选中二级分类并加载它的商品
     */
    public void chooseCls(int parentClsIndex, int childClsIndex) {
        adapter.setIndex(parentClsIndex, childClsIndex);
        adapter.notifyDataSetChanged();
        // The brand filter belongs to one class, so it is cleared here, while the sort order
        // carries over.
        brand = "";
        getGoods(secondClses.get(parentClsIndex).get(childClsIndex).getClsNo(), true);
    }

    public void sort(int order) {
        this.order = order;
        getGoods(clsNo, false);
    }

    public void chooseBrand(String brand) {
        this.brand = brand;
        getGoods(clsNo, false);
    }

    private void getGoods(final String clsNo, final boolean isChangeCls) {
        // Stored before the request, so a sort or brand tap made while loading targets this class.
        this.clsNo = clsNo;
        mView.showNewLoading();
        // For example, class 12 sorted by price with no brand sends accNo, clsNo=12, order=1 and
        // an empty brand.
        Map<String, String> map = RequestsURL.getBaseMap();
        map.put("clsNo", clsNo);
        map.put("order", String.valueOf(order));
        map.put("brand", brand);
        OpickLoader.onPost(activity, RequestsURL.goodsList(), map, new DefaultObserver<BaseBean>() {

            @Override
            public void onSuccess(BaseBean baseBean) {
                Gson gson = Tools.getGson();
                List<Goods> goodsList = gson.fromJson(gson.toJsonTree(baseBean.getData()), new TypeToken<List<Goods>>() {
                }.getType());
                mView.setAdapter(goodsList, isChangeCls);
                // Uses the clsNo captured for this request rather than the field, so the
                // promotions shown match the class this reply is for.
                showCls(clsNo);
            }

            @Override
            public void onFail(BaseBean baseBean) {
                // A refused request shows the server's msg as the empty-list text.
                mView.nofind(baseBean.getMsg());
                showCls(clsNo);
            }

            @Override
            public void onException(int code, String msg) {
                LogUtils.i("获取商品失败");
                mView.nofind(msg);
                showCls(clsNo);
            }
        });
    }

    private void showCls(String clsNo) {
        // get returns null for a class without promotions, and showClsMsg treats that as none.
        mView.showClsMsg(Promotion.getClsMap().get(clsNo));
        mView.hideNewLoading();
    }
}
