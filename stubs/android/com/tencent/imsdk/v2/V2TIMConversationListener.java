/*
 * Stand-in for the Tencent IM SDK (not served here; a chat server): told of the logged-in user's conversations that a message created or changed,
 * and of the user's total of unread messages when it changes.
 */
package com.tencent.imsdk.v2;

import java.util.List;

/**
 * Lacks the SDK's server-sync callbacks.
 */
public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
