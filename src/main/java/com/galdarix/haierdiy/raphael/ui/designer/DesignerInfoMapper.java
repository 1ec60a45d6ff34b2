/*
 * Stateless shared function that reads the data node of a JsonPathReader response into a
 * DesignerInfo; one instance serves every call.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.raphael.data.model.DesignerInfo;

import rx.functions.Func1;

final class DesignerInfoMapper implements Func1 {
    private static final DesignerInfoMapper INSTANCE = new DesignerInfoMapper();

    private DesignerInfoMapper() {
    }

    public static Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object reader) {
        return ((JsonPathReader)reader).read("$.data", DesignerInfo.class);
    }
}
