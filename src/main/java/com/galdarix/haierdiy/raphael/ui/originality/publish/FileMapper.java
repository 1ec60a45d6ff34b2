/*
 * Maps each File in an RxJava stream to the result of the presenter's static uploadFile for that
 * file, using the presenter captured by create.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import java.io.File;

import rx.functions.Func1;

final class FileMapper implements Func1 {
    private final PublishOriginalityPresenter presenter;

    private FileMapper(PublishOriginalityPresenter presenter) {
        this.presenter = presenter;
    }

    public static Func1 create(PublishOriginalityPresenter presenter) {
        return new FileMapper(presenter);
    }

    @Override
    public Object call(Object file) {
        return PublishOriginalityPresenter.uploadFile(this.presenter, (File) file);
    }
}
