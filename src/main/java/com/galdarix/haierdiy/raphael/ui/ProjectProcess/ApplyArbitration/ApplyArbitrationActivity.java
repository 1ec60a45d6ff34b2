/*
 * Screen where a user applies for arbitration on a project by writing a comment of up to 500
 * characters and attaching up to eight pictures. Pictures come back from camera, gallery or crop
 * through onActivityResult, are compressed off the main thread and added to PicAdapter, a
 * four-column grid that ends in an add tile while room remains. Tapping submit posts a BusEvent
 * carrying a CommentPayload. The subscriber set up in registerEvents passes it to
 * uploadPicsAndSubmit, which uploads each picture, joins the returned URLs with commas and sends
 * them with the comment through dataManager. The activity and adapter share picCount and
 * picLimitReached, and registerEvents runs last in onCreate because its subscribers use picAdapter
 * and dataManager.
 */
package com.galdarix.haierdiy.raphael.ui.ProjectProcess.ApplyArbitration;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.event.ActivityLaunchEvent;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.event.PicAddEvent;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.ImageUtils;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.view.AvatarActionDialog;
import com.galdarix.diy.view.CommonDialog;
import com.galdarix.diy.view.ProgressDialog;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.DataManager;
import com.galdarix.haierdiy.raphael.ui.ProjectProcess.ProjectProcessActivity;
import com.galdarix.haierdiy.raphael.utils.ErrorMessages;
import com.galdarix.haierdiy.raphael.utils.TextHighlighter;
import com.galdarix.haierdiy.raphael.view.holder.AddPicHolder;
import com.galdarix.haierdiy.raphael.view.holder.NormalPicHolder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.FuncN;
import rx.schedulers.Schedulers;

public class ApplyArbitrationActivity extends BaseActivity {
    /**
     * Intent extra key under which createIntent stores the project id and onCreate reads it back.
     */
    private final static String EXTRA_PROJECT_ID = "project_id";

    private final static String EXCLAMATION_MARK = "!";

    /**
     * Caps both the attached pictures and the grid: the add tile is shown only while fewer than
     * this many pictures are held.
     */
    private final static int MAX_PIC_COUNT = 8;

    private long projectId;

    /**
     * Counter behind the "n/8" label; addPic increments it and PicAdapter.removePic decrements it,
     * kept apart from the adapter's list size.
     */
    private int picCount = 0;

    @Inject
    DataManager dataManager;

