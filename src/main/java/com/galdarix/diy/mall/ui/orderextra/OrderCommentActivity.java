/*
 * Shows an order's items so the buyer can write a comment with up to five pictures per item, or
 * reads back comments already posted. onCreate reads the order and the mode from the intent,
 * builds the list, subscribes to bus events and loads the server's comments; mergeComments folds
 * these into the local items before OrderItemAdapter shows them. Each row's ProductCommentHolder
 * and its PicAdapter reach the activity only through EventBus events: picking a picture, removing
 * one, opening one, or posting. Picked pictures come back through onActivityResult, are compressed
 * and are stored on the item whose row index is in picPosition. Posting uploads every stored
 * picture first and then sends the text with the joined URLs.
 */
package com.galdarix.diy.mall.ui.orderextra;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.base.BaseActivity;
import com.galdarix.diy.event.ActivityLaunchEvent;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.event.PicAddEvent;
import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.api.MallApi;
import com.galdarix.diy.mall.data.api.ErrorHelper;
import com.galdarix.diy.mall.data.api.ToastHelper;
import com.galdarix.diy.mall.data.MallDataRepository;
import com.galdarix.diy.mall.data.model.MyOrderModel;
import com.galdarix.diy.mall.data.model.MyOrderModel.OrderComment;
import com.galdarix.diy.mall.data.model.MyOrderModel.OrderItem;
import com.galdarix.diy.mall.ui.goodsdetail.ProductCommentImageActivity;
import com.galdarix.diy.mall.ui.order.MyOrderActivity;
import com.galdarix.diy.mall.ui.orderdetail.OrderDetailActivity;
import com.galdarix.diy.mall.view.LoadingDialog;
import com.galdarix.diy.mall.view.holder.CommentAddPicHolder;
import com.galdarix.diy.mall.view.holder.CommentPicHolder;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.ImageUtils;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.diy.util.DebugLog;
import com.galdarix.diy.util.ViewUtils;
import com.galdarix.diy.view.AvatarActionDialog;
import com.galdarix.diy.view.DividerItemDecoration;
import com.galdarix.diy.view.LoadMoreRVAdapter;
import com.galdarix.diy.view.RoundImageView;
import com.jayway.jsonpath.TypeRef;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Works in post mode or view mode, chosen by isPost. The row list, the page counter and the chosen
 * picture row are shared by the activity and its inner adapter.
 */
public class OrderCommentActivity extends BaseActivity {
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;

    @BindView(R.id.ib_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private static final String ORDER_KEY = "order";
    private static final String IS_POST_KEY = "is_post";

    /**
     * True when the screen is opened to write comments. It also sets the title, whether the list
     * has a load-more footer, and whether addImage accepts pictures.
     */
    private boolean isPost;

    private MyOrderModel.OrderItem order;
    /**
     * Rows being shown; they start as the order's items and are replaced by the merged list after
     * each load.
     */
    List<OrderItem.DetailItem> orderDetailItems;

    @Inject
    MallDataRepository dataManager;
    OrderItemAdapter adapter;

    LoadingDialog progressDialog;
    ToastHelper toast;
    AvatarActionDialog picDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_order_comment);
        // Binding needs the layout in place, so it follows setContentView.
        ButterKnife.bind(this);

        // Injection must come before bindOrderInfo, because loadComments uses dataManager.
        OrderCommentActivityComponentImpl
                .builder()
                .setDataManagerComponent(MallApi.getInstance().getDataManagerComponent())
                .build()
                .inject(this);

        ibtnLeft.setVisibility(View.VISIBLE);

        // Read before initRecyclerView, because the adapter's footer depends on isPost.
        order = getIntent().getParcelableExtra(ORDER_KEY);
        isPost = getIntent().getBooleanExtra(IS_POST_KEY, false);

        tvTitle.setText(isPost ? getString(R.string.post_comment) : getString(R.string.view_comment));

        progressDialog = new LoadingDialog(this);
        toast = new ToastHelper(this);

        initRecyclerView();

        bindEvents();

