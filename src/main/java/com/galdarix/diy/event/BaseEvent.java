/*
 * Every matching method below defers to isTarget, so they all give the same answer.
 */
package com.galdarix.diy.event;

/**
 * An event on the bus, addressed to the class that should handle it.
 */
public class BaseEvent {

    protected Class eventClass;

    public BaseEvent() {
    }

    public BaseEvent(Class eventClass) {
        this.eventClass = eventClass;
    }

    public void setTarget(Class eventClass) {
        this.eventClass = eventClass;
    }

    public boolean isTarget(Class clazz) {
        // A null target matches no class, so an event built with the no-argument constructor
        // matches nothing until setTarget is called.
        return eventClass != null && eventClass.equals(clazz);
    }

    public boolean matches(Class clazz) {
        return isTarget(clazz);
    }

    public boolean matchesTarget(Class clazz) {
        return isTarget(clazz);
    }

    public boolean isFor(Class clazz) {
        return isTarget(clazz);
    }

    public boolean isFrom(Class clazz) {
        return isTarget(clazz);
    }
}
