/*
 * Runs a two-step form for posting a work. The first screen-wide pane picks a category from a
 * grid; after Next, the view scrolls to the second pane with title, description and up to nine
 * pictures. Picture cells show an AvatarPickerDialog, and when a result returns with request code
 * 168 or 169, onActivityResult appends or replaces the chosen path at currentPicIndex. picPaths
 * and picUrls survive recreation through the saved bundle. Posting validates the text, uploads
 * every picture and collects the returned URLs in onPicUploaded; once all are back, publish builds
 * an HTML body and sends it with the category and cover URL.
 */
package com.galdarix.diy.haierdiy.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.a.CategoryLoader;
import com.galdarix.diy.haierdiy.a.CreationistApi;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.galdarix.diy.haierdiy.c.AppUtils;
import com.galdarix.diy.haierdiy.c.ImageUtil;
import com.galdarix.diy.haierdiy.e.AppLifecycleHelper;
import com.galdarix.diy.haierdiy.model.Category;
import com.galdarix.diy.haierdiy.view.AvatarPickerDialog;
import com.galdarix.diy.haierdiy.view.ShowAllItemGridView;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/*发表作品 */
public class PostCreationistActivity extends BaseActivity implements View.OnClickListener {

    CategoryAdapter categoryAdapter;
    private PicGridAdapter picAdapter;

    private ImageButton leftButton;
    private HorizontalScrollView scrollView;
    private LinearLayout categoryLayout;
    private LinearLayout contentLayout;
    private ShowAllItemGridView categoryGrid;
    private GridView picGridView;
    private TextView noteView;
    private TextView rightButton;

    TextView titleView;
    private EditText titleInput;//作品标题输入
    private EditText contentInput;//作品简介输入
    private Button nextButton;//下一步

    /**
     * The AvatarPickerDialog shown for picture cells, created on first use and reused after that.
     */
    private AvatarPickerDialog loadingDialog;

    /**
     * Width given to each pane, and the scroll offset that reveals the second pane.
     */
    private int screenWidth = 0;
    int categoryId = 0;//要发送到服务器的分类ID
    int selectedCategory = -1;//记录上次选择的哪一个分类

    /**
     * Side in pixels used to decode thumbnails, set on the first cell inflation to a quarter of
     * the category grid's width; 0 means not measured yet.
     */
    private int picSize = 0;

    /**
     * Source of the last picked image, taken from ImageUtil.cameraUri or from the result Intent.
     */
    private Uri picUri;
    /**
     * Local paths of the chosen pictures in grid order. The grid offers an add cell only below
     * nine pictures, and onActivityResult rejects duplicate paths.
     */
    List<String> picPaths = new ArrayList<>();
    /**
     * Upload results, cleared at each submit and filled in the order the uploads answer.
     */
    private List<String> picUrls = new ArrayList<>();
    int currentPicIndex = 0;//当前选择的哪一张图片进行的更新，或添加（index==picPaths.size()）