        // Runs last, because it needs the adapter, the dialog and the injected repository to be
        // ready.
        bindOrderInfo();
    }

    @Override
    protected void initToolbar() {
        toolbar.setContentInsetsRelative(0, 0);
        getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
        setSupportActionBar(toolbar);
    }

    /**
     * Fills the header from the order and captures the item list and the server order id that
     * loadComments sends. The loading dialog stays up until appendItems or showError dismisses it.
     */
    private void bindOrderInfo() {
        tvOrderId.setText(getString(R.string.order_id_format, order.getOrderNo()));
        tvOrderTime.setText(getString(R.string.order_create_time_format, order.getCreateTime()));
        tvOrderStatus.setText(order.getOrderStatusName());

        orderDetailItems = order.getOrderDetailItems();

        hbaseOrderId = order.getHbaseOrderId();

        progressDialog.show();

        loadComments();
    }

    private void bindEvents() {
        // Comment posts from a row's button arrive as a BusEvent whose data is CommentData; other
        // payloads are ignored.
        addSubscription(EventBus.getInstance().toObservable(BusEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(event -> {
                    if (event.getData() instanceof CommentData) {
                        submitComment((CommentData) event.getData());
                    }
                }));

        // Handles a tap on a row's add tile. The row index is kept in picPosition so the picture
        // that returns through onActivityResult lands on that row. The dialog is built once and
        // reused.
        addSubscription(EventBus.getInstance().toObservable(ActivityLaunchEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(event -> {
                    picPosition = event.getRequestCode();
                    if (picDialog == null) {
                        picDialog = new AvatarActionDialog(this, getString(R.string.select_pic));
                    }
                    picDialog.show();
                }));

        // Removes one picture from a row's pending list; the event's position is the row and
        // picPosition is the picture within it.
        addSubscription(EventBus.getInstance().toObservable(PicAddEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(event -> removeImage(event.getType(), event.getPosition())));

        // Opens a posted comment's pictures at the tapped index.
        addSubscription(EventBus.getInstance().toObservable(CommentPicHolder.PicClickEvent.class)
                .filter(event -> event.isTarget(getClass()))
                .subscribe(event -> showCommentImage(event.getType(), event.getPosition())));
    }

    /**
     * Server order id taken from the order and passed to every comment load.
     */
    private String hbaseOrderId;

    /**
     * Cap on pictures per comment, and also the column count of each row's picture grid.
     */
    private static final int MAX_PIC_COUNT = 5;

    private void initRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // 10dp is converted to pixels for the gap between rows, so spacing stays the same across
        // screen densities.
        int gapPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1, gapPx));
        // The load-more footer is enabled only in view mode, when isPost is false.
        adapter = new OrderItemAdapter(recyclerView, !isPost);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Next page to request. It starts at 1 and only appendItems advances it, and only when a page
     * brings at least one item.
     */
    private int pageNo = 1;

    private void loadComments() {
        // Sends hbaseOrderId, the current pageNo and the item count, merges the JSON reply into
        // the local rows and hands them to showComments. On failure the footer is set back to
        // state 0, the only state in which loadMore calls this again.
        addSubscription(dataManager.loadCommentsByOrder(hbaseOrderId, pageNo, orderDetailItems.size())
                .map(this::mergeComments)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showComments, throwable -> {
                    showError(throwable.getMessage());
                    adapter.setFooterState(0);
                }));
    }

    /**
     * Returns orderDetailItems changed in place, never the server list itself.
     */
    List<OrderItem.DetailItem> mergeComments(JsonPathReader jpReader) {
        List<OrderItem.DetailItem> results = jpReader.read("$.data.result",
                new TypeRef<List<OrderItem.DetailItem>>() {});
        for (int i = 0; i < orderDetailItems.size(); i++) {
            OrderItem.DetailItem detailItem = orderDetailItems.get(i);
            // take the server's copy of an item that already carries a posted comment
            for (OrderItem.DetailItem result : results) {
                // Server items without a posted comment are skipped, so a row still being written
                // keeps its local item with its draft text and pending pictures.
                if (detailItem.getPackageId() == result.getPackageId() && result.getDiyOrderShowList() != null
                        && result.getDiyOrderShowList().size() > 0) {
                    orderDetailItems.set(i, result);
                    break;
                }
            }
            OrderItem.DetailItem current = orderDetailItems.get(i);
            // show the total amount when no price is set
            if (current.getPrice() == null || current.getPrice().floatValue() == 0.0F) {
                // For example, a price of 0 with a total money of 99 is shown as 99.
                current.setPrice(current.getTotalMoney());
            }
        }
        return orderDetailItems;
    }

    void showComments(List<OrderItem.DetailItem> items) {
        // Keeps the merged list as the current rows before the adapter takes it.
        orderDetailItems = items;
        adapter.appendItems(orderDetailItems);
    }

    /**
     * Posted to the UI thread so it can be called from any thread. It also closes the loading
     * dialog so a failed request doesn't leave it on screen.
     */
    final void showError(String message) {
        runOnUiThread(() -> {
            progressDialog.dismiss();
            toast.showShort(message);
        });
    }

    /**
     * Adapter over the comment rows. Paging uses the activity's pageNo, and the footer state comes
     * from LoadMoreRVAdapter.
     */
    class OrderItemAdapter extends LoadMoreRVAdapter {
        private List<OrderItem.DetailItem> items;

        public OrderItemAdapter(RecyclerView recyclerView, boolean hasFooter) {
            super(recyclerView, hasFooter);
        }

        public List<OrderItem.DetailItem> getItems() {
            return items;
        }

        public void setItems(List<OrderItem.DetailItem> items) {
            this.items = items;

            notifyDataSetChanged();
        }

        public void appendItems(List<OrderItem.DetailItem> items) {
            // Every load result closes the loading dialog, even an empty page.
            progressDialog.dismiss();

            if (this.items == null) {
                this.items = new ArrayList<>();
            }

            // An empty page changes nothing: pageNo and the footer state stay as they were.
            if (items.size() > 0) {
                // Page 1 replaces the list with a full refresh. Later pages append and announce
                // only the new range; for example, 3 existing rows plus 2 new ones inserts at 3
                // with a count of 2.
                if (pageNo == 1) {
                    this.items = items;
                    adapter.notifyDataSetChanged();
                } else {
                    int currentLength = this.items.size();
                    this.items.addAll(items);
                    adapter.notifyItemRangeInserted(currentLength, items.size());
                }

                pageNo ++;

                this.setFooterState(2);
            }
        }

        @Override
        public int getContentItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public int getContentItemType(int position) {
            // All rows share one layout, so a single view type is enough.
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
            return new ProductCommentHolder(parent);
        }

        @Override
        public void onBindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((ProductCommentHolder)holder).bindItem(items.get(position));
        }

        @Override
        public void loadMore() {
            // Asks for more only when the footer is in state 0, which loadComments sets after a
            // failure.
            if (getFooterState() == 0) {
                loadComments();
            }
        }
    }

    /**
     * Builds an uploaded file's URL by joining the reply's domain and upload path; for example,
     * domain "d/" and path "p.jpg" give "d/p.jpg".
     */
    static String buildUploadUrl(JsonPathReader jpReader) {
        return jpReader.readString("$.data.domain") + jpReader.readString("$.data.uploadPath");
    }

    /**
     * onCreate reads these extras back; isPost true opens the screen for writing, false for
     * viewing.
     */
    public static Intent newIntent(Context context, OrderItem order, boolean isPost) {
        Intent intent = new Intent(context, OrderCommentActivity.class);

        intent.putExtra(ORDER_KEY, order);
        intent.putExtra(IS_POST_KEY, isPost);

        return intent;
    }

    /**
     * position indexes the adapter's rows. Only the first posted comment of that row is opened,
     * starting at picture picPosition.
     */
    void showCommentImage(int position, int picPosition) {
        OrderItem.DetailItem orderItem = adapter.getItems().get(position);

        OrderComment comment = orderItem.getDiyOrderShowList().get(0);

        startActivity(ProductCommentImageActivity.newIntent(this, comment.getContent(), comment.getCover(), picPosition));
    }

    /**
     * Appends a compressed picture path to the row chosen in picPosition and redraws only that
     * row. It is ignored in view mode or when no row was chosen (picPosition -1). A row with no
     * list yet gets a new list holding the path.
     */
    final void addImage(String imagePath) {
        if (isPost && picPosition >= 0) {
            OrderItem.DetailItem detailItem = order.getOrderDetailItems().get(picPosition);
            if (detailItem.getImagePaths() == null) {
                List<String> list = new ArrayList<>();
                list.add(imagePath);
                detailItem.setImagePaths(list);
            } else {
                detailItem.getImagePaths().add(imagePath);
            }

            adapter.notifyItemChanged(picPosition);
        }
    }

    /**
     * Both indexes are bounds-checked, so an event for a row or picture that no longer exists is
     * ignored.
     */
    final void removeImage(int position, int picPosition) {
        if (position < 0 || position >= order.getOrderDetailItems().size()) {
            return;
        }

        OrderItem.DetailItem orderItem = order.getOrderDetailItems().get(position);
        if (picPosition < 0 || picPosition >= orderItem.getImagePaths().size()) {
            return;
        }

        orderItem.getImagePaths().remove(picPosition);

        adapter.notifyItemChanged(position);
    }

    /**
     * Row whose add tile was tapped last. It is -1 until the first tap, and addImage ignores
     * negative values.
     */
    int picPosition = -1;

    /**
     * Payload posted from a row's post button to submitComment: the typed text, the row's picture
     * paths and the row index.
     */
    static class CommentData {
        private String content;
        private int position;
        private List<String> cover;

        public CommentData(String content, List<String> cover, int position) {
            this.content = content;
            this.cover = cover;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getContent() {
            return content;
        }

        public List<String> getCover() {
            return cover;
        }
    }

    @OnClick(R.id.ib_left)
    void backClicked() {
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than OK go to the base class, and so does REQUEST_CROP_IMAGE after it is
        // handled; REQUEST_IMAGE_CAPTURE and REQUEST_PICK_IMAGE return early.
        if (resultCode == Activity.RESULT_OK) {
            // REQUEST_IMAGE_CAPTURE uploads the picture at ImageUtils.captureUri.
            if (requestCode == ImageUtils.REQUEST_IMAGE_CAPTURE) {
                Uri pictureUri = ImageUtils.captureUri;
                uploadImage(pictureUri);
                return;
            } else if (requestCode == ImageUtils.REQUEST_PICK_IMAGE && data != null) {
                // REQUEST_PICK_IMAGE uploads the picked picture's URI. It also stores a new URI in
                // cameraUri, which REQUEST_CROP_IMAGE later turns into a file path for addImage.
                cameraUri = ImageUtils.newImageUri();
                Uri pickedUri = data.getData();
                uploadImage(pickedUri);
                return;
            } else if (requestCode == ImageUtils.REQUEST_CROP_IMAGE) {
                addImage(ImageUtils.getPathFromUri(this, cameraUri));
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private Uri cameraUri;

    /**
     * Compresses the picture on a new thread and passes the resulting path to addImage; an
     * IOException from compressing ends in a toast through showError.
     */
    private void uploadImage(Uri imageUri) {
        addSubscription(Observable.<String>create(subscriber -> {
                    try {
                        subscriber.onNext(ImageUtils.compressImage(ImageUtils.getPathFromUri(this, imageUri)));
                    } catch (IOException e) {
                        subscriber.onError(e);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::addImage, throwable -> showError(ErrorHelper.getErrorMessage(this, throwable))));
    }

    /**
     * On success it closes the dialog, shows the server's message, posts refresh events for the
     * order list and order detail screens, and leaves this screen. imagePaths is null when the
     * comment has no pictures.
     */
    void sendComment(long orderId, long productId, long packageId, String comment, String imagePaths) {
        addSubscription(dataManager.createComment(orderId, productId, packageId, comment, imagePaths)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    progressDialog.dismiss();
                    toast.showShort(message);
                    EventBus.getInstance().post(MyOrderActivity.getOrderEvent());
                    EventBus.getInstance().post(OrderDetailActivity.getSharedRequest());
                    onBackPressed();
                }, throwable -> showError(ErrorHelper.getErrorMessage(this, throwable))));
    }

    /**
     * Empty text is rejected with a toast before anything is sent. position indexes the order's
     * item list, the same list that addImage and removeImage change, so the pictures read here are
     * the ones the row showed.
     */
    void submitComment(CommentData commentData) {
        String comment = commentData.content;

        int position = commentData.getPosition();

        if (TextUtils.isEmpty(comment)) {
            toast.showShort(getString(R.string.empty_comment));
        } else {
            progressDialog.show();

            OrderItem.DetailItem orderItem = order.getOrderDetailItems().get(position);
            if (orderItem.getImagePaths() == null || orderItem.getImagePaths().size() == 0) {
                sendComment(orderItem.getOrderId(), orderItem.getProductId(), orderItem.getPackageId(), comment, null);
            } else {
                // Each stored picture is uploaded with the "product" tag and mapped to its URL
                // through buildUploadUrl. The combined results become the comment's picture
                // string, and any failure ends in showError.
                List<Observable<String>> requests = new ArrayList<>();

                for (String imagePath : orderItem.getImagePaths()) {
                    File file = new File(imagePath);
                    requests.add(dataManager.uploadFile(file, "product")
                            .map(OrderCommentActivity::buildUploadUrl));
                }

                addSubscription(Observable.zip(requests, results -> results)
                        .map(results -> {
                            DebugLog.logDebug(Thread.currentThread().getName());
                            return results;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(urls -> {
                            // send the uploaded image urls as one comma separated string
                            StringBuilder builder = new StringBuilder();
                            for (Object url : urls) {
                                builder.append(url).append(",");
                            }
                            // Drops the trailing comma: the URLs "a" and "b" become "a,b".
                            if (builder.length() > 1) {
                                builder.setLength(builder.length() - 1);
                            }
                            sendComment(orderItem.getOrderId(), orderItem.getProductId(), orderItem.getPackageId(),
                                    comment, builder.toString());
                        }, throwable -> showError(ErrorHelper.getErrorMessage(this, throwable))));
            }
        }
    }

    /**
     * Row view for one order item. It shows either an editor with pending pictures or the posted
     * comment, and it is also the text watcher that saves the draft into the item.
     */
    static class ProductCommentHolder extends RecyclerView.ViewHolder implements TextWatcher {
        @BindView(R.id.riv_product)
        RoundImageView rivProduct;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_money)
        TextView tvMoney;

        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.et_comment)
        EditText etComment;
        @BindView(R.id.grid_view)
        RecyclerView recyclerView;
        @BindView(R.id.btn_post)
        Button btnPost;

        private OrderItem.DetailItem orderItem;

        private PicAdapter picAdapter;
        private boolean editable;

        private List<String> picPaths;

        public ProductCommentHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_comment, parent, false));
            ButterKnife.bind(this, itemView);

            // The picture grid has MAX_PIC_COUNT columns, so a full set of pictures fits on one
            // line.
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), MAX_PIC_COUNT));

            picAdapter = new PicAdapter();
            recyclerView.setAdapter(picAdapter);
        }

        public void bindItem(OrderItem.DetailItem orderItem) {
            // A row is editable only while its item has no posted comment; this flag also controls
            // PicAdapter's add tile.
            editable = orderItem.getDiyOrderShowList() == null || orderItem.getDiyOrderShowList().size() <= 0;

            tvComment.setVisibility(editable ? View.GONE : View.VISIBLE);
            etComment.setVisibility(!editable ? View.GONE : View.VISIBLE);
            btnPost.setVisibility(editable ? View.VISIBLE : View.GONE);

            this.orderItem = orderItem;
            // Passes the row index down so picture and add-tile events can say which row they
            // belong to.
            picAdapter.setPosition(getAdapterPosition());

            Resources res = itemView.getResources();

            tvProductName.setText(orderItem.getProductName());
            tvSpec.setText(res.getString(R.string.specification_info, orderItem.getSpecString()));
            Glide.with(itemView.getContext())
                    .load(orderItem.getProductCover())
                    .asBitmap()
                    .placeholder(R.drawable.ic_default_square)
                    .error(R.drawable.ic_default_square)
                    .into(rivProduct);
            tvMoney.setText(res.getString(R.string.get_price, DateUtils.formatFloat(orderItem.getPrice())));

            if (editable) {
                // picPaths keeps the item's own list, so postComment sends the same pictures the
                // grid shows.
                picPaths = orderItem.getImagePaths();
                picAdapter.setPictures(orderItem.getImagePaths());

                // The watcher is detached while the saved draft is put back and attached again
                // afterwards. Restoring the text therefore doesn't pass through afterTextChanged,
                // and later typing is saved to the newly bound item.
                etComment.removeTextChangedListener(this);

                if (!TextUtils.isEmpty(this.orderItem.getEditComment())) {
                    etComment.setText(this.orderItem.getEditComment());
                    ViewUtils.moveCursorToEnd(etComment);
                } else {
                    etComment.setText("");
                }

                etComment.addTextChangedListener(this);
            } else {
                // View mode shows only the first posted comment and its pictures.
                OrderComment orderComment = orderItem.getDiyOrderShowList().get(0);

                tvComment.setText(orderComment.getContent());

                List<String> pictures = orderComment.getCover();
                picAdapter.setPictures(pictures);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Saves every edit into the bound item, so the draft survives when the row is recycled
            // and bound again.
            if (orderItem != null) {
                orderItem.setEditComment(s.toString());
            }
        }

        @OnClick(R.id.btn_post)
        void postComment() {
            String comment = etComment.getText().toString();

            // Posts a BusEvent addressed with OrderCommentActivity.class. The activity's
            // subscription in bindEvents checks it with isTarget and calls submitComment.
            BusEvent<CommentData> busEvent = new BusEvent<>(new CommentData(comment, picPaths, getAdapterPosition()), OrderCommentActivity.class);

            EventBus.getInstance().post(busEvent);
        }

        /**
         * Grid of a row's pictures, with one add tile at the end while the row is editable.
         */
        class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
            public static final int TYPE_PIC = 1;
            public static final int TYPE_ADD = 2;

            /**
             * Row index in the outer list, given to created holders so their events name the row.
             */
            private int position;

            private int getPictureCount() {
                return pictures == null ? 0 : pictures.size();
            }

            public void setPosition(int position) {
                if (this.position != position) {
                    // Existing add tiles carry the old row index, so they are dropped and created again.
                    recyclerView.setAdapter(this);
                }
                this.position = position;
            }

            List<String> pictures;

            public PicAdapter() {
                pictures = new ArrayList<>();
            }

            public void setPictures(List<String> pictures) {
                this.pictures = pictures;

                notifyDataSetChanged();
            }

            @Override
            public int getItemCount() {
                int totalCount = getPictureCount();

                // Adds the add tile only while editable and under the cap: 3 pictures give 4
                // cells, and 5 pictures give 5.
                return editable && totalCount < MAX_PIC_COUNT ? totalCount + 1 : totalCount;
            }

            @Override
            public int getItemViewType(int position) {
                // The cell just past the last picture is the add tile; for example, it is position
                // 3 when there are 3 pictures.
                return editable && position == getPictureCount() ? TYPE_ADD : TYPE_PIC;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewType == TYPE_PIC ?
                        new CommentPicHolder(parent, OrderCommentActivity.class) :
                        new CommentAddPicHolder(parent, OrderCommentActivity.class, position);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Add tiles need no binding; only picture cells get the path, the editable flag
                // and the row index.
                if (holder instanceof CommentPicHolder) {
                    ((CommentPicHolder)holder).bind(editable, pictures.get(position), this.position);
                }
            }
        }
    }
}
