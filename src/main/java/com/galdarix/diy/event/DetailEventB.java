package com.galdarix.diy.event;

/**
 * Tells the main screen whether the user's details should be loaded again.
 */
public class DetailEventB {

    private final boolean update;

    public DetailEventB(boolean update) {
        this.update = update;
    }

    public boolean shouldUpdate() {
        return update;
    }
}
