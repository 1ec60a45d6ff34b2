/*
 * Success callback of the detail request: casts the emitted value to JsonPathReader and passes it
 * to showProjectDetailInfo, so any other value type fails the cast.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectDetail;

import com.galdarix.diy.util.JsonPathReader;

import rx.functions.Action1;

final class ShowDetailAction implements Action1{

    private final ProjectDetailPresenter presenter;

    private ShowDetailAction(ProjectDetailPresenter presenter){
        this.presenter = presenter;
    }

    public static Action1 create(ProjectDetailPresenter presenter){
        return new ShowDetailAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.view.showProjectDetailInfo((JsonPathReader) o);
    }
}
