/*
 * Checks the goods page reached through the unified tab. It covers the expandable class tree, the
 * goods list of the picked class, its sort and brand choices, and the message shown for a class
 * with no goods. Before each test the setup opens a fresh activity, switches to that tab and waits
 * until the goods list has an adapter. The helpers read the list's item texts and build tree rows
 * straight from the adapter, so the checks do not depend on which rows are on screen.
 */
package com.bradavia.diandadang.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.bradavia.diandadang.R;
import com.bradavia.diandadang.StubTest;
import com.bradavia.diandadang.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UnifiedFragmentTest extends StubTest {
    private MainActivity activity;
    private ExpandableListView classes;
    private ListView goods;

    @Before
    public void openGoodsPage() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(activity, R.id.tv_tabUnified);
        classes = activity.findViewById(R.id.elv_cls);
        goods = activity.findViewById(R.id.lv_goods);
        // Without this wait a test could read the goods list before any adapter is set and see no
        // rows.
        waitFor(() -> goods.getAdapter() != null);
    }

    /**
     * Each item's toString() is cut at its first space, so only the leading word is compared. With
     * no adapter the result is an empty list rather than an exception, so waitFor conditions stay
     * false instead of failing.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = goods.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(adapter.getItem(i).toString().split(" ")[0]);
        }
        return names;
    }

    private void click(long packedPosition) {
        // performItemClick() takes a flat list position, so the packed group/child position is
        // converted first. idle() then runs whatever the click posted to the main looper.
        classes.performItemClick(null, classes.getFlatListPosition(packedPosition), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visibility of a view in the row of a class: a first-level one when child is -1. */
    private int visibility(int group, int child, int id) {
        // A new row is built with a null convertView. The result is what the adapter would draw
        // now, whether or not that row is on screen.
        ExpandableListAdapter adapter = classes.getExpandableListAdapter();
        View row = child < 0 ? adapter.getGroupView(group, false, null, classes)
                : adapter.getChildView(group, child, false, null, classes);
        return row.findViewById(id).getVisibility();
    }

    @Test
    public void classTreeMarksClassesPromotedNowAndOpensOneAtATime() {
        // Only group 0 and its child 0 show the hot icon; the other rows checked here hide it with
        // GONE.
        assertEquals(View.VISIBLE, visibility(0, -1, R.id.iv_hot));
        assertEquals(View.VISIBLE, visibility(0, 0, R.id.iv_hot));
        assertEquals(View.GONE, visibility(0, 1, R.id.iv_hot));
        assertEquals(View.GONE, visibility(1, -1, R.id.iv_hot));
        assertEquals(View.GONE, visibility(1, 0, R.id.iv_hot));
        // Opening group 1 must leave group 0 closed, so at most one group is open at a time.
        click(ExpandableListView.getPackedPositionForGroup(1));
        assertTrue(classes.isGroupExpanded(1));
        assertFalse(classes.isGroupExpanded(0));
    }

    @Test
    public void pickingAClassListsItsGoodsAndPromotionsAndMarksThatRowAlone() throws Exception {
        // The first class's goods come in their listed order, and its promotion text is shown.
        assertEquals(Arrays.asList("可乐", "雪碧", "百事可乐"), names());
        assertEquals("可乐第二件半价", text(activity, R.id.tv_clsMsg));
        // This packed position is child 1 of group 0.
        click(ExpandableListView.getPackedPositionForChild(0, 1));
        waitFor(() -> names().equals(Arrays.asList("橙汁")));
        assertFalse(activity.findViewById(R.id.tv_clsMsg).isShown());
        // Only the picked row shows its blue line. The other rows use INVISIBLE rather than GONE,
        // so they still keep the line's space.
        assertEquals(View.VISIBLE, visibility(0, 1, R.id.v_blueLine));
        assertEquals(View.INVISIBLE, visibility(0, 0, R.id.v_blueLine));
        assertEquals(View.INVISIBLE, visibility(1, 1, R.id.v_blueLine));
    }

    @Test
    public void sortsReorderTheList() throws Exception {
        // The expected orders are price rising, then sales falling, then back to the listed order.
        tap(activity, R.id.tv_choosePrice);
        waitFor(() -> names().equals(Arrays.asList("雪碧", "百事可乐", "可乐")));
        tap(activity, R.id.tv_chooseSales);
        waitFor(() -> names().equals(Arrays.asList("雪碧", "可乐", "百事可乐")));
        tap(activity, R.id.tv_chooseNormal);
        waitFor(() -> names().equals(Arrays.asList("可乐", "雪碧", "百事可乐")));
    }

    @Test
    public void brandChoiceNarrowsTheList() throws Exception {
        tap(activity, R.id.tv_chooseBrand);
        // Index 1 is the second entry of the brand dialog's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitFor(() -> names().equals(Arrays.asList("百事可乐")));
    }

    @Test
    public void classWithNoGoodsShowsNofindMessage() throws Exception {
        click(ExpandableListView.getPackedPositionForGroup(1));
        click(ExpandableListView.getPackedPositionForChild(1, 1));
        // A class with no goods leaves the list with no adapter at all, not an empty one.
        waitFor(() -> goods.getAdapter() == null);
        assertEquals("该分类暂无商品", text(activity, R.id.tv_nofind));
    }
}
