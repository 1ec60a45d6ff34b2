package com.galdarix.haierdiy.raphael.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * An item of a detail list with the view type that draws it.
 */
public class BoxedTypeData implements NotProguard {

    private final Object data;
    private final int type;

    public BoxedTypeData(Object data, int type) {
        this.data = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
