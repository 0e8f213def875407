/*
 * Stand-in for the Tencent IM SDK (not served here; a chat server): an in-memory message service in one
 * process. It keeps the login state (a user id), each user's C2C conversations keyed by peer user id
 * ("c2c_<id>") with their ordered history and unread counts, and the listeners that the app registers.
 * Callbacks come on the main thread, as from the SDK. Only the members that the app calls, plus login
 * (the app makes none; a test does) and the static hooks below for the server side: the profiles that the
 * app's backend imports, and messages from other clients. Used from the main thread, as the app does.
 */
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class V2TIMManager {
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    static final Map<String, String[]> profiles = new ConcurrentHashMap<>();
    static String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    /** The service starts with the process: nobody logged in, no listeners, no profiles, no messages. */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        loginUser = null;
        profiles.clear();
        V2TIMConversationManager.INSTANCE.boxes.clear();
        V2TIMMessageManager.INSTANCE.listeners.clear();
        V2TIMConversationManager.INSTANCE.listeners.clear();
        return true;
    }

    /**
     * userSig is not checked, so any user id logs in. The SDK's login fails on a signature that
     * does not match.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        loginUser = userID;
        post(() -> { if (callback != null) callback.onSuccess(); });
        V2TIMConversationManager.INSTANCE.notifyTotalUnread();
    }

    public String getLoginUser() {
        return loginUser;
    }

    /** For the app's backend, which imports its users into the IM service: a user's nick name and face (conversations show them). */
    public static void setUserProfile(String userID, String nickName, String faceUrl) {
        profiles.put(userID, new String[] {nickName, faceUrl});
    }

    /** For tests: another client sends a C2C message, e.g. from another user to the logged-in one. */
    public static void deliverC2CMessage(String fromUserID, String toUserID, V2TIMMessage message) {
        V2TIMMessageManager.INSTANCE.store(fromUserID, toUserID, message);
    }

    static boolean notLoggedIn(V2TIMCallback callback, V2TIMValueCallback<?> valueCallback) {
        if (loginUser != null) {
            return false;
        }
        post(() -> {
            if (callback != null) callback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
            if (valueCallback != null) valueCallback.onError(ERR_SDK_NOT_LOGGED_IN, "not logged in");
        });
        return true;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
