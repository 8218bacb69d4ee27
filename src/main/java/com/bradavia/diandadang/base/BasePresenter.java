package com.bradavia.diandadang.base;

/**
 * 持有页面，页面创建 presenter 后调用 attachView
 */
public class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        this.mView = view;
    }
}
