package com.galdarix.diy.mall.ui.orderextra;

import android.net.Uri;

import com.galdarix.diy.util.ImageUtils;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * On each subscription, compresses the picture at the held uri and emits its path, or the
 * IOException.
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
		// Every new subscriber triggers its own compression of the same uri.
		Subscriber subscriber = (Subscriber) arg0;
		try {
			subscriber.onNext(ImageUtils.compressImage(ImageUtils.getPathFromUri(activity, uri)));
		} catch (IOException e) {
			subscriber.onError(e);
		}
	}
}
