/*
 * Stand-in for the Tencent IM SDK (not served here; a chat server): a C2C message with a custom payload. Id, timestamp
 * (seconds) and status come from the send.
 */
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;

    private final V2TIMCustomElem customElem;
    String msgID;
    String sender;
    long timestamp;
    long seq;
    int status = V2TIM_MSG_STATUS_SENDING;

    V2TIMMessage(V2TIMCustomElem customElem) {
        this.customElem = customElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStatus() {
        return status;
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender != null && sender.equals(V2TIMManager.loginUser);
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
