/*
 * Adapts RxJava observer callbacks to the server's reply format: a reply whose code is SUCCESS
 * goes to onSuccess, any other code goes to onFail, and any stream error goes to onException.
 */
package com.bradavia.diandadang.request;

import com.bradavia.diandadang.base.BaseBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 按返回的 code 分发到 onSuccess / onFail，请求出错时调用 onException
 */
public abstract class DefaultObserver<T extends BaseBean> implements Observer<T> {

    public abstract void onSuccess(T t);

    public abstract void onFail(T t);

    public abstract void onException(int code, String msg);

    /**
     * The Disposable is dropped, so cancelling comes only from the lifecycle binding in
     * OpickLoader.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (t.getCode() == BaseBean.SUCCESS) {
            onSuccess(t);
        } else {
            onFail(t);
        }
    }

    /**
     * An HttpError keeps its HTTP status, so a 500 reply gives onException(500, ...); any other
     * error, including a JSON parse failure, arrives as -1.
     */
    @Override
    public void onError(Throwable e) {
        // -1: 连接失败，没有 HTTP 状态
        onException(e instanceof OpickLoader.HttpError ? ((OpickLoader.HttpError) e).code : -1, e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
