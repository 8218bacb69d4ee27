/*
 * Attaches click listeners to five views found in the fragment's root view and forwards every
 * click to UnifiedFragment.onClick. Each lookup is optional: a view missing from the layout is
 * skipped and its field stays null. The fields keep the bound views so that unbind can detach
 * their listeners and drop the references. DebouncingOnClickListener filters out rapid repeated
 * clicks before onClick runs. unbind may be called only once, and a second call throws.
 */
package com.bradavia.diandadang.ui.main.fragment.unified;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

import com.bradavia.diandadang.R;

public class UnifiedFragment_ViewBinding implements Unbinder {
    /**
     * Receives the clicks; it is set to null in unbind and serves as the marker that bindings were
     * cleared.
     */
    private UnifiedFragment target;

    /**
     * Each such field holds one bound view so that unbind can remove its listener, and it stays
     * null when the view is absent.
     */
    private View view2131231392;

    private View view2131231886;

    private View view2131231887;

    private View view2131231888;

    private View view2131231885;

    public UnifiedFragment_ViewBinding(final UnifiedFragment target, View source) {
        this.target = target;

        View view;
        // findViewById returns null when the layout lacks this id, so the null check skips the
        // binding instead of failing.
        view = source.findViewById(R.id.ll_topRight);
        if (view != null) {
            view2131231392 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    // All five listeners call the same target.onClick, so the fragment must tell
                    // the views apart by the clicked view's id.
                    target.onClick(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_chooseNormal);
        if (view != null) {
            view2131231886 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_choosePrice);
        if (view != null) {
            view2131231887 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_chooseSales);
        if (view != null) {
            view2131231888 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
        view = source.findViewById(R.id.tv_chooseBrand);
        if (view != null) {
            view2131231885 = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        // Clearing target first makes a repeated unbind throw here rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Only views that were found get their listener removed, and each reference is dropped so
        // that the binding no longer holds views.
        if (view2131231392 != null) {
            view2131231392.setOnClickListener(null);
            view2131231392 = null;
        }
        if (view2131231886 != null) {
            view2131231886.setOnClickListener(null);
            view2131231886 = null;
        }
        if (view2131231887 != null) {
            view2131231887.setOnClickListener(null);
            view2131231887 = null;
        }
        if (view2131231888 != null) {
            view2131231888.setOnClickListener(null);
            view2131231888 = null;
        }
        if (view2131231885 != null) {
            view2131231885.setOnClickListener(null);
            view2131231885 = null;
        }
    }
}
