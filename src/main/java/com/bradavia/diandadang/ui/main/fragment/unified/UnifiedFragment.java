/*
 * The goods-class page, acting as the passive view of UnifiedPresenter. onCreateView finds the
 * views, wires the class-list clicks and creates the presenter. The presenter loads classes, then
 * goods, and calls back into the IUnifiedView methods here to toggle the two spinners, fill the
 * goods list and show promotion text. Sort and brand taps go to the presenter, which reloads the
 * current class with the new filter. goodsList mirrors the list on screen so the brand dialog can
 * offer its brands.
 */
package com.bradavia.diandadang.ui.main.fragment.unified;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.bradavia.diandadang.R;
import com.bradavia.diandadang.bean.BGGoods;
import com.bradavia.diandadang.bean.Goods;
import com.bradavia.diandadang.utils.text.ArrayUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 分类：左侧分类，右侧分类下的商品
 */
public class UnifiedFragment extends Fragment implements IUnifiedView {
    private Unbinder unbinder;
    private UnifiedPresenter presenter;
    private ExpandableListView elvCls;
    private ListView lvGoods;
    private TextView tvClsMsg;
    private TextView tvNofind;
    private View pbCls;
    private View pbGoods;
    /**
     * The goods now shown: empty at first, replaced by setAdapter or nofind, and read by the brand
     * dialog and freshGoods.
     */
    private List<Goods> goodsList = new ArrayList<>();
    /**
     * Position of the group last tapped, which groupClick uses to choose the one group that stays
     * open.
     */
    private int groupIndex;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unified, container, false);
        unbinder = ButterKnife.bind(this, view);
        elvCls = view.findViewById(R.id.elv_cls);
        lvGoods = view.findViewById(R.id.lv_goods);
        tvClsMsg = view.findViewById(R.id.tv_clsMsg);
        tvNofind = view.findViewById(R.id.tv_nofind);
        pbCls = view.findViewById(R.id.pb_cls);
        pbGoods = view.findViewById(R.id.pb_goods);
        // When there is no adapter, or an empty one, the list shows tvNofind instead, which is how
        // nofind's message appears.
        lvGoods.setEmptyView(tvNofind);
        // Returning true consumes the tap, so the list does not toggle the group itself.
        // groupClick then opens this group and closes the rest, so tapping group 2 of 4 leaves
        // only group 2 open.
        elvCls.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            groupIndex = groupPosition;
            groupClick();
            return true;
        });
        // Child taps go to the presenter, which marks that child in the adapter and loads its
        // goods.
        elvCls.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            presenter.chooseCls(groupPosition, childPosition);
            return true;
        });
        // The presenter needs the host activity to bind its requests to the lifecycle. attachView
        // must come before getCls because getCls calls showLoding at once.
        presenter = new UnifiedPresenter((RxAppCompatActivity) getActivity());
        presenter.attachView(this);
        presenter.getCls();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_chooseNormal:
                // Each sort reloads the current class with the given order code and keeps any
                // chosen brand.
                presenter.sort(0);
                break;
            case R.id.tv_choosePrice:
                presenter.sort(1);
                break;
            case R.id.tv_chooseSales:
                presenter.sort(2);
                break;
            case R.id.tv_chooseBrand:
                // Collects each brand once in first-seen order from the goods on screen, so brands
                // A, B, A give the items A, B. The final list lets the click handler map the
                // tapped index back to its name.
                final List<String> brands = new ArrayList<>();
                for (Goods goods : goodsList) {
                    if (!brands.contains(goods.getBrand())) {
                        brands.add(goods.getBrand());
                    }
                }
                new AlertDialog.Builder(getActivity()).setTitle(R.string.choose_brand)
                        .setItems(brands.toArray(new String[0]), (dialog, which) -> presenter.chooseBrand(brands.get(which)))
                        .show();
                break;
        }
    }

    /**
     * Formats one line per goods through the goods_item string, passing name, brand, price and
     * sales in that order, so the resource's placeholders must follow that order.
     */
    private String[] items(List<Goods> goodsList) {
        String[] items = new String[goodsList.size()];
        for (int i = 0; i < items.length; i++) {
            Goods goods = goodsList.get(i);
            items[i] = getString(R.string.goods_item, goods.getGoodsName(), goods.getBrand(), goods.getPrice(), goods.getSales());
        }
        return items;
    }

    @Override
    public ExpandableListView getExpandableListView() {
        return elvCls;
    }

    @Override
    public void showLoding() {
        pbCls.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoging() {
        pbCls.setVisibility(View.GONE);
    }

    @Override
    public void showNewLoading() {
        pbGoods.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNewLoading() {
        pbGoods.setVisibility(View.GONE);
    }

    @Override
    public void setAdapter(List<Goods> goodsList, boolean isChangeCls) {
        this.goodsList = goodsList;
        lvGoods.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items(goodsList)));
        if (isChangeCls) {
            lvGoods.setSelection(0);
        }
    }

    @Override
    public void showGoodsDialog(List<Goods> goodsList, String cartNumbers) {
        new AlertDialog.Builder(getActivity()).setTitle(getString(R.string.cart_numbers, cartNumbers))
                .setItems(items(goodsList), null).show();
    }

    @Override
    public void showClsMsg(List<BGGoods> bgGoods) {
        StringBuilder text = new StringBuilder();
        if (!ArrayUtil.isEmpty(bgGoods)) {
            for (BGGoods promotion : bgGoods) {
                text.append(promotion.getContent()).append('\n');
            }
        }
        tvClsMsg.setText(text.toString().trim());
        tvClsMsg.setVisibility(text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void freshGoods() {
        setAdapter(goodsList, false);
    }

    @Override
    public void nofind(String error) {
        goodsList = new ArrayList<>();
        lvGoods.setAdapter(null);
        tvNofind.setText(error);
    }

    @Override
    public void groupClick() {
        for (int i = 0; i < elvCls.getExpandableListAdapter().getGroupCount(); i++) {
            if (i == groupIndex) {
                elvCls.expandGroup(i);
            } else {
                elvCls.collapseGroup(i);
            }
        }
    }
}
