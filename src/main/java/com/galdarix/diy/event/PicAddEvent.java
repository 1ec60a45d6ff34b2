package com.galdarix.diy.event;

/**
 * Tells the class it is addressed to that the picture at a position (of a type of picture list)
 * was removed.
 */
public class PicAddEvent extends BaseEvent {

    private int position;

    private int type;

    public PicAddEvent(Class eventClass) {
        super(eventClass);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
