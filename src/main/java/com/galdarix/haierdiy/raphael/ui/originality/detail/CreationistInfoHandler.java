/*
 * Success callback for getCreationistById. It casts the emitted value to JsonPathReader and calls
 * onCreationistLoaded, which shows it on the view with the updated flag false.
 */
package com.galdarix.haierdiy.raphael.ui.originality.detail;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class CreationistInfoHandler implements Action1 {
    private final DetailOriginalityPresenter presenter;

    private CreationistInfoHandler(DetailOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(DetailOriginalityPresenter presenter) {
        return new CreationistInfoHandler(presenter);
    }

    public void call(Object arg0) {
        DetailOriginalityPresenter.onCreationistLoaded(presenter, (JsonPathReader) arg0);
    }
}
