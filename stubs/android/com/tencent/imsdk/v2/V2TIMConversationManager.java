/*
 * Stand-in for the Tencent IM SDK (not served here; a chat server): each user's conversations keyed by peer user id, the
 * list newest first, unread counts and their total, and the conversation listeners of the logged-in user.
 */
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();
    final List<V2TIMConversationListener> listeners = new ArrayList<>();
    final Map<String, Map<String, V2TIMConversation>> boxes = new HashMap<>();

    public void addConversationListener(V2TIMConversationListener listener) {
        listeners.add(listener);
    }

    /**
     * nextSeq is used as a plain list index here. The SDK treats it as an opaque cursor that its
     * result hands back, and this result has no field for one.
     */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (V2TIMManager.notLoggedIn(null, callback)) {
            return;
        }
        List<V2TIMConversation> list = new ArrayList<>(box(V2TIMManager.loginUser).values());
        // Ordered by the last message's seq; the SDK orders conversations by their own order key.
        list.sort((a, b) -> Long.compare(b.getLastMessage().seq, a.getLastMessage().seq));
        int from = (int) Math.min(nextSeq, list.size());
        List<V2TIMConversation> page = new ArrayList<>(list.subList(from, Math.min(from + count, list.size())));
        V2TIMManager.post(() -> callback.onSuccess(new V2TIMConversationResult(page)));
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (V2TIMManager.notLoggedIn(null, callback)) {
            return;
        }
        V2TIMConversation conversation = box(V2TIMManager.loginUser).get(peer(conversationID));
        V2TIMConversation result = conversation != null ? conversation : new V2TIMConversation(peer(conversationID));
        V2TIMManager.post(() -> callback.onSuccess(result));
    }

    /** The logged-in user's unread messages over all conversations. */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (V2TIMManager.notLoggedIn(null, callback)) {
            return;
        }
        long total = totalUnread();
        V2TIMManager.post(() -> callback.onSuccess(total));
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (V2TIMManager.notLoggedIn(callback, null)) {
            return;
        }
        box(V2TIMManager.loginUser).remove(peer(conversationID));
        V2TIMManager.post(callback::onSuccess);
    }

    /**
     * cleanTimestamp and cleanSequence are ignored, so every unread message is cleared. The SDK
     * does that only when they are 0.
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
            V2TIMCallback callback) {
        if (V2TIMManager.notLoggedIn(callback, null)) {
            return;
        }
        V2TIMConversation conversation = box(V2TIMManager.loginUser).get(peer(conversationID));
        if (conversation != null && conversation.unreadCount > 0) {
            conversation.unreadCount = 0;
            notifyListeners(false, conversation);
            notifyTotalUnread();
        }
        V2TIMManager.post(callback::onSuccess);
    }

    Map<String, V2TIMConversation> box(String owner) {
        return boxes.computeIfAbsent(owner, key -> new HashMap<>());
    }

    void add(String owner, String peer, V2TIMMessage message, boolean unread) {
        V2TIMConversation conversation = box(owner).get(peer);
        boolean isNew = conversation == null;
        if (isNew) {
            conversation = new V2TIMConversation(peer);
            box(owner).put(peer, conversation);
        }
        conversation.messages.add(message);
        if (unread) {
            conversation.unreadCount++;
        }
        if (owner.equals(V2TIMManager.loginUser)) {
            notifyListeners(isNew, conversation);
            if (unread) {
                notifyTotalUnread();
            }
        }
    }

    long totalUnread() {
        long total = 0;
        for (V2TIMConversation conversation : box(V2TIMManager.loginUser).values()) {
            total += conversation.unreadCount;
        }
        return total;
    }

    /** Tells the listeners the logged-in user's unread total, as the SDK does when it changes (and after a login). */
    void notifyTotalUnread() {
        long total = totalUnread();
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            V2TIMManager.post(() -> listener.onTotalUnreadMessageCountChanged(total));
        }
    }

    private void notifyListeners(boolean isNew, V2TIMConversation conversation) {
        for (V2TIMConversationListener listener : new ArrayList<>(listeners)) {
            List<V2TIMConversation> list = new ArrayList<>(Collections.singletonList(conversation));
            V2TIMManager.post(() -> {
                if (isNew) listener.onNewConversation(list);
                else listener.onConversationChanged(list);
            });
        }
    }

    private static String peer(String conversationID) {
        return conversationID.startsWith("c2c_") ? conversationID.substring(4) : conversationID;
    }
}
