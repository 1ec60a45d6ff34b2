package com.galdarix.diy.event;

/**
 * Asks the class it is addressed to to run its action (for example an order detail opening the
 * customer-service chat).
 */
public class ActionEvent extends BaseEvent {

    public ActionEvent(Class eventClass) {
        super(eventClass);
    }
}
