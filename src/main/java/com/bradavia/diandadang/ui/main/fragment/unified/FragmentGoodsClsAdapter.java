/*
 * Adapter that feeds an ExpandableListView with first-level categories as groups and second-level
 * categories as children, taken from two parallel lists in which secondClses entry i holds the
 * children of firstClses entry i. Group and child rows inflate the same layout, and each row hides
 * the half it does not use. The indices stored by setIndex decide which group and which child are
 * drawn as selected the next time rows are bound. Each row also shows a hot icon when hasPromotion
 * finds a promotion for that category whose date window contains the current time.
 */
package com.bradavia.diandadang.ui.main.fragment.unified;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradavia.diandadang.R;
import com.bradavia.diandadang.bean.BGGoods;
import com.bradavia.diandadang.bean.FirstCls;
import com.bradavia.diandadang.bean.SecondCls;
import com.bradavia.diandadang.constant.Promotion;
import com.bradavia.diandadang.utils.system.DateUtils;
import com.bradavia.diandadang.utils.text.ArrayUtil;

import java.util.List;

/**
 * 商品分类adapter
 */
class FragmentGoodsClsAdapter extends BaseExpandableListAdapter {

    private List<FirstCls> firstClses;
    /**
     * Indexed by group position, so it needs an entry for every group in firstClses; a null entry
     * means that group has no children.
     */
    private List<List<SecondCls>> secondClses;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Selected group and child; both start at 0, so the first group and its first child look
     * selected until setIndex is called.
     */
    private int parentClsIndex = 0, childClsIndex = 0;

