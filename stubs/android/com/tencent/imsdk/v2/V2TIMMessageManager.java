/*
 * Stand-in for the Tencent IM SDK (not served here; a chat server): creating, sending and storing messages, history pages
 * and the new-message listeners.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();
    final List<V2TIMAdvancedMsgListener> listeners = new ArrayList<>();
    private long lastSeq;

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.add(listener);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return new V2TIMMessage(new V2TIMCustomElem(data));
    }

    /**
     * Unlike the IM SDK, which sends through its server, this stub only stores the message in
     * memory and posts success at once; groupID, priority, onlineUserOnly and offlinePushInfo are
     * ignored.
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
            boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
        if (V2TIMManager.notLoggedIn(null, callback)) {
            return null;
        }
        store(V2TIMManager.loginUser, receiver, message);
        V2TIMManager.post(() -> callback.onSuccess(message));
        return message.msgID;
    }

    /** Up to count messages older than lastMsg (the newest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
            V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (V2TIMManager.notLoggedIn(null, callback)) {
            return;
        }
        V2TIMConversation conversation = V2TIMConversationManager.INSTANCE.box(V2TIMManager.loginUser).get(userID);
        List<V2TIMMessage> messages = conversation == null ? new ArrayList<>() : conversation.messages;
        int end = Math.max(0, lastMsg == null ? messages.size() : messages.indexOf(lastMsg));
        List<V2TIMMessage> page = new ArrayList<>(messages.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        V2TIMManager.post(() -> callback.onSuccess(page));
    }

    void store(String sender, String receiver, V2TIMMessage message) {
        message.sender = sender;
        message.seq = ++lastSeq;
        message.msgID = sender + "-" + message.seq;
        message.timestamp = System.currentTimeMillis() / 1000;
        message.status = V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
        V2TIMConversationManager.INSTANCE.add(sender, receiver, message, false);
        V2TIMConversationManager.INSTANCE.add(receiver, sender, message, true);
        if (receiver.equals(V2TIMManager.loginUser)) {
            for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
                V2TIMManager.post(() -> listener.onRecvNewMessage(message));
            }
        }
    }
}
