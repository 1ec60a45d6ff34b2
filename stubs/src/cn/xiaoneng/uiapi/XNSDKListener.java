// Stand-in for the Xiaoneng (Ntalker) customer-service chat SDK (not served by any registry): only the members this app calls.
package cn.xiaoneng.uiapi;

/** Chat events listener. The stand-in has no chat, so it sends no events; the app implements no method of it. */
public interface XNSDKListener {
}
