package com.galdarix.diy.event;

/**
 * Asks the activity it is addressed to to start a screen for a result with the request code.
 */
public class ActivityLaunchEvent extends BaseEvent {

    private int requestCode;

    public ActivityLaunchEvent(Class eventClass) {
        super(eventClass);
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
