/*
 * Connects the clickable views of the fragment's layout to the fragment's single onClick handler,
 * and can later undo that connection. The constructor looks up 27 view ids in the given root. Each
 * view it finds is stored in a field and gets a debounced listener that passes the clicked view to
 * target.onClick. unbind reverses this once: it clears target, detaches every stored listener and
 * nulls the fields. It must run at most once per instance, because a second call throws.
 */
package com.bradavia.diandadang.ui.main.fragment.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavia.diandadang.R;

/**
 * Each instance serves one fragment and one inflated view tree. After unbind the instance is
 * spent, so rebinding needs a new instance.
 */
public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind also uses it as the "already unbound" flag, so
   * a null here means the bindings are cleared.
   */
  private MainFragment target;

  /**
   * Every View field below holds the view found for one id, only so that unbind can detach its
   * listener. A field stays null when the id is missing from the layout, and unbind then skips it.
   */
  private View viewRlMessage;

  private View viewTvCallPhone;

  private View viewTvAllOrder;

  private View viewFlDfk;

  private View viewFlDsh;

  private View viewFlYwc;

  private View viewFlYqx;

  private View viewFlYth;

  private View viewTvBalance;

  private View viewLlCoupon;

  private View viewLlExchange;

  private View viewLlIntegral;

  private View viewTvCollect;

  private View viewLlDisplay;

  private View viewLlChangePas;

  private View viewLlAdvice;

  private View viewLlExitLogin;

  private View viewLlServiceTel;

  private View viewTvInvoice;

  private View viewIvMainShop;

  private View viewFlZt;

  private View viewFlDh;

  private View viewFlTh;

  private View viewTvBatch;

  private View viewIvScanBuy;

  private View viewTvStartDate;

  private View viewTvEndDate;

  /**
   * source must be the root that contains the fragment's views, because every lookup searches only
   * its subtree. The 27 lookups do not depend on each other, so their order only affects the field
   * order. A view found twice would simply get its listener replaced.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // One local is reused for every lookup. Each step copies it into its own field before it is
    // overwritten by the next findViewById.
    View view;
    // findViewById returns null when no view with this id exists under source. That case is not an
    // error here.
    view = source.findViewById(R.id.rl_message);
    // Views that are not found are skipped silently. No field, no listener, and nothing for unbind
    // to undo, so a layout may omit any of these ids.
    if (view != null) {
      viewRlMessage = view;
      // ButterKnife's DebouncingOnClickListener lets one tap through to doClick and ignores repeat
      // taps that arrive before the main thread has finished with the previous one. This keeps a
      // double tap from opening a screen twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          // Every listener calls the same method, so the fragment must branch on the clicked
          // view's id. The listener captures the constructor parameter, not the field, so clearing
          // the field alone would not stop delivery.
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.tv_callPhone);
    if (view != null) {
      viewTvCallPhone = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.tv_allOrder);
    if (view != null) {
      viewTvAllOrder = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    // The fl_ containers bound from here through fl_yth each get the same forwarding listener as
    // the rows above. Only their ids and fields differ.
    view = source.findViewById(R.id.fl_dfk);
    if (view != null) {
      viewFlDfk = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.fl_dsh);
    if (view != null) {
      viewFlDsh = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.fl_ywc);
    if (view != null) {
      viewFlYwc = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.fl_yqx);
    if (view != null) {
      viewFlYqx = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.fl_yth);
    if (view != null) {
      viewFlYth = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    // From here the account-area ids are bound the same way. Any of them may be absent in a given
    // layout without affecting the others.
    view = source.findViewById(R.id.tv_balance);
    if (view != null) {
      viewTvBalance = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.ll_coupon);
    if (view != null) {
      viewLlCoupon = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.ll_exchange);
    if (view != null) {
      viewLlExchange = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.ll_integral);
    if (view != null) {
      viewLlIntegral = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.tv_collect);
    if (view != null) {
      viewTvCollect = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.ll_display);
    if (view != null) {
      viewLlDisplay = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.ll_changePas);
    if (view != null) {
      viewLlChangePas = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.ll_advice);
    if (view != null) {
      viewLlAdvice = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.ll_exitLogin);
    if (view != null) {
      viewLlExitLogin = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.ll_serviceTel);
    if (view != null) {
      viewLlServiceTel = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.tv_invoice);
    if (view != null) {
      viewTvInvoice = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    // The image and fl_ ids bound from here follow the identical pattern. Adding a new clickable
    // id means adding a field, a block like this one and a matching block in unbind.
    view = source.findViewById(R.id.iv_mainShop);
    if (view != null) {
      viewIvMainShop = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.fl_zt);
    if (view != null) {
      viewFlZt = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.fl_dh);
    if (view != null) {
      viewFlDh = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.fl_th);
    if (view != null) {
      viewFlTh = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.tv_batch);
    if (view != null) {
      viewTvBatch = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.iv_scanBuy);
    if (view != null) {
      viewIvScanBuy = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    // The last two lookups, for the start and end date views, also forward to onClick. Their click
    // handling lives entirely in the fragment.
    view = source.findViewById(R.id.tv_startDate);
    if (view != null) {
      viewTvStartDate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
    view = source.findViewById(R.id.tv_endDate);
    if (view != null) {
      viewTvEndDate = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  /**
   * Must be called at most once. For example, a first call succeeds and sets target to null, and a
   * second call reaches the check below with target null and throws.
   */
  @Override
  public void unbind() {
    // The check runs before any field is touched. A repeated call therefore fails without changing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the instance as unbound even though the listener cleanup below
    // runs afterward.
    target = null;

    // Each block is guarded because only views found in the constructor were stored. For example,
    // a layout without rl_message leaves this field null, and the block is skipped.
    if (viewRlMessage != null) {
      // Removing the listener drops the anonymous object that holds a reference to target. If the
      // view outlives the fragment, it no longer keeps the fragment reachable, and late taps stop
      // reaching onClick.
      viewRlMessage.setOnClickListener(null);
      // Nulling the field releases this instance's hold on the view as well. After unbind the
      // instance no longer refers to the fragment or to any of its views.
      viewRlMessage = null;
    }
    if (viewTvCallPhone != null) {
      viewTvCallPhone.setOnClickListener(null);
      viewTvCallPhone = null;
    }
    if (viewTvAllOrder != null) {
      viewTvAllOrder.setOnClickListener(null);
      viewTvAllOrder = null;
    }
    if (viewFlDfk != null) {
      viewFlDfk.setOnClickListener(null);
      viewFlDfk = null;
    }
    if (viewFlDsh != null) {
      viewFlDsh.setOnClickListener(null);
      viewFlDsh = null;
    }
    if (viewFlYwc != null) {
      viewFlYwc.setOnClickListener(null);
      viewFlYwc = null;
    }
    if (viewFlYqx != null) {
      viewFlYqx.setOnClickListener(null);
      viewFlYqx = null;
    }
    if (viewFlYth != null) {
      viewFlYth.setOnClickListener(null);
      viewFlYth = null;
    }
    // The remaining blocks repeat the same detach-then-null step for each stored view. Their order
    // does not matter because no block reads another's field.
    if (viewTvBalance != null) {
      viewTvBalance.setOnClickListener(null);
      viewTvBalance = null;
    }
    if (viewLlCoupon != null) {
      viewLlCoupon.setOnClickListener(null);
      viewLlCoupon = null;
    }
    if (viewLlExchange != null) {
      viewLlExchange.setOnClickListener(null);
      viewLlExchange = null;
    }
    if (viewLlIntegral != null) {
      viewLlIntegral.setOnClickListener(null);
      viewLlIntegral = null;
    }
    if (viewTvCollect != null) {
      viewTvCollect.setOnClickListener(null);
      viewTvCollect = null;
    }
    if (viewLlDisplay != null) {
      viewLlDisplay.setOnClickListener(null);
      viewLlDisplay = null;
    }
    if (viewLlChangePas != null) {
      viewLlChangePas.setOnClickListener(null);
      viewLlChangePas = null;
    }
    if (viewLlAdvice != null) {
      viewLlAdvice.setOnClickListener(null);
      viewLlAdvice = null;
    }
    if (viewLlExitLogin != null) {
      viewLlExitLogin.setOnClickListener(null);
      viewLlExitLogin = null;
    }
    if (viewLlServiceTel != null) {
      viewLlServiceTel.setOnClickListener(null);
      viewLlServiceTel = null;
    }
    if (viewTvInvoice != null) {
      viewTvInvoice.setOnClickListener(null);
      viewTvInvoice = null;
    }
    if (viewIvMainShop != null) {
      viewIvMainShop.setOnClickListener(null);
      viewIvMainShop = null;
    }
    if (viewFlZt != null) {
      viewFlZt.setOnClickListener(null);
      viewFlZt = null;
    }
    if (viewFlDh != null) {
      viewFlDh.setOnClickListener(null);
      viewFlDh = null;
    }
    if (viewFlTh != null) {
      viewFlTh.setOnClickListener(null);
      viewFlTh = null;
    }
    if (viewTvBatch != null) {
      viewTvBatch.setOnClickListener(null);
      viewTvBatch = null;
    }
    if (viewIvScanBuy != null) {
      viewIvScanBuy.setOnClickListener(null);
      viewIvScanBuy = null;
    }
    if (viewTvStartDate != null) {
      viewTvStartDate.setOnClickListener(null);
      viewTvStartDate = null;
    }
    // Last of the 27 blocks. It mirrors the tv_endDate lookup at the end of the constructor, and
    // every stored field has a matching block here.
    if (viewTvEndDate != null) {
      viewTvEndDate.setOnClickListener(null);
      viewTvEndDate = null;
    }
  }
}
