/*
 * Screen contract the unified category view implements, covering loading indicators, goods list
 * refresh with a category-change flag, a goods dialog with cart count, promotion info, error
 * display and group clicks.
 */
package com.bradavia.diandadang.ui.main.fragment.unified;

import android.widget.ExpandableListView;

import com.bradavia.diandadang.bean.BGGoods;
import com.bradavia.diandadang.bean.Goods;

import java.util.List;

/**
 * 分类
 */

public interface IUnifiedView {

    ExpandableListView getExpandableListView();

    void showLoding();

    void hideLoging();

    void showNewLoading();

    void hideNewLoading();

    void setAdapter(List<Goods> goodsList, boolean isChangeCls);

    void showGoodsDialog(List<Goods> goodsList, String cartNumbers);

    void showClsMsg(List<BGGoods> bgGoods);

    void freshGoods();

    void nofind(String error);

    void groupClick();
}
