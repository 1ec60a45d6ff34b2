package com.galdarix.diy.mall.ui.orderextra;

import android.net.Uri;

import rx.Observable;
import rx.Subscriber;

/**
 * On each subscription, starts the upload of the held uri through OrderCommentActivity.emitUpload.
 */
final class OrderCommentUploadOnSubscribe implements Observable.OnSubscribe {
	private final OrderCommentActivity activity;
	private final Uri uri;

	private OrderCommentUploadOnSubscribe(OrderCommentActivity activity,
			Uri uri) {
		this.activity = activity;
		this.uri = uri;
	}

	public static Observable.OnSubscribe create(OrderCommentActivity view, Uri uri) {
		return new OrderCommentUploadOnSubscribe(view, uri);
	}

	@Override
	public void call(Object arg0) {
		// Every new subscriber triggers its own emitUpload call with the same uri.
		OrderCommentActivity
				.emitUpload(activity, uri, (Subscriber) arg0);
	}
}
