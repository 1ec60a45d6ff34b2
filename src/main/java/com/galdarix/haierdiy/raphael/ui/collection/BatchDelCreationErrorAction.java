/*
 * Error callback for the batch deletion of collected creations. It ignores the failure value and
 * shows a fixed "delete failed, check the network and retry" message through the presenter's
 * container view.
 */
package com.galdarix.haierdiy.raphael.ui.collection;

import rx.functions.Action1;

final class BatchDelCreationErrorAction implements Action1 {
    private final CollectionListPresenter presenter;

    private BatchDelCreationErrorAction(CollectionListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(CollectionListPresenter presenter) {
        return new BatchDelCreationErrorAction(presenter);
    }

    public void call(Object obj) {
        this.presenter.containerView.handleMessage("删除失败，请检查网络后重新尝试！", false);
    }
}
