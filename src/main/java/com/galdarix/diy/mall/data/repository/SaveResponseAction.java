/*
 * Completion callback for saveServerResponse that notifies the kind of one response, built from
 * the stored response's id.
 */
package com.galdarix.diy.mall.data.repository;

import com.galdarix.diy.mall.data.model.ServerResponse;

import rx.functions.Action0;

final class SaveResponseAction implements Action0 {


    private final MallRepository repository;
    private final ServerResponse response;

    private SaveResponseAction(MallRepository repository, ServerResponse response) {
        this.repository = repository;
        this.response = response;
    }

    public static Action0 create(MallRepository repository, ServerResponse response) {
        return new SaveResponseAction(repository, response);
    }


    @Override
    public void call() {
        // The id is read when the insert completes: id 7 gives "SERVER_RESPONSE7", the kind
        // observeServerResponse(7) listens on.
        repository.cache.notifyTableChanged("SERVER_RESPONSE" + response.getId());
    }
}
