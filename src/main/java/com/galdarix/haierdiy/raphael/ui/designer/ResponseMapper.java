/*
 * Rx Func1 that maps a JsonPathReader response to the works list at "$.data.result" inside an
 * Observable chain. Each instance holds one presenter and reads with its listTypeRef.
 */
package com.galdarix.haierdiy.raphael.ui.designer;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Func1;

final class ResponseMapper implements Func1<JsonPathReader, Object> {
    private final DesignerPresenter presenter;

    private ResponseMapper(DesignerPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1<JsonPathReader, Object> create(DesignerPresenter presenter) {
        return new ResponseMapper(presenter);
    }

    @Override
    public Object call(JsonPathReader response) {
        return response.readList("$.data.result", presenter.listTypeRef);
    }
}
