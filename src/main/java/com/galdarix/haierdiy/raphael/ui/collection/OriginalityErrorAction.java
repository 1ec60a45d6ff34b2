/*
 * Error callback for reloading the originality list after a batch delete. It ignores the error and
 * shows a fixed message saying the deletion succeeded but the list refresh failed.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import rx.functions.Action1;

final class OriginalityErrorAction implements Action1 {
    private final CollectionListPresenter presenter;

    private OriginalityErrorAction(CollectionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollectionListPresenter presenter) {
        return new OriginalityErrorAction(presenter);
    }

    public void call(Object obj) {
        this.presenter.containerView.handleMessage("删除成功，刷新列表数据失败，请退出页面后重新进入！", false);
    }
}
