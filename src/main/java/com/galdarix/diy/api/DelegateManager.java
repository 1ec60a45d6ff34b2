/*
 * A single shared instance holds the host's share, login and chat delegates. The host sets them,
 * the parts read them back, and any delegate that was never set reads as null.
 */
package com.galdarix.diy.api;

/**
 * Holds the delegates through which the parts reach the host app's login, share and chat.
 */
public class DelegateManager {

    /**
     * Created when the class loads, so getInstance needs no lock and returns the same object every
     * time.
     */
    private static final DelegateManager instance = new DelegateManager();

    private ShareDelegate shareDelegate;
    private UserLoginDelegate userLoginDelegate;
    private XNChatDelegate xnChatDelegate;

    public static DelegateManager getInstance() {
        return instance;
    }

    public ShareDelegate getShareDelegate() {
        return shareDelegate;
    }

    public void setShareDelegate(ShareDelegate shareDelegate) {
        this.shareDelegate = shareDelegate;
    }

    public UserLoginDelegate getUserLoginDelegate() {
        return userLoginDelegate;
    }

    public void setUserLoginDelegate(UserLoginDelegate userLoginDelegate) {
        this.userLoginDelegate = userLoginDelegate;
    }

    public XNChatDelegate getXNChatDelegate() {
        return xnChatDelegate;
    }

    public void setXNChatDelegate(XNChatDelegate xnChatDelegate) {
        this.xnChatDelegate = xnChatDelegate;
    }
}