    public FragmentGoodsClsAdapter(List<FirstCls> firstClses, List<List<SecondCls>> secondClses, Context context) {
        this.firstClses = firstClses;
        this.secondClses = secondClses;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 设置当前页面的表示当前页面的位置的索引
     */
    public void setIndex(int parentClsIndex, int childClsIndex) {
        // Only stores the indices; rows already on screen keep their colours until they are bound
        // again.
        this.parentClsIndex = parentClsIndex;
        this.childClsIndex = childClsIndex;
    }

    /**
     * 得到父类ＢＡＮＮＥＲ的总个数
     */
    @Override
    public int getGroupCount() {
        // A null group list is reported as zero groups rather than failing.
        if (null == firstClses) {
            return 0;
        } else {
            return firstClses.size();
        }
    }

    /**
     * 得到对应索引位置的子类ＢＡＮＮＥＲ的总个数
     *
     * @param groupPosition 指定位置的索引
     * @return groupPosition 对应位置的子类BANNER总个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (null == secondClses.get(groupPosition))
            return 0;
        else
            return secondClses.get(groupPosition).size();
    }

    /**
     * 得到父类ＢＡＮＮＥＲ的值与对应的值对应的对象
     */
    @Override
    public Object getGroup(int groupPosition) {
        return firstClses.get(groupPosition);
    }

    /**
     * 得到对应父类下的子类的位置与子类的值相对应的对象的值
     *
     * @param groupPosition 父元素位置
     * @param childPosition 子元素位置
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return secondClses.get(groupPosition).get(childPosition);
    }

    /**
     * 得到GroupId
     *
     * @param groupPosition 父元素位置
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * 得到ChildId
     *
     * @param groupPosition 父类item 的索引
     * @param childPosition 子类item 的索引
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups: the first child of every group has id 0.
        return childPosition;
    }

    /**
     * 是否有稳定的ＩＤｓ
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * 得到ｇｒｏｕｐ的视图
     *
     * @param groupPosition 组位置
     * @param isExpanded    该Group是否被展开
     * @param convertView   重用已有的视图（View）对象
     * @param parent        返回的视图（View）对象始终依附于的视图组
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Holder holder;
        FirstCls f = firstClses.get(groupPosition);
        // A new row builds and caches its view lookups in a Holder; a recycled row reuses the
        // Holder stored in its tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.adapter_goodscls, null);
            holder.tv_firstCls = convertView.findViewById(R.id.tv_firstCls);
            holder.ll_secondCls = convertView.findViewById(R.id.ll_secondCls);
            holder.iv_hot = convertView.findViewById(R.id.iv_hot);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // The selected group gets a white background and theme-coloured text, and every other
        // group gets gray; both branches run because a recycled row may keep the other style.
        if (parentClsIndex == groupPosition) {
            holder.tv_firstCls.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            holder.tv_firstCls.setTextColor(ContextCompat.getColor(context, R.color.themeCorlor));
        } else {
            holder.tv_firstCls.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_e8e8e8));
            holder.tv_firstCls.setTextColor(ContextCompat.getColor(context, R.color.gray_333));
        }
        holder.tv_firstCls.setText(f.getClsName());
        // The shared layout also contains the child section, which group rows must hide.
        holder.ll_secondCls.setVisibility(View.GONE);
        // The icon is set in both branches so that a recycled row never keeps a stale hot marker.
        if (hasPromotion(f.getClsNo())) {
            holder.iv_hot.setVisibility(View.VISIBLE);
        } else {
            holder.iv_hot.setVisibility(View.GONE);
        }
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Holder holder;
        SecondCls s = secondClses.get(groupPosition).get(childPosition);
        if (convertView == null) {
            holder = new Holder();
            convertView = inflater.inflate(R.layout.adapter_goodscls, null);
            holder.tv_firstCls = convertView.findViewById(R.id.tv_firstCls);
            holder.ll_secondCls = convertView.findViewById(R.id.ll_secondCls);
            holder.tv_secondCls = convertView.findViewById(R.id.tv_secondCls);
            holder.v_blueLine = convertView.findViewById(R.id.v_blueLine);
            holder.iv_hot = convertView.findViewById(R.id.iv_hot);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Child rows reverse the group setup: the group title is hidden and the child section is
        // shown.
        holder.tv_firstCls.setVisibility(View.GONE);
        holder.ll_secondCls.setVisibility(View.VISIBLE);
        holder.tv_secondCls.setText(s.getClsName());
        // Only the row at childClsIndex of the group at parentClsIndex is marked.
        if (groupPosition == parentClsIndex && childPosition == childClsIndex) {
            // Only one child across all groups matches both indices; the others use INVISIBLE,
            // which keeps the line's space so the text stays aligned.
            holder.v_blueLine.setVisibility(View.VISIBLE);
            holder.tv_secondCls.setTextColor(ContextCompat.getColor(context, R.color.themeCorlor));
        } else {
            holder.v_blueLine.setVisibility(View.INVISIBLE);
            holder.tv_secondCls.setTextColor(ContextCompat.getColor(context, R.color.gray_333));
        }
        if (hasPromotion(s.getClsNo())) {
            holder.iv_hot.setVisibility(View.VISIBLE);
        } else {
            holder.iv_hot.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Cached view lookups kept in the row's tag; holders built by getGroupView leave tv_secondCls
     * and v_blueLine null.
     */
    class Holder {
        private TextView tv_firstCls, tv_secondCls;
        private View v_blueLine;
        private LinearLayout ll_secondCls;
        private ImageView iv_hot;

    }

    /**
     * 是否有促销
     */
    public boolean hasPromotion(String clsNo) {
        // Promotions are looked up in the shared Promotion class map by category number, so
        // categories without an entry fall through to false.
        List<BGGoods> bgGoodsList = Promotion.getClsMap().get(clsNo);
        if (!ArrayUtil.isEmpty(bgGoodsList)) {
            // The current time is read once, so every goods item is compared against the same
            // instant.
            long currentTimeMillis = System.currentTimeMillis();
            for (BGGoods bgGoods : bgGoodsList) {
                long startTime = DateUtils.getDateTimestamp(bgGoods.getStartDate());
                long endTime = DateUtils.getDateTimestamp(bgGoods.getEndDate());
                // Both ends are inclusive. For example, with start 1000, end 2000 and now 2000 the
                // result is true, while now 2001 moves on to the next item. The first match
                // returns immediately.
                if (currentTimeMillis >= startTime && currentTimeMillis <= endTime) {
                    return true;
                }
            }
        }
        return false;
    }

}
