/*
 * Maps each raw JSON response to an Observable of its designer list; the presenter uses it in
 * flatMap.
 */
package com.galdarix.diy.mall.ui.attention;

import com.galdarix.diy.util.JsonPathReader;

import rx.Observable;
import rx.functions.Func1;

final class ResultMapFunc implements Func1 {
    private final AttentionPresenter presenter;

    private ResultMapFunc(AttentionPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(AttentionPresenter presenter) {
        return new ResultMapFunc(presenter);
    }

    public Object call(Object object) {
        // The Observable is cold: nothing is parsed until flatMap subscribes to it.
        return Observable.create(RequestOnSubscribe.create(this.presenter, (JsonPathReader)object));
    }
}
