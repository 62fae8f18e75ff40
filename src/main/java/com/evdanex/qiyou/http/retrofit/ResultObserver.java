/*
 * Observer base that unwraps ResultEntity responses. Code 0 passes the payload to success. Any
 * other code, and any stream error, goes to error, which by default shows the message as a toast.
 * Subclasses must implement success and may override error.
 */
package com.evdanex.qiyou.http.retrofit;

import com.evdanex.qiyou.http.result.ResultEntity;
import com.evdanex.qiyou.util.dialog.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResultObserver<T> implements Observer<ResultEntity<T>> {


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResultEntity<T> tResultEntity) {
        int code = tResultEntity.getCode();
        boolean b = (code == 0);
        if (b) {
            success(tResultEntity.getData());
        } else {
            error(tResultEntity.getMsg(), tResultEntity.getCode());
        }
    }

    protected abstract void success(T data);

    protected void error(String msg, int code) {
        ToastUtil.show(msg);
    }

    @Override
    public void onError(Throwable e) {
        // Stream failures are reported through error with code 1000 and the exception's message,
        // which may be null.
        error(e.getMessage(), 1000);
    }

    @Override
    public void onComplete() {

    }
}
