// Stand-in for the Xiaoneng (Ntalker) customer-service chat SDK (not served by any registry): only the members this app calls.
package cn.xiaoneng.uicore;

/** Chat UI settings. */
public class XNSDKUICore {

    private static XNSDKUICore instance;

    /** The user's avatar URL shown in the chat. */
    public String userHeadUrl;

    private XNSDKUICore() {
    }

    public static synchronized XNSDKUICore getInstance() {
        if (instance == null) {
            instance = new XNSDKUICore();
        }
        return instance;
    }
}
