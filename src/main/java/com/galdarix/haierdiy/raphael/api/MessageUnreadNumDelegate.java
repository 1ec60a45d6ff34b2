package com.galdarix.haierdiy.raphael.api;

/**
 * Receives the number of unread direct messages whenever the inbox learns it.
 */
public interface MessageUnreadNumDelegate {

    void setMessageUnreadNum(String unreadNum);
}
