/*
 * Base presenter that holds a context, a view of type V, and a lazily created set of Rx
 * subscriptions. attachView sets the context and view. detachView drops the view and clears the
 * subscriptions, and onDestroyPresenter also drops the context.
 */
package com.tj.basic_lib.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter2<V> {
    protected CompositeDisposable mCompositeDisposable;
    protected Context mContext;
    protected V mView;

    protected void onCleared() {
    }

    public void onCreatePresenter(Bundle bundle) {
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    public void attachView(Context context, V v) {
        this.mContext = context;
        this.mView = v;
    }

    /**
     * Subscriptions are cleared here as well, so callbacks stop once the view is gone.
     */
    public void detachView() {
        this.mView = null;
        unDispose();
    }

    protected V getView() {
        return this.mView;
    }

    public boolean isAttachView() {
        // Lets subclasses check that a view is attached before calling it after async work.
        return this.mView != null;
    }

    public void onDestroyPresenter() {
        this.mContext = null;
        detachView();
    }

    /**
     * Creates the composite on first use, then adds the subscription and logs the running count.
     */
    protected void addDisposabel(Disposable disposable) {
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
        Log.d("订阅", this.mCompositeDisposable.toString() + "个数" + this.mCompositeDisposable.size());
    }

    public void unDispose() {
        CompositeDisposable compositeDisposable = this.mCompositeDisposable;
        if (compositeDisposable != null) {
            // clear disposes the current subscriptions but keeps the composite usable, so
            // addDisposabel still works after a reattach.
            compositeDisposable.clear();
        }
    }
}
