/*
 * Wraps the IM SDK as a singleton. One-to-one messages are sent as custom messages whose bytes
 * hold Gson JSON, and received ones are parsed back into typed chat messages by their type field.
 * setIMReceiverCallback and setConversationListener attach SDK listeners that pass events on to
 * the TIMCallback lists that screens add to and remove from. The history paging state and
 * lastMessageTimeStamp are shared by every chat, so clearLoadHistoryMark must run before another
 * chat loads its history. Results reach the given TIMCallback, and errors go to onFail.
 */
package com.telvador.businessbase.chat

import android.app.Application
import com.common.commonlib.utils.DateUtils
import com.common.commonlib.utils.MMKVUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.telvador.businessbase.bean.JobData
import com.telvador.businessbase.chat.bean.BaseMessage
import com.telvador.businessbase.chat.bean.Conversation
import com.telvador.businessbase.chat.bean.ExpandData
import com.telvador.businessbase.chat.bean.FileMessage
import com.telvador.businessbase.chat.bean.IMessage
import com.telvador.businessbase.chat.bean.ImageMessage
import com.telvador.businessbase.chat.bean.MediaData
import com.telvador.businessbase.chat.bean.OrderData
import com.telvador.businessbase.chat.bean.OrderMessage
import com.telvador.businessbase.chat.bean.ServiceData
import com.telvador.businessbase.chat.bean.ServiceMessage
import com.telvador.businessbase.chat.bean.TextMessage
import com.telvador.businessbase.chat.bean.TimeMessage
import com.telvador.businessbase.chat.bean.WorkMessage
import com.telvador.businessbase.constant.BaseConstant

/**
 * 腾讯IM封装：每条消息都是自定义消息，内容为 {type, value, expand} 的JSON
 */
object TIMUtils {
  /**
   * Each getHistory call asks for at most 20 messages older than oldestMessage.
   */
  private const val HISTORY_PAGE_SIZE = 20
  /**
   * getConversationList reads only the first 100 conversations from offset 0; later ones are not
   * fetched here.
   */
  private const val CONVERSATION_PAGE_SIZE = 100

  private val gson = Gson()
  private val receiveCallbacks = mutableListOf<TIMCallback>()
  private val conversationCallbacks = mutableListOf<TIMCallback>()

  //true：本次获取的是更早一页的聊天记录
  var isLoadMoreHistory = false

  //当前聊天最后一条消息的时间（秒）
  var lastMessageTimeStamp = 0L

  //已加载的最早一条消息，下一页从它往前取
  private var oldestMessage: V2TIMMessage? = null

  fun initTencentIM(app: Application) {
    V2TIMManager.getInstance().initSDK(app, BaseConstant.TIM_APP_ID, null)
  }

  /**
   * 以当前角色登录IM：角色前缀 + 用户id
   */
  fun login(callback: TIMCallback = object : TIMCallback() {}) {
    MMKVUtils.switch("mmkv_user")
    val prefix = if (MMKVUtils.getBoolean("mmkv_user_is_company")) BaseConstant.IM_COMPANY_PREFIX else BaseConstant.IM_PERSON_PREFIX
    // Example: a company user with id 42 logs in as IM_COMPANY_PREFIX followed by 42, and a person
    // with that id gets IM_PERSON_PREFIX instead, so the two roles are separate IM users.
    V2TIMManager.getInstance().login(prefix + MMKVUtils.getInt("mmkv_user_userid"), "", object : V2TIMCallback {
      override fun onSuccess() {
        callback.onLoginSuccess()
      }

      override fun onError(code: Int, desc: String?) {
        callback.onFail(code, desc)
      }
    })
  }

