// Stand-in for the Tencent QQ open SDK (not served): the result listener of sign-in and share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object o);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}
