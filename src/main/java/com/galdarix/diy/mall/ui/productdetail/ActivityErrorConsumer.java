/*
 * Stateless error callback shared as one instance; each Throwable it receives goes to the static
 * ProductDetailActivity.logError, so it needs no activity reference.
 */
package com.galdarix.diy.mall.ui.productdetail;

import rx.functions.Action1;

final class ActivityErrorConsumer implements Action1<Throwable> {
    private static final ActivityErrorConsumer INSTANCE = new ActivityErrorConsumer();

    private ActivityErrorConsumer() {
    }

    public static Action1<Throwable> instance()
    {
        return INSTANCE;
    }

    @Override
    public void call(Throwable throwable) {
        ProductDetailActivity.logError(throwable);
    }
}
