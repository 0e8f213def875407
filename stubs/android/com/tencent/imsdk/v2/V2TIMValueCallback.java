/*
 * Stand-in for the Tencent IM SDK (not served here; a chat server).
 */
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
