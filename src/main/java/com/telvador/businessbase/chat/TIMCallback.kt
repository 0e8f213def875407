/*
 * Adapts IM SDK callbacks into the app's Conversation and IMessage types. Each onIM entry point
 * logs, converts the SDK objects through TIMUtils, then forwards the result to the matching open
 * hook. Subclasses override only the hooks they need, and most hooks are no-ops, though login
 * success and failure log by default. Null messages or message lists are dropped before any hook
 * runs. Conversation results, conversations and conversation lists are passed to TIMUtils even
 * when null.
 */
package com.telvador.businessbase.chat

import com.common.commonlib.log.Logger
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMMessage
import com.telvador.businessbase.chat.bean.Conversation
import com.telvador.businessbase.chat.bean.IMessage

/**
 * 描述：TIM回调的代理
 */
abstract class TIMCallback {
  open fun onConversationTotalChanged(totalUnreadCount: Long) {}

  open fun onUnreadTotalCount(count: Long?) {}


  open fun onNewConversation(conversationList: MutableList<Conversation>?) {}
  open fun onConversationChanged(list: MutableList<Conversation>?) {}
  open fun onLoadConversationListSuccess(list: MutableList<Conversation>) {}
  open fun onLoadConversationSuccess(convertConversation: Conversation?) {}
  open fun onClearUnreadSuccess() {}
  open fun onConversationDelete() {}
  open fun onHistorySuccess(list: MutableList<IMessage>) {}
  open fun onMessageSendSuccess(message: IMessage?) {}
  open fun onReceiveMessage(msg: IMessage?) {}
  open fun onDownloadSuccess() {}
  open fun onProgress(progress: Int) {}

  open fun onLoginSuccess() {
    ChatLogUtils.d("登录成功")
  }

  open fun onFail(code: Int, desc: String?) {
    ChatLogUtils.d("失败： code: $code desc: $desc")
  }

  /**
   * Send progress is routed into the generic onProgress hook, so overriding onProgress alone is
   * enough unless this method is overridden too.
   */
  open fun onIMMessageSendProgress(progress: Int) {
    onProgress(progress)
  }

  fun onIMMessageSendSuccess(msg: V2TIMMessage?) {
    ChatLogUtils.d("发送消息成功")
    // Only messages with a custom element get their payload logged, decoded as text with the
    // platform default charset.
    msg?.customElem?.data?.let {
      Logger.d("TIMUtils", "发送消息：${String(it)}")
    }
    msg?.let {
      onMessageSendSuccess(TIMUtils.convertMessage(it))
    }
  }

  fun onIMMsgReceive(msg: V2TIMMessage?) {
    ChatLogUtils.d("接收到消息")
    msg?.let {
      onReceiveMessage(TIMUtils.convertMessage(it))
    }
  }

  fun onIMHistorySuccess(list: List<V2TIMMessage>?) {
    ChatLogUtils.d("获取历史记录成功")
    // Sorting puts the oldest message first, for example timestamps 30, 10, 20 arrive as 10, 20,
    // 30. sortedBy returns a new list and keeps the input order for equal timestamps.
    list?.let {
      // 按时间戳升序排列后再转换
      onHistorySuccess(TIMUtils.convertMessageList(list.sortedBy { it.timestamp }))
    }
  }

  //  获取会话列表回调
  fun onLoadIMConversationListSuccess(result: V2TIMConversationResult?) {
    ChatLogUtils.d("获取对话列表成功")
    onLoadConversationListSuccess(TIMUtils.convertConversationList(result?.conversationList))
  }

  //  获取单个会话回调
  fun onLoadIMConversationSuccess(conversation: V2TIMConversation?) {
    ChatLogUtils.d("获取单个会话成功")
    onLoadConversationSuccess(TIMUtils.convertConversation(conversation))
  }

  /**
   * Unlike the other conversation entry points, this one writes no log before converting.
   */
  fun onIMConversationChanged(list: MutableList<V2TIMConversation>?) {
    onConversationChanged(TIMUtils.convertConversationList(list))
  }

  fun onIMNewConversation(list: MutableList<V2TIMConversation>?) {
    ChatLogUtils.d("会话增加了")
    onNewConversation(TIMUtils.convertConversationList(list))
  }
}
