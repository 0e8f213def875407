/*
 * Stand-in for the Tencent IM SDK (not served here; a chat server). Not used by the stand-in.
 */
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
}
