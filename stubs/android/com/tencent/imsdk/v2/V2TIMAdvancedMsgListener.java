/*
 * Stand-in for the Tencent IM SDK (not served here; a chat server): told of each new message to the logged-in user.
 */
package com.tencent.imsdk.v2;

/**
 * Has only the new-message callback; the SDK's listener also has revoke and receipt callbacks.
 */
public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }
}
