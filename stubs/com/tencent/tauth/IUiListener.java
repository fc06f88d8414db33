// Stand-in for the QQ open SDK (com.tencent.tauth), written from this project's callers.
// Plain stand-in: the outcome of a QQ call.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
