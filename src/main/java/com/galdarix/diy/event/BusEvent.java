package com.galdarix.diy.event;

/**
 * An event that carries one piece of data to the class it is addressed to.
 */
public class BusEvent<T> extends BaseEvent {

    private final T data;

    public BusEvent(T data, Class eventClass) {
        super(eventClass);
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public T getContent() {
        return data;
    }
}
