/*
 * Lets the user write a rich-text private message to the user whose id comes in the intent, add
 * pictures from the camera or gallery, and send it. On send, the editor HTML is scanned for image
 * paths. Local file images not yet uploaded are compressed and uploaded in parallel on the io
 * scheduler, and their remote URLs are recorded in uploadedUrls. Once every upload finishes, those
 * URLs replace the local paths and DataManager sends the message. The bottom layout shows only
 * while the keyboard looks open and the editor has focus, which a layout listener and a focus
 * listener track together.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.publish;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.util.AndroidUtils;
import com.galdarix.diy.util.ImageUtils;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.view.AvatarActionDialog;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.view.richeditor.HtmlImageParser;
import com.galdarix.haierdiy.raphael.view.richeditor.RichEditor;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class DirectMessageActivity extends BaseActivity {
	private static final String TYPE_OTHER = "other";

	@Inject
	DataManager dataManager;

	private AvatarActionDialog picSelectDialog;
    /**
     * Maps each local image URI found in the HTML to its uploaded URL. An empty value means an
     * upload started but has not produced a URL yet, so that entry is uploaded again. The map
     * lives as long as the activity, so resending after a failed send skips images already
     * uploaded. It is written from io threads and read on the main thread.
     */
    ConcurrentHashMap<String, String> uploadedUrls = new ConcurrentHashMap<>();
    private long userId;
    private static final String EXTRA_USER_ID = "userId";

	@BindView(R.id.btn_left)
	TextView btnLeft;
	@BindView(R.id.CoordinatorLayout01)
	CoordinatorLayout rootView;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.btn_right)
	TextView btnRight;
	@BindView(R.id.et_content)
	RichEditor richEditor;
	@BindView(R.id.ll_root)
	LinearLayout llRoot;
	@BindView(R.id.ll_all)
	LinearLayout llAll;

	/**
	 * Pixel threshold for the height gap between the window root and llAll; a larger gap counts as
	 * the keyboard being open. It is set in onCreate from 100dp.
	 */
	int minKeyboardHeight;
	/**
	 * Last keyboard-open result from the layout listener, which the focus listener reads.
	 */
	boolean editorFocused;

	public static Intent createIntent(Context context, long userId) {
		Intent intent = new Intent(context, DirectMessageActivity.class);
		intent.putExtra(EXTRA_USER_ID, userId);
		return intent;
	}

	@Override
	protected void initToolbar() {
		toolbar.setContentInsetsRelative(0, 0);
		getLayoutInflater().inflate(R.layout.layout_title_two_btn_toolbar, toolbar);
		setSupportActionBar(toolbar);
	}

	@OnClick(R.id.btn_left)
	void backClicked() {
		onBackPressed();
	}

	@OnClick(R.id.btn_right)
	void publishOriginality() {
		String html = richEditor.getHtml();
		if (TextUtils.isEmpty(html)) {
			showToast(getString(R.string.no_message_content));
		} else {
			// The loading state is cleared in onPublishSuccess or in showError.
			showLoading();
			publishContent(html);
		}
	}

	@OnClick(R.id.ibtn_pic)
	void showPicSelectDialog() {
		if (picSelectDialog == null) {
			picSelectDialog = new AvatarActionDialog(this, getString(R.string.select_pic));
		}
		picSelectDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// 拍照返回
			if (requestCode == ImageUtils.REQUEST_IMAGE_CAPTURE) {
				// The camera result is read from ImageUtils.captureUri instead of from the result
				// intent.
				insertPicture(ImageUtils.getPathFromUri(this, ImageUtils.captureUri));
				return;
			}
			// 相册选择返回
			if (requestCode == ImageUtils.REQUEST_PICK_IMAGE && data != null) {
				insertPicture(ImageUtils.getPathFromUri(this, data.getData()));
				return;
			}
		}
		// Non-OK results, other request codes and a gallery pick with no data all fall through to
		// the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_direct_message);
		ButterKnife.bind(this);

		DirectMessageActivityComponentImpl.builder()
				.setDataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
				.build()
				.inject(this);

		tvTitle.setText(R.string.direct_message);
		btnLeft.setText(R.string.remove);
		btnRight.setText(R.string.push);
		btnRight.setTextColor(AndroidUtils.getColor(this, R.color.text_blue));
		// Defaults to 0 when the intent has no such extra, for example when the activity was not
		// started through createIntent.
		userId = getIntent().getLongExtra(EXTRA_USER_ID, 0);

		richEditor.setPlaceholder(getString(R.string.message_content_hint));
		richEditor.setEditorFontColor(AndroidUtils.getColor(this, R.color.text_color_1));
		richEditor.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// The layout shows only if focus arrives while the keyboard already counts as
				// open; setKeyboardShown covers the opposite order.
				llRoot.setVisibility(hasFocus && editorFocused ? View.VISIBLE : View.GONE);
			}
		});
		// At a density of 3 this is 300 pixels.
		minKeyboardHeight = AndroidUtils.dimensionToPixels(this, TypedValue.COMPLEX_UNIT_DIP, 100.0F);
		// Runs on every layout pass. For example, a root height of 1920 px and an llAll height of
		// 1100 px give a gap of 820 px, which is above 300, so the keyboard counts as open.
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// 键盘打开之后再显示底部布局
				setKeyboardShown(llAll.getRootView().getHeight() - llAll.getHeight() > minKeyboardHeight);
			}
		});
	}

	/*判断内容中是否有图片
	 *大于0表示有图片，分别上传新的图片数据到服务器，完成后用返回的图片url地址替换掉post数据中对应的本地地址
	 */
	private void publishContent(String content) {
		// Any image path counts here, but uploadPendingImages uploads only local ones, so HTML
		// with only remote images still goes through replaceAndPublish.
		List<String> imgPaths = HtmlImageParser.parseImagePaths(content);
		if (imgPaths.size() > 0) {
            uploadPendingImages(imgPaths, content, userId);
		} else {
            publish(content, userId);
		}
	}

    private void uploadPendingImages(List<String> imagePath, final String content, final long userId) {
        List<Observable<String>> observables = new ArrayList<>();
        for (String path : imagePath) {
            // 如果本地图片还没有上传过，先copy到图片缓存，然后再执行上传操作
            if (path.startsWith("file") && (!uploadedUrls.containsKey(path) || TextUtils.isEmpty(uploadedUrls.get(path)))) {
                // Only file-scheme paths with no entry or an empty entry get an upload; paths
                // already mapped to a URL reuse that URL.
                observables.add(copyImage(path));
            }
        }
        if (observables.size() > 0) {
            // zip emits once, after every upload has produced its single URL, and its combined
            // value is ignored. An error in any one upload goes to the error handler instead.
            addSubscription(Observable.zip(observables, new FuncN<Object>() {
                @Override
                public Object call(Object... args) {
                    return args.toString();
                }
            }).subscribe(new Action1<Object>() {
                @Override
                public void call(Object o) {
                    // 所有图片上传完成，替换url然后publish
                    replaceAndPublish(content, userId);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    showError(throwable);
                }
            }));
        } else {
            // 不需要上传直接publish
            replaceAndPublish(content, userId);
        }
    }

    private void replaceAndPublish(String content, long userId) {
        // Replaces each recorded local path in the HTML with its URL. For example, an entry
        // mapping a file URI to host H plus url /p.jpg turns that src into H/p.jpg.
        final String[] result = {content};
        for (Map.Entry<String, String> entry : uploadedUrls.entrySet()) {
            result[0] = result[0].replace(entry.getKey(), entry.getValue());
        }
        publish(result[0], userId);
    }

    private void publish(String content, long userId) {
        // Results are observed on the main thread, so the success toast and the screen closing run
        // there.
        addSubscription(dataManager.sendPrivateMessage(content, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String shareUrl) {
                        onPublishSuccess(shareUrl);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable);
                    }
                }));
    }

	/**
	 * Builds one lazy upload for a local image: it turns the file URI into a path, compresses the
	 * file, uploads the result with type other, and emits the URL built from the response. The URL
	 * is recorded in uploadedUrls under the original URI string. Nothing runs until the zip
	 * subscribes, and subscribeOn puts the work on the io scheduler.
	 */
	private Observable<String> copyImage(final String path) {
		return Observable.just(path)
				.subscribeOn(Schedulers.io())
				.map(new Func1<String, String>() {
					@Override
					public String call(String S) {
						// File(URI) rejects a URI that is not an absolute file URI, and that
						// exception reaches the subscriber's error handler.
						return new File(URI.create(S)).getAbsolutePath();
					}
				})
				.flatMap(new Func1<String, Observable<File>>() {
					@Override
					public Observable<File> call(final String absolutePath) {
						return Observable.create(new Observable.OnSubscribe<File>() {
							@Override
							public void call(Subscriber<? super File> subscriber) {
								try {
									// Marks the upload as started with an empty URL, which
									// uploadPendingImages treats as not yet uploaded.
									uploadedUrls.put(path, "");
									// An IOException from compression fails this upload and, with
									// it, the whole zip.
									String filePath = ImageUtils.compressToMaxSize(absolutePath, 2);
                                    subscriber.onNext(new File(filePath));
								} catch (IOException e) {
									subscriber.onError(e);
								}
							}
						});
					}
				})
				.flatMap(new Func1<File, Observable<JsonPathReader>>() {
					@Override
					public Observable<JsonPathReader> call(File file) {
						return dataManager.uploadFile(file, TYPE_OTHER);
					}
				})
				.map(new Func1<JsonPathReader, String>() {
					@Override
					public String call(JsonPathReader jpr) {
						// The final URL joins the response's data.host and data.url fields.
						String url = jpr.readString("$.data.host") + jpr.readString("$.data.url");
						uploadedUrls.put(path, url);
						return url;
					}
				});
	}

	private void insertPicture(String path) {
		File file = new File(path);
		if (file.exists()) {
			// Inserted as a file URI string, the form uploadPendingImages treats as a local image
			// to upload; the file name is passed as the second argument.
			richEditor.insertImage(Uri.fromFile(file).toString(), file.getName());
		} else {
			showToast(getString(R.string.insert_pic_error));
		}
	}

	private void setKeyboardShown(boolean show) {
		// Stored so that a later focus change can apply the same rule.
		editorFocused = show;
		if (show && richEditor.hasFocus()) {
			llRoot.setVisibility(View.VISIBLE);
		} else {
			llRoot.setVisibility(View.GONE);
		}
	}

	public void onPublishSuccess(String imageUrl) {
		hideLoading();
		showToast(getString(R.string.publish_message_success));
		// Leaves the screen the same way as the left button.
		backClicked();
	}

	private void showError(final Throwable throwable) {
		// Errors from the upload chain can arrive on a background thread, so the UI work is posted
		// to the main thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hideLoading();
				showToast(ErrorMessages.getErrorMessage(DirectMessageActivity.this, throwable));
			}
		});
	}
}
