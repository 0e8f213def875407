/*
 * Stand-in for the Tencent IM SDK (not served here; a chat server): one user's C2C conversation with a peer, its history
 * (oldest first) and unread count. Name and face are the peer's profile, else the peer's id and "".
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

/**
 * C2C only: the SDK's class also carries group conversations, with a type and a group id.
 */
public class V2TIMConversation {
    private final String userID;
    final List<V2TIMMessage> messages = new ArrayList<>();
    int unreadCount;

    V2TIMConversation(String userID) {
        this.userID = userID;
    }

    public String getConversationID() {
        return "c2c_" + userID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        String[] profile = V2TIMManager.profiles.get(userID);
        return profile == null || profile[0] == null || profile[0].isEmpty() ? userID : profile[0];
    }

    public String getFaceUrl() {
        String[] profile = V2TIMManager.profiles.get(userID);
        return profile == null || profile[1] == null ? "" : profile[1];
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