  fun setIMReceiverCallback() {
    // Each call adds another SDK listener, so calling this twice delivers every message twice.
    V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
      override fun onRecvNewMessage(msg: V2TIMMessage?) {
        // Dispatch walks a copy of the list, so a callback can remove itself while it is being
        // called.
        receiveCallbacks.toList().forEach { it.onIMMsgReceive(msg) }
        // Set after the callbacks run, so a receiver can still compare the new message with the
        // previous time; any incoming message sets it, whichever chat it belongs to.
        msg?.let { lastMessageTimeStamp = it.timestamp }
      }
    })
  }

  fun setConversationListener() {
    // As with the message listener, each call adds one more SDK listener.
    V2TIMManager.getConversationManager().addConversationListener(object : V2TIMConversationListener() {
      override fun onNewConversation(conversationList: MutableList<V2TIMConversation>?) {
        conversationCallbacks.toList().forEach { it.onIMNewConversation(conversationList) }
      }

      override fun onConversationChanged(conversationList: MutableList<V2TIMConversation>?) {
        conversationCallbacks.toList().forEach { it.onIMConversationChanged(conversationList) }
      }

      override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
        // BaseHomeActivity's unread badge is updated from here.
        conversationCallbacks.toList().forEach { it.onConversationTotalChanged(totalUnreadCount) }
      }
    })
  }

  fun addLocalReceiveCallback(callback: TIMCallback) {
    receiveCallbacks.add(callback)
  }

  fun removeLocalReceiveCallback(callback: TIMCallback) {
    receiveCallbacks.remove(callback)
  }

  fun addConversationCallback(callback: TIMCallback) {
    conversationCallbacks.add(callback)
  }

  fun removeConversationCallback(callback: TIMCallback) {
    conversationCallbacks.remove(callback)
  }

  fun getConversationList(callback: TIMCallback) {
    V2TIMManager.getConversationManager().getConversationList(0, CONVERSATION_PAGE_SIZE,
      object : V2TIMValueCallback<V2TIMConversationResult> {
        override fun onSuccess(result: V2TIMConversationResult?) {
          callback.onLoadIMConversationListSuccess(result)
        }

        override fun onError(code: Int, desc: String?) {
          callback.onFail(code, desc)
        }
      })
  }

  /**
   * 所有会话的未读消息总数
   */
  fun getUnreadTotalCount(callback: TIMCallback) {
    V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
      override fun onSuccess(count: Long?) {
        callback.onUnreadTotalCount(count)
      }

      override fun onError(code: Int, desc: String?) {
        callback.onFail(code, desc)
      }
    })
  }

  fun getConversation(conversationId: String, callback: TIMCallback) {
    V2TIMManager.getConversationManager().getConversation(conversationId,
      object : V2TIMValueCallback<V2TIMConversation> {
        override fun onSuccess(conversation: V2TIMConversation?) {
          callback.onLoadIMConversationSuccess(conversation)
        }

        override fun onError(code: Int, desc: String?) {
          callback.onFail(code, desc)
        }
      })
  }

  fun clearUnreadCount(conversationId: String, callback: TIMCallback?) {
    // The callback may be null, and then the result is dropped, errors included.
    V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationId, 0, 0,
      object : V2TIMCallback {
        override fun onSuccess() {
          callback?.onClearUnreadSuccess()
        }

        override fun onError(code: Int, desc: String?) {
          callback?.onFail(code, desc)
        }
      })
  }

  fun deleteConversation(conversationId: String, callback: TIMCallback) {
    V2TIMManager.getConversationManager().deleteConversation(conversationId, object : V2TIMCallback {
      override fun onSuccess() {
        callback.onConversationDelete()
      }

      override fun onError(code: Int, desc: String?) {
        callback.onFail(code, desc)
      }
    })
  }

  /**
   * 获取聊天记录：第一次取最新一页，之后每次取更早的一页
   */
  fun getHistory(userId: String, callback: TIMCallback) {
    // A null oldestMessage asks for the newest page; otherwise the SDK returns messages older than
    // that one.
    V2TIMManager.getMessageManager().getC2CHistoryMessageList(userId, HISTORY_PAGE_SIZE, oldestMessage,
      object : V2TIMValueCallback<List<V2TIMMessage>> {
        override fun onSuccess(list: List<V2TIMMessage>?) {
          // The SDK gives the page newest first.
          isLoadMoreHistory = oldestMessage != null
          if (!isLoadMoreHistory) {
            // Only the first page sets it: its first item is the newest message, or 0 when the
            // chat is empty.
            lastMessageTimeStamp = list?.firstOrNull()?.timestamp ?: 0
          }
          // An empty page leaves oldestMessage unchanged, so the next call asks again from the
          // same point.
          list?.lastOrNull()?.let { oldestMessage = it }
          // Reversed to oldest first. Example: a page [m3, m2, m1] stores m1 as oldest and passes
          // on [m1, m2, m3].
          callback.onIMHistorySuccess(list?.reversed())
        }

        override fun onError(code: Int, desc: String?) {
          callback.onFail(code, desc)
        }
      })
  }

  fun clearLoadHistoryMark() {
    // Makes the next getHistory start again from the newest page; this is needed when the chat
    // changes, because the state is shared.
    isLoadMoreHistory = false
    oldestMessage = null
  }

  fun sendTextMessage(text: String, expand: ExpandData, toUserId: String, callback: TIMCallback) {
    sendMessage(BaseConstant.MESSAGE_TYPE_TEXT, TextMessage.TextValue(text), expand, toUserId, callback)
  }

  fun sendImgMessage(data: MediaData, expand: ExpandData, toUserId: String, callback: TIMCallback) {
    sendMessage(BaseConstant.MESSAGE_TYPE_IMG, data, expand, toUserId, callback)
  }

  fun sendFileMessage(data: MediaData, expand: ExpandData, toUserId: String, callback: TIMCallback) {
    sendMessage(BaseConstant.MESSAGE_TYPE_FILE, data, expand, toUserId, callback)
  }

  fun sendWorkMessage(data: JobData, expand: ExpandData, toUserId: String, callback: TIMCallback) {
    sendMessage(BaseConstant.MESSAGE_TYPE_WORK, data, expand, toUserId, callback)
  }

  fun sendServiceMessage(data: ServiceData, expand: ExpandData, toUserId: String, callback: TIMCallback) {
    sendMessage(BaseConstant.MESSAGE_TYPE_SERVICE, data, expand, toUserId, callback)
  }

  fun sendOrderMessage(data: OrderData, expand: ExpandData, toUserId: String, callback: TIMCallback) {
    sendMessage(BaseConstant.MESSAGE_TYPE_ORDER, data, expand, toUserId, callback)
  }

  private fun sendMessage(type: String, value: Any, expand: ExpandData, toUserId: String, callback: TIMCallback) {
    // Gson writes the map as one JSON object with the keys type, value and expand, and serializes
    // value and expand by their fields; convertMessage reads type back to pick the class.
    val data = gson.toJson(mapOf("type" to type, "value" to value, "expand" to expand)).toByteArray()
    val message = V2TIMManager.getMessageManager().createCustomMessage(data)
    V2TIMManager.getMessageManager().sendMessage(message, toUserId, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT,
      false, null, object : V2TIMSendCallback<V2TIMMessage> {
        override fun onProgress(progress: Int) {
          callback.onIMMessageSendProgress(progress)
        }

        override fun onSuccess(msg: V2TIMMessage?) {
          // The callback runs before the time is updated, so it still sees the previous
          // last-message time.
          callback.onIMMessageSendSuccess(msg)
          msg?.let { lastMessageTimeStamp = it.timestamp }
        }

        override fun onError(code: Int, desc: String?) {
          callback.onFail(code, desc)
        }
      })
  }

  /**
   * 自定义消息转为聊天消息，不认识的消息返回null
   */
  fun convertMessage(msg: V2TIMMessage): IMessage? {
    // Only custom messages carry data here, and any other message gives null.
    val json = msg.customElem?.data?.let { String(it) } ?: return null
    // Malformed JSON or a missing type gives a null type, and the when below then returns null.
    val type = runCatching { gson.fromJson(json, JsonObject::class.java).get("type")?.asString }.getOrNull()
    val clazz: Class<out BaseMessage> = when (type) {
      BaseConstant.MESSAGE_TYPE_TEXT -> TextMessage::class.java
      BaseConstant.MESSAGE_TYPE_IMG -> ImageMessage::class.java
      BaseConstant.MESSAGE_TYPE_FILE -> FileMessage::class.java
      BaseConstant.MESSAGE_TYPE_WORK -> WorkMessage::class.java
      BaseConstant.MESSAGE_TYPE_SERVICE -> ServiceMessage::class.java
      BaseConstant.MESSAGE_TYPE_ORDER -> OrderMessage::class.java
      else -> return null
    }
    // The whole JSON is parsed into the chosen class, not just its value.
    val message = gson.fromJson(json, clazz)
    // isMe and fromUserId come from the SDK message, not from the JSON.
    message.isMe = msg.isSelf
    message.fromUserId = msg.sender ?: ""
    //岗位卡片显示沟通日期
    (message as? WorkMessage)?.date = DateUtils.format(msg.timestamp * 1000, "yyyy-MM-dd")
    return message as IMessage
  }

  /**
   * 按时间升序转换，与上一条相隔6小时以上（以及第一条）之前插入时间消息
   */
  fun convertMessageList(list: List<V2TIMMessage>): MutableList<IMessage> {
    val result = mutableListOf<IMessage>()
    var lastTime = -1L
    // Unknown messages are skipped before lastTime changes, so they get no time header and do not
    // reset the gap.
    list.forEach { msg ->
      val message = convertMessage(msg) ?: return@forEach
      // Example: with a threshold D greater than 1, messages at t, t+1 and t+1+D give header(t),
      // m1, m2, header(t+1+D), m3, because each gap is measured from the previous kept message.
      if (lastTime < 0 || msg.timestamp - lastTime >= BaseConstant.MESSAGE_TIME_DIS) {
        // The header carries the message's timestamp in seconds, as it is.
        result.add(TimeMessage(msg.timestamp))
      }
      lastTime = msg.timestamp
      result.add(message)
    }
    return result
  }

  fun convertConversationList(list: List<V2TIMConversation>?): MutableList<Conversation> {
    // A null list gives an empty list; only null conversations are dropped, since
    // convertConversation returns null for no other input.
    return list?.mapNotNull { convertConversation(it) }?.toMutableList() ?: mutableListOf()
  }

  /**
   * 会话的最后消息决定显示文字、时间（毫秒，无消息为-1）和扩展信息
   */
  fun convertConversation(conversation: V2TIMConversation?): Conversation? {
    conversation ?: return null
    // An absent or unknown last message leaves the preview text empty and expandData null, but the
    // conversation is still listed.
    val lastMessage = conversation.lastMessage?.let { convertMessage(it) }
    return Conversation(
      conversation.conversationID,
      conversation.userID,
      conversation.showName ?: "",
      conversation.faceUrl ?: "",
      conversation.unreadCount,
      lastMessage?.getShowString() ?: "",
      conversation.lastMessage?.timestamp?.times(1000) ?: -1L
    ).apply { expandData = lastMessage?.getExpandData() }
  }
}