    @BindView(R.id.ibtn_left)
    ImageView ibtnLeft;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_arbitration_hint)
    TextView tvArbitrationHint;

    @BindView(R.id.btn_right)
    Button btnRight;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_pic_num)
    TextView tvPicNum;

    @BindView(R.id.tv_text_size)
    TextView tvTextSize;

    @BindView(R.id.et_comment)
    EditText etComment;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Kept current by the text watcher in onCreate and read by postComment, so the 500-character
     * check always uses the latest length.
     */
    private int commentLength = 0;

    /**
     * Set by PicAdapter.addPic when the eighth picture arrives and cleared by removePic; while it
     * is set, getItemViewType never returns TYPE_ADD.
     */
    private boolean picLimitReached = false;

    PicAdapter picAdapter;

    AvatarActionDialog selectPicDialog;

    ProgressDialog progressDialog;

    /**
     * Target for a cropped image: assigned only in the pick branch of onActivityResult and read
     * back in the crop branch.
     */
    private Uri photoUri;

    private CommonDialog confirmDialog;

    /**
     * Builds the launch intent; if the extra is absent, onCreate falls back to a project id of -1.
     */
    public static Intent createIntent(Context context, long projectId) {
        Intent intent = new Intent(context, ApplyArbitrationActivity.class);
        intent.putExtra(EXTRA_PROJECT_ID, projectId);
        return intent;
    }

    @Override
    protected void initToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    @OnClick(R.id.ibtn_left)
    void backClicked() {
        onBackPressed();
    }

    /**
     * Only RESULT_OK results are handled. A camera shot or a gallery pick is compressed and added
     * through uploadPic and returns without calling super, while a crop result adds the file
     * behind photoUri directly and then still reaches super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == ImageUtils.REQUEST_IMAGE_CAPTURE) {
                uploadPic(ImageUtils.captureUri);
                return;
            } else if (requestCode == ImageUtils.REQUEST_PICK_IMAGE && data != null) {
                // A fresh URI is stored before the picked image is processed, so a later
                // REQUEST_CROP_IMAGE result can resolve a path from it.
                photoUri = ImageUtils.newImageUri();
                Uri selectedUri = data.getData();
                uploadPic(selectedUri);
                return;
            } else if (requestCode == ImageUtils.REQUEST_CROP_IMAGE) {
                String path = ImageUtils.getPathFromUri(this, photoUri);
                addPic(path);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_arbitration);
        ButterKnife.bind(this);
        ApplyArbitrationComponentFactory.builder()
                .dataManagerComponent(DesignCenterAPI.getInstance().getDataManagerComponent())
                .build()
                .inject(this);

        TextHighlighter.highlight(tvArbitrationHint,
                getResources().getColor(R.color.text_color_8),
                getResources().getString(R.string.arbitration_comment_hint),
                "");
        // onTextChanged records the new length and afterTextChanged redraws the counter from it,
        // switching to the red colour once the length passes 500, e.g. at 501 characters.
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                commentLength = etComment.getText().length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                TextHighlighter.highlight(tvTextSize,
                        getResources().getColor(commentLength > 500 ? R.color.text_red: R.color.text_color_2),
                        commentLength + getResources().getString(R.string.max_comment_num_text),
                        commentLength + "");
            }
        });
        tvTitle.setText(getResources().getString(R.string.apply_arbitration_title));
        btnRight.setVisibility(View.INVISIBLE);
        progressDialog = new ProgressDialog(this);
        projectId = getIntent().getLongExtra(EXTRA_PROJECT_ID, -1);
        setupRecyclerView();
        // Runs after setupRecyclerView because the event subscribers call into picAdapter.
        registerEvents();
    }

    /**
     * Validates before anything is sent: an empty comment or one over 500 characters shows a
     * warning. Otherwise the submission goes out as a bus event rather than a direct call and
     * continues in uploadPicsAndSubmit.
     */
    @OnClick(R.id.btn_submit)
    void postComment() {
        // 评论不能为空
        if (etComment.getText() == null || etComment.getText().length() == 0) {
            showWarning(getResources().getString(R.string.arbitration_apply_content));
        } else if (commentLength > 500) {
            showWarning(getResources().getString(R.string.max_text_length_warning));
        } else {
            sendSubmitEvent();
        }
    }

    /**
     * Last step of a submission: sends the comment, the comma-joined picture URLs (null when there
     * are none) and the project id to saveProjectAbort. On success it dismisses the progress
     * dialog opened by uploadPicsAndSubmit and shows the confirmation; on failure submitFailed
     * does the same cleanup and shows a toast.
     */
    final void submitComment(long projectId, String comment, String picUrls) {
        addSubscription(dataManager.saveProjectAbort(comment, picUrls, projectId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    progressDialog.dismiss();
                    // 提交成功
                    showConfirmDialog();
                }, this::submitFailed));
    }

    /** A submission or its pictures' upload that failed: the screen is free again, with the reason. */
    private void submitFailed(Throwable error) {
        progressDialog.dismiss();
        showToast(ErrorMessages.getErrorMessage(ApplyArbitrationActivity.this, error));
    }

    /**
     * No network call happens here: the image behind the URI is resolved to a path and compressed
     * on a new thread, and the compressed file's path reaches addPic on the main thread. An
     * IOException ends the stream with an error, which is shown as a toast.
     */
    private void uploadPic(final Uri uri) {
        addSubscription(rx.Observable.create((Subscriber<? super String> subscriber) -> {
            try {
                String absolutePath = ImageUtils.compressImage(ImageUtils.getPathFromUri(ApplyArbitrationActivity.this, uri));
                subscriber.onNext(absolutePath);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::addPic, error -> showToast(ErrorMessages.getErrorMessage(ApplyArbitrationActivity.this, error))));
    }

    /**
     * Handles a submission received from the bus. An empty comment does nothing. Otherwise the
     * progress dialog opens, and the comment either goes straight to submitComment or waits until
     * every picture path has been uploaded.
     */
    void uploadPicsAndSubmit(CommentPayload event) {
        List<String> pics = event.getPics();
        String comment = event.getComment();
        long projectId = event.getProjectId();
        if (!TextUtils.isEmpty(comment)) {
            progressDialog.show();
            if (pics == null || pics.size() == 0)
                submitComment(projectId, comment, null);
            else {
                final List<rx.Observable<String>> picUrls = new ArrayList<>();
                for (String url : pics) {
                    File picFile = new File(url);
                    rx.Observable<String> itemObservable = dataManager.uploadFile(picFile, "designer").map(jsonPathReader -> {
                        String picUrl = parseImageUrl(jsonPathReader);
                        return picUrl;
                    });
                    picUrls.add(itemObservable);
                }

                // zip emits once, after every upload has produced its URL, with the URLs in the
                // same order as the picture list; an error from any upload goes to submitFailed
                // instead.
                addSubscription(rx.Observable.zip(picUrls, new FuncN<Object[]>() {
                    @Override
                    public Object[] call(Object... objects) {
                        return objects;
                    }
                }).map(strings -> {
                    DebugLog.formatLocation(Thread.currentThread().getName());
                    return strings;
                }).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(picString -> {
                            StringBuilder builder = new StringBuilder();
                            for (Object s : picString) {
                                builder.append(s).append(",");
                            }
                            // Drops the trailing comma: for URLs a and b the builder holds "a,b,"
                            // and becomes "a,b".
                            if (builder.length() > 1) {
                                builder.setLength(builder.length() - 1);
                            }
                            submitComment(projectId, comment, builder.toString());
                        }, this::submitFailed));

            }
        }
    }

    /**
     * Posts to the UI thread, so error handlers running on any thread can call it.
     */
    public final void showToast(String msg) {
        runOnUiThread(() -> Toast.makeText(ApplyArbitrationActivity.this, msg, Toast.LENGTH_LONG).show());
    }

    /**
     * Reads the URL that an upload reply reports at $.data.url.
     */
    static String parseImageUrl(JsonPathReader root) {
        return root.readString("$.data.url");
    }

    private void setupRecyclerView() {
        // Four columns, so eight pictures fill exactly two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        picAdapter = new PicAdapter();
        recyclerView.setAdapter(picAdapter);
    }

    void onPicRemovedAt(int position) {

    }

    /**
     * Grid of picture paths followed by one add tile while fewer than MAX_PIC_COUNT pictures are
     * held. For example, 3 pictures give 4 items with the add tile at position 3, and 8 pictures
     * give 8 items with no add tile.
     */
    class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_NORMAL = 1;

        public static final int TYPE_ADD = 2;

        List<String> pics = new ArrayList<>();

        public PicAdapter() {
        }

        private int countPics() {
            return pics== null ? 0 : pics.size();
        }

        public int getPicCount() {
            return pics == null ? 0 : pics.size();
        }

        /**
         * Clears picLimitReached so the add tile can return and removes the path. It then
         * re-notifies the items from position onward so their holders rebind with shifted
         * positions, and finally lowers picCount and refreshes the label.
         */
        public void removePic(int position) {
            if (position >= 0 && position <= pics.size()) {
                picLimitReached = false;
                pics.remove(position);
                picAdapter.notifyItemRemoved(position);
                picAdapter.notifyItemRangeChanged(position, getItemCount() - position);
                picCount -= 1;
                tvPicNum.setText(picCount + "/" + MAX_PIC_COUNT);
            }
        }

        /**
         * Below the limit, the new path is a single insertion just before the add tile. On
         * reaching 8 the item count stays at 8 while the last slot turns from add tile into
         * picture, so the whole set is refreshed instead.
         */
        public void addPic(String picPath) {
            int startPos = pics.size();
            pics.add(picPath);
            if (pics.size() < MAX_PIC_COUNT) {
                notifyItemInserted(startPos);
            } else {
                picLimitReached = true;
                notifyDataSetChanged();
            }
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
            notifyDataSetChanged();
        }

        public List<String> getPics() {
            return pics;
        }

        @Override
        public int getItemCount() {
            int itemCount = countPics();
            if (itemCount < MAX_PIC_COUNT) {
                return itemCount + 1;
            }
            return itemCount;
        }

        @Override
        public int getItemViewType(int position) {
            if (!picLimitReached && position == countPics()) {
                return TYPE_ADD;
            }
            return TYPE_NORMAL;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Add tiles need no data; only picture holders load a path.
            if (holder instanceof NormalPicHolder) {
                final String imageUri = pics.get(position);
                ((NormalPicHolder)holder).loadPic(imageUri);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_NORMAL) {
                return new NormalPicHolder(parent, ApplyArbitrationActivity.class);
            } else {
                return new AddPicHolder(parent, ApplyArbitrationActivity.class);
            }
        }
    }

    /**
     * Entry point for every new picture: once 8 are held it refuses with a message, otherwise it
     * appends to the adapter and updates the label, e.g. the third picture shows 3/8.
     */
    final void addPic(String picUrl) {
        if (picAdapter.getPicCount() >= MAX_PIC_COUNT) {
            showMessage("最多上传八张图片!");
        } else {
            picAdapter.addPic(picUrl);
            picCount += 1;
            tvPicNum.setText(picCount + "/" + MAX_PIC_COUNT);
        }
    }

    /**
     * Each subscription keeps only events whose matches accepts this activity's class. A BusEvent
     * with a CommentPayload starts the submission, an ActivityLaunchEvent opens the picture-source
     * dialog (created on first use), a PicAddEvent removes the picture at its position, and a
     * PicRemoveEvent goes to onPicRemovedAt.
     */
    private void registerEvents() {
        addSubscription(EventBus.getInstance().toObservable(BusEvent.class)
        .filter(event -> event.matches(getClass()))
        .subscribe(event -> {
            if (event.getData() instanceof CommentPayload) {
                uploadPicsAndSubmit((CommentPayload) event.getData());
            }
        }));

        addSubscription(EventBus.getInstance().toObservable(ActivityLaunchEvent.class)
                .filter(event -> event.matches(getClass()))
                .subscribe(event -> {
                    if (selectPicDialog == null) {
                        selectPicDialog = new AvatarActionDialog(this, getString(R.string.select_pic));
                    }
                    selectPicDialog.show();
                }));

        addSubscription(EventBus.getInstance().toObservable(PicAddEvent.class)
                .filter(event -> event.matches(getClass()))
                .subscribe(event -> picAdapter.removePic(event.getPosition())));

        addSubscription(EventBus.getInstance().toObservable(NormalPicHolder.PicRemoveEvent.class)
        .filter(event -> event.matches(getClass()))
        .subscribe(event -> onPicRemovedAt(event.getPosition())));
    }

    private void sendSubmitEvent() {
        String comment = etComment.getText().toString();
        // The payload refers to the adapter's own list rather than a copy.
        CommentPayload payload = new CommentPayload(comment, picAdapter.getPics(), projectId);
        BusEvent event = new BusEvent<>(payload, ApplyArbitrationActivity.class);
        EventBus.getInstance().post(event);
    }

    /**
     * Built once and then reused; the isShowing check keeps a repeated success from showing it
     * twice. Confirming posts ProjectProcessActivity's bus event and leaves this screen.
     */
    final void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new CommonDialog.Builder(ApplyArbitrationActivity.this).setMessage(R.string.update_arbitration_text)
                    .setPositiveListener(view -> {
                        EventBus.getInstance().post(ProjectProcessActivity.createBusEvent());
                        onBackPressed();
                    }).create();
        }
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    /**
     * Carries one submission from sendSubmitEvent through the event bus to uploadPicsAndSubmit:
     * the comment text, the local picture paths and the project id.
     */
    static class CommentPayload {
        private String comment;

        private List<String> pics;

        private long projectId;

        public CommentPayload(String comment, List<String> pics, long projectId) {
            this.comment = comment;
            this.pics = pics;
            this.projectId = projectId;
        }

        public long getProjectId() {
            return projectId;
        }

        public void setProjectId(long projectId) {
            this.projectId = projectId;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }

        public String getComment() {
            return comment;
        }

        public List<String> getPics() {
            return pics;
        }
    }
}
