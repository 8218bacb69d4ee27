/*
 * Connects eleven views in AgainPayActivity's layout, found by id under a root view, to the
 * activity's single onClick method. Each view is also kept in its own field so that unbind can
 * later remove its listener. A binding has two phases: the constructor attaches the listeners, and
 * unbind detaches them and releases the activity.
 */
package com.bradavia.diandadang.ui.order_pay.againpay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradavia.diandadang.R;

public class AgainPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; a null value marks the bindings as
   * cleared.
   */
  private AgainPayActivity target;

  /**
   * Kept only so unbind can remove this view's listener; each of the numbered view fields below
   * serves the same purpose for one bound view.
   */
  private View view2131231639;

  private View view2131231672;

  private View view2131231682;

  private View view2131231636;

  private View view2131231684;

  private View view2131231638;

  private View view2131231396;

  private View view2131232081;

  private View view2131231645;

  private View view2131231646;

  private View view2131231651;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window
   * can be found.
   */
  public AgainPayActivity_ViewBinding(AgainPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgainPayActivity_ViewBinding(final AgainPayActivity target, View source) {
    this.target = target;

    View view;
    // With ButterKnife's Utils, a missing id throws instead of returning null, and the error
    // message names the 'onClick' method that needed the view.
    view = Utils.findRequiredView(source, R.id.rl_balancePay, "method 'onClick'");
    view2131231639 = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until the
    // main loop releases it, so a fast double tap gives one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every bound view calls this same method, so the activity must tell the views apart by
        // v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prepay, "method 'onClick'");
    view2131231672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "method 'onClick'");
    view2131231682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onClick'");
    view2131231636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yeepay, "method 'onClick'");
    view2131231684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_arrivalpay, "method 'onClick'");
    view2131231638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_useBalance, "method 'onClick'");
    view2131231396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    view2131232081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ccb, "method 'onClick'");
    view2131231645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ccbSft, "method 'onClick'");
    view2131231646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cup, "method 'onClick'");
    view2131231651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener is cleared before its field is nulled, so a view that outlives the binding no
    // longer reaches the activity through its anonymous listener.
    view2131231639.setOnClickListener(null);
    view2131231639 = null;
    view2131231672.setOnClickListener(null);
    view2131231672 = null;
    view2131231682.setOnClickListener(null);
    view2131231682 = null;
    view2131231636.setOnClickListener(null);
    view2131231636 = null;
    view2131231684.setOnClickListener(null);
    view2131231684 = null;
    view2131231638.setOnClickListener(null);
    view2131231638 = null;
    view2131231396.setOnClickListener(null);
    view2131231396 = null;
    view2131232081.setOnClickListener(null);
    view2131232081 = null;
    view2131231645.setOnClickListener(null);
    view2131231645 = null;
    view2131231646.setOnClickListener(null);
    view2131231646 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
  }
}