    String coverUrl = null;
    /**
     * Loaded categories without the first one whose id is 0, indexed by grid position.
     */
    List<Category> categories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_creationist);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        initToolbar();
        scrollView = (HorizontalScrollView) findViewById(R.id.h_scroll_view);
        categoryLayout = (LinearLayout) findViewById(R.id.ll_category);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        categoryGrid = (ShowAllItemGridView) findViewById(R.id.grid_view);
        noteView = (TextView) findViewById(R.id.tv_creationist_note);
        titleInput = (EditText) findViewById(R.id.et_title);
        contentInput = (EditText) findViewById(R.id.et_content);
        nextButton = (Button) findViewById(R.id.btn_next);
        picGridView = (GridView) findViewById(R.id.gv_pic);
        // Both panes are made exactly one screen wide so that scrolling to x = screenWidth shows
        // the second pane in full.
        contentLayout.getLayoutParams().width = screenWidth;
        categoryLayout.getLayoutParams().width = screenWidth;
        noteView.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        scrollView.setOnTouchListener(new View.OnTouchListener() {//禁止手动水平滚动
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only move events are consumed, so the panes change only through scrollToPost.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE)
                    return true;
                return false;
            }
        });
        // A fresh start empties the picture lists, while a recreation replaces both field
        // instances with the lists written by onSaveInstanceState.
        if (savedInstanceState == null) {
            picPaths.clear();
            picUrls.clear();
        } else {
            picPaths = savedInstanceState.getStringArrayList("picPaths");
            picUrls = savedInstanceState.getStringArrayList("picUrls");
        }
        loadCategories();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putStringArrayList("picPaths", (ArrayList<String>) picPaths);
        outState.putStringArrayList("picUrls", (ArrayList<String>) picUrls);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("picPaths", (ArrayList<String>) picPaths);
        outState.putStringArrayList("picUrls", (ArrayList<String>) picUrls);
    }

    /**
     * The post button starts invisible and is shown by scrollToPost, so submitting is reachable
     * only from the second pane.
     */
    private void initToolbar() {
        if (toolbar != null) {
            toolbar.a(0, 0);
            getLayoutInflater().inflate(R.layout.layout_title_back_btn_toolbar, toolbar);
            a(toolbar);
            leftButton = (ImageButton) findViewById(R.id.ibtn_left);
            titleView = (TextView) findViewById(R.id.tv_title);
            titleView.setText(R.string.post_creationist);
            leftButton.setOnClickListener(this);
            rightButton = (TextView) findViewById(R.id.tv_right);
            rightButton.setOnClickListener(this);
            rightButton.setText(getString(R.string.post));
            rightButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Removes only the first category whose id is 0, then wires both grids. A category tap records
     * its position for highlighting and its id for posting. A picture tap records the target index
     * before showing the dialog.
     */
    private void loadCategories() {
        categories = new CategoryLoader(this).getCategories();
        for (Iterator<Category> iterator = categories.iterator(); iterator.hasNext(); ) {
            if (iterator.next().getId() == 0) {
                iterator.remove();
                break;
            }
        }
        categoryGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedCategory = i;
                categoryId = categories.get(i).getId();
                categoryAdapter.notifyDataSetChanged();
            }
        });
        categoryAdapter = new CategoryAdapter(PostCreationistActivity.this);
        categoryGrid.setAdapter(categoryAdapter);
        picAdapter = new PicGridAdapter();
        picGridView.setAdapter(picAdapter);
        picGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping the trailing add cell sets the index to picPaths.size(), which
                // onActivityResult treats as an append.
                currentPicIndex = i;
                showLoading();
            }
        });
    }

    final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new AvatarPickerDialog(this, false);
        }
        loadingDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_right:
                if (validateInput())
                    submit();
                break;
            case R.id.tv_creationist_note:
                openUrl("file:///android_asset/copyright.html");
                break;
            case R.id.btn_next:
                scrollToPost();
                break;
        }
    }

    private void scrollToPost() {
        scrollView.smoothScrollTo(screenWidth, 0);
        rightButton.setVisibility(View.VISIBLE);
    }

    /*检测用户输入*/
    private boolean validateInput() {
        // Whitespace-only text counts as empty. The title is checked before the description, and
        // only the first failure is reported.
        if (TextUtils.isEmpty(titleInput.getText().toString().trim())) {
            showToast(getString(R.string.empty_title));
            return false;
        } else if (TextUtils.isEmpty(contentInput.getText().toString().trim())) {
            showToast(getString(R.string.empty_content));
            return false;
        }
        return true;
    }

    /**
     * With no pictures, the post is sent at once with a null cover. Otherwise each file is
     * uploaded on its own and the response's "url" goes to onPicUploaded. A response without it
     * only prints the exception, so that picture is never counted and publish is not reached.
     */
    private void submit() {
        showProgress(getString(R.string.adding_creationist));
        picUrls.clear();

        if (picPaths.size() == 0)
            publish(null);
        else {
            for (final String picPath : picPaths) {
                final File file = new File(picPath);
                AppLifecycleHelper.uploadImage(file, new IRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            onPicUploaded(response.getString("url"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    //图片上传成功的回调
    private synchronized void onPicUploaded(String url) {
        // synchronized keeps callbacks arriving on different threads from both seeing the final
        // count. publish runs when the URL count equals the path count; for example, three
        // pictures publish on the third URL. Because picUrls follows answer order, the cover is
        // the first upload to answer.
        picUrls.add(url);
        if (picUrls.size() == picPaths.size()) {
            coverUrl = picUrls.get(0);
            publish(coverUrl);
        }
    }

    private void removePic(int index) {
        // An index at or past picPaths.size(), such as the add cell's, removes nothing but still
        // refreshes the grid.
        if (index < picPaths.size()) {
            picPaths.remove(index);
        }
        picAdapter.notifyDataSetChanged();
    }

    private void publish(String coverUrl) {
        // The body starts with the escaped description in a paragraph, followed by one image
        // paragraph per URL from index 1 on, skipping any URL equal to the cover. The cover goes
        // only as a separate argument. Each image's title and alt are the text after the last
        // slash, so a URL ending in /img/b.jpg gives b.jpg. With zero or one picture, the body
        // holds only the description.
        StringBuilder builder = new StringBuilder();
        builder.append("<p>").append(AppUtils.escapeHtml(contentInput.getText().toString().trim())).append("</p>");
        if (picUrls.size() > 1) {
            for (int i = 1; i < picUrls.size(); i++) {
                String str = picUrls.get(i);
                if (str.equals(coverUrl))
                    continue;
                String title = str.substring(str.lastIndexOf("/") + 1);
                builder.append("<p>").append(String.format("<img src=\"%1$s\" title=\"%2$s\" alt=\"%3$s\" /></p>", str, title, title));
            }
        }
        // The title is escaped like the description, and the category sent is categoryId, which
        // stays 0 until a category is tapped.
        CreationistApi.postCreationist(categoryId, AppUtils.escapeHtml(titleInput.getText().toString().trim()), builder.toString(), coverUrl, new RequestListener(this) {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                showToast(getString(R.string.post_success));
            }

            @Override
            protected void onFail(String errorMessage) {
                super.onFail(errorMessage);
                showToast(getString(R.string.post_fail));
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 168 takes the image from ImageUtil.cameraUri, and 169 takes it from the
        // result Intent's data. A path already in picPaths is rejected with a toast. Otherwise it
        // is appended when currentPicIndex equals the list size, or it replaces the picture at
        // that index.
        if (resultCode == RESULT_OK) {
            if (requestCode == 168)
                picUri = ImageUtil.cameraUri;
            else if (requestCode == 169) {
                if (data != null)
                    picUri = data.getData();
            }
            String picPath = ImageUtil.getPath(this, picUri);
            if (picPaths.contains(picPath))
                showToast(getString(R.string.pic_has_added));
            else {
                if (currentPicIndex == picPaths.size())
                    picPaths.add(picPath);
                else
                    picPaths.set(currentPicIndex, picPath);
                picAdapter.notifyDataSetChanged();

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //region adapter
    public class CategoryAdapter extends BaseAdapter {

        private TypedArray icons;
        private final int[] iconIds;

        /**
         * Copies the resource ids out of goods_category_icons and recycles the TypedArray at once,
         * so getView uses only the int array.
         */
        public CategoryAdapter(Context context) {
            icons = context.getResources().obtainTypedArray(R.array.goods_category_icons);
            iconIds = new int[icons.length()];
            for (int i = 0; i < iconIds.length; i++) {
                iconIds[i] = icons.getResourceId(i, 0);
            }
            icons.recycle();
        }

        @Override
        public int getCount() {
            // The cell count comes from the icon array, while getView reads categories at the same
            // position, so the category list must have at least as many entries as there are
            // icons.
            return iconIds.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // New cells keep their child views in a CategoryViewHolder tag for reuse. The cell at
            // selectedCategory gets the blue border and the others the gray one, so -1 highlights
            // none.
            CategoryViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_grid, null);
                holder = new CategoryViewHolder();
                holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
                holder.title = (TextView) view.findViewById(R.id.tv_title);
                holder.root = (RelativeLayout) view.findViewById(R.id.rl_root);
                view.setTag(holder);
            } else {
                holder = (CategoryViewHolder) view.getTag();
            }
            holder.title.setText(categories.get(i).getName());
            holder.icon.setImageResource(iconIds[i]);
            holder.root.setBackgroundResource(i == selectedCategory ? R.drawable.btn_bg_blue_stroke : R.drawable.btn_bg_white_gray_stroke);
            return view;
        }

        class CategoryViewHolder {
            public RelativeLayout root;
            public ImageView icon;
            public TextView title;
        }
    }

    public class PicGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // An extra add cell follows the pictures while there are fewer than nine: 3 pictures
            // give 4 cells, and 9 give 9 with no add cell.
            return picPaths.size() < 9 ? picPaths.size() + 1 : picPaths.size();
        }

        @Override
        public Object getItem(int i) {
            // The add cell's position returns null.
            return i == picPaths.size() ? null : picPaths.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // The cell at picPaths.size() is the add cell, with no delete button. Every other cell
            // decodes its picture to a picSize square and wires delete to removePic for that
            // position.
            PicViewHolder holder;
            if (view == null) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_image_del, null);
                holder = new PicViewHolder();
                holder.image = (ImageView) view.findViewById(R.id.imageView);
                holder.deleteButton = (ImageView) view.findViewById(R.id.ibtn_del);
                holder.image.getLayoutParams();
                // Measured once, on the first inflation, from the category grid rather than this
                // grid.
                if (picSize == 0)
                    picSize = categoryGrid.getWidth() / 4;
                view.setTag(holder);
            } else {
                holder = (PicViewHolder) view.getTag();
            }
            if (i == picPaths.size()) {
                holder.image.setImageResource(R.drawable.ic_add_pic);
                holder.deleteButton.setVisibility(View.GONE);
            } else {
                holder.image.setImageBitmap(ImageUtil.decodeBitmap(picPaths.get(i), picSize, picSize));
                holder.image.setBackgroundResource(R.drawable.btn_bg_white_gray_stroke);
                holder.deleteButton.setVisibility(View.VISIBLE);
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removePic(i);
                    }
                });
            }
            return view;
        }

        class PicViewHolder {
            public ImageView image;
            public ImageView deleteButton;
        }
    }
    //endregion
}
