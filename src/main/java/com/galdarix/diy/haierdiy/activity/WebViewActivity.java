/*
 * Hosts a WebFragment that shows either a plain URL or the detail page of one item passed in the
 * intent. For item pages it also shows a bottom action bar (favor, reply, share, buy or like), and
 * the integer type picks which bar to use. onCreate reads the intent extras, resolves the item id
 * through getTargetId, and hands the fragment either type plus id or the url. initTypeViews then
 * inflates the matching bar and fills it through updateBottomState. Clicks go through onClick to
 * handlers that ask for login, call the API classes with callbacks built from this activity and
 * the item, or pass the action to the fragment.
 */
package com.galdarix.diy.haierdiy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdarix.diy.haierdiy.R;
import com.galdarix.diy.haierdiy.api.CastApi;
import com.galdarix.diy.haierdiy.api.CreationistApi;
import com.galdarix.diy.haierdiy.api.GoodApi;
import com.galdarix.diy.haierdiy.fragment.WebFragment;
import com.galdarix.diy.haierdiy.base.BaseActivity;
import com.galdarix.diy.haierdiy.util.DateUtils;
import com.galdarix.diy.haierdiy.util.HtmlUtils;
import com.galdarix.diy.haierdiy.util.NumberUtils;
import com.galdarix.diy.haierdiy.util.ShareUtils;
import com.galdarix.diy.haierdiy.model.Creationist;
import com.galdarix.diy.haierdiy.model.CrowdCast;
import com.galdarix.diy.haierdiy.model.Good;
import com.umeng.socialize.UMShareAPI;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private String url = "";
    // 1 and 2: goods, 3: crowd cast, 4: creationist, 0: plain page
    private int type = 0;
    private WebFragment fragment;
    /**
     * Item read from the "object" extra and shared by every handler. The item-specific branches
     * run only when its class matches type (Good for 1 and 2, CrowdCast for 3, Creationist for 4);
     * otherwise they are skipped without error.
     */
    Parcelable target;
    /**
     * Fixed title from the intent; when it is non-empty, setTitle ignores titles reported by the
     * page.
     */
    private String title;

    private LinearLayout bottomLayout;
    protected TextView titleView;
    protected ImageButton backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        initTitleBar();
        bottomLayout = ((LinearLayout) findViewById(R.id.ll_bottom));
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        type = getIntent().getIntExtra("type", 0);
        target = getIntent().getParcelableExtra("object");
        // The "hide" extra hides the whole inherited toolbar, so the title, back and close buttons
        // disappear with it.
        if (getIntent().getBooleanExtra("hide", false)) {
            toolbar.setVisibility(View.GONE);
        }

        fragment = new WebFragment();
        Bundle args = new Bundle();
        // getTargetId returns 0 for a null target and -1 for a target of the wrong class. For
        // example, type 3 with a Good gives -1, so the fragment falls back to url; type 3 with no
        // target gives 0, so the fragment gets type 3 and id 0.
        int id = getTargetId(target);
        if (type != 0 && id >= 0) {
            args.putInt("type", type);
            args.putInt("id", id);
        } else {
            args.putString("url", url);
        }
        // Must run after bottomLayout and type are read above, since it toggles that layout and
        // switches on type.
        initTypeViews();

        fragment.setArguments(args);
        replaceFragment(fragment, R.id.container);
    }

    /**
     * Adds the back/close title layout to the toolbar and wires both buttons to onClick. Without a
     * toolbar nothing is inflated, and titleView and backButton stay null.
     */
    private void initTitleBar() {
        if (toolbar != null) {
            toolbar.setContentInsetsAbsolute(0, 0);
            getLayoutInflater().inflate(R.layout.layout_title_back_ibtn_toolbar, toolbar);
            setToolbar(toolbar);
            titleView = (TextView) findViewById(R.id.tv_title);
            backButton = (ImageButton) findViewById(R.id.ibtn_left);
            ImageButton rightBtn = (ImageButton) findViewById(R.id.ibtn_right);
            rightBtn.setImageResource(R.drawable.ic_close);
            rightBtn.setOnClickListener(this);
            backButton.setOnClickListener(this);
        }
    }

    ImageView favorIcon;
    ImageView likeIcon;
    private TextView favorCountView;
    private TextView replyCountView;
    private Button buyButton;
    private TextView likeCountView;

    /**
     * Refreshes the bar's icons and counts from target, using only the views the matching
     * initTypeViews case assigned. A collect flag of 0 shows the empty star, and any other value
     * shows the filled one.
     */
    final void updateBottomState() {
        switch (type) {
            case 1:
            case 2:
                if (target != null && target instanceof Good) {
                    Good good1 = (Good) target;
                    if (good1.getCollectFlg() == 0) {
                        favorIcon.setImageResource(R.drawable.ic_star_empty);
                    } else {
                        favorIcon.setImageResource(R.drawable.ic_star_fill);
                    }
                    favorCountView.setText(String.valueOf(good1.getCollectCount()));
                    replyCountView.setText(NumberUtils.format(good1.getTalkCount()));
                    // Only type 2 carries a wish end time. It is multiplied by 1000 to compare
                    // with the millisecond clock; for example, 1700000000 becomes 1700000000000
                    // ms. When DateUtils.compare reports a negative result, buying is disabled and
                    // greyed out.
                    if (type == 2) {
                        if (DateUtils.compare(good1.getWishEndTime() * 1000L, System.currentTimeMillis()) < 0) {
                            buyButton.setEnabled(false);
                            buyButton.setText(getString(R.string.can_not_buy));
                            buyButton.setTextColor(getResources().getColor(R.color.common_text_hint));
                            buyButton.setBackgroundColor(getResources().getColor(R.color.common_border));
                        }
                    }
                }
                break;
            case 3:
                if (target != null && target instanceof CrowdCast) {
                    CrowdCast crowdCast = (CrowdCast) target;
                    if (crowdCast.getCollectFlg() == 0) {
                        favorIcon.setImageResource(R.drawable.ic_star_empty);
                    } else {
                        favorIcon.setImageResource(R.drawable.ic_star_fill);
                    }
                }
                break;
            case 4:
                if (target != null && target instanceof Creationist) {
                    Creationist creationist = (Creationist) target;
                    if (creationist.getLikeFlg()) {
                        likeIcon.setImageResource(R.drawable.ic_like_fill);
                    } else {
                        likeIcon.setImageResource(R.drawable.ic_like);
                    }
                    if (creationist.getCollectFlg() == 0) {
                        favorIcon.setImageResource(R.drawable.ic_star_empty);
                    } else {
                        favorIcon.setImageResource(R.drawable.ic_star_fill);
                    }
                }
                break;
        }
    }

    private void initTypeViews() {
        // Any positive type shows the bar, but only types 1 to 4 inflate content into it.
        bottomLayout.setVisibility(type > 0 ? View.VISIBLE : View.GONE);
        switch (type) {
            case 1:
            case 2:
                ((ViewStub) findViewById(R.id.vs_good)).inflate();
                favorIcon = (ImageView) findViewById(R.id.ibtn_favor);
                findViewById(R.id.rl_favor).setOnClickListener(this);
                favorCountView = (TextView) findViewById(R.id.tv_favor_num);
                replyCountView = (TextView) findViewById(R.id.tv_reply_num);
                buyButton = (Button) findViewById(R.id.btn_buy);
                findViewById(R.id.rl_reply).setOnClickListener(this);
                findViewById(R.id.ibtn_share).setOnClickListener(this);
                findViewById(R.id.btn_buy).setOnClickListener(this);
                updateBottomState();
                break;
            case 3:
                ((ViewStub) findViewById(R.id.vs_cast)).inflate();
                // For type 3 only favorIcon is kept, which matches updateBottomState touching only
                // the star for CrowdCast.
                favorIcon = (ImageView) findViewById(R.id.ibtn_favor);
                findViewById(R.id.rl_favor).setOnClickListener(this);
                findViewById(R.id.rl_reply).setOnClickListener(this);
                findViewById(R.id.ibtn_share).setOnClickListener(this);
                findViewById(R.id.btn_buy).setOnClickListener(this);
                updateBottomState();
                break;
            case 4:
                ((ViewStub) findViewById(R.id.vs_creationist)).inflate();
                favorIcon = (ImageView) findViewById(R.id.ibtn_favor);
                findViewById(R.id.rl_favor).setOnClickListener(this);
                favorCountView = (TextView) findViewById(R.id.tv_favor_num);
                replyCountView = (TextView) findViewById(R.id.tv_like_num);
                likeCountView = (TextView) findViewById(R.id.tv_like_num);
                likeIcon = (ImageView) findViewById(R.id.ibtn_like);
                findViewById(R.id.rl_like).setOnClickListener(this);
                findViewById(R.id.rl_reply).setOnClickListener(this);
                findViewById(R.id.ibtn_share).setOnClickListener(this);
                updateBottomState();
                break;
        }
    }

    /**
     * Reads the id field that fits type. The result -1 tells onCreate to load url instead of an
     * item page.
     */
    private int getTargetId(Parcelable target) {
        int id = -1;
        if (target == null) {
            id = 0;
        } else if ((type == 1 || type == 2) && target instanceof Good) {
            id = ((Good) target).getGoodsId();
        } else if (type == 3 && target instanceof CrowdCast) {
            id = ((CrowdCast) target).getId();
        } else if (type == 4 && target instanceof Creationist) {
            id = ((Creationist) target).getId();
        }
        return id;
    }

    public void setBottomVisible(boolean visible) {
        bottomLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUserVisible(boolean visible) {
        // The call is forwarded only once the fragment reports it is ready; before that, the
        // request is dropped.
        if (fragment.isReady()) {
            fragment.setTitleVisible(visible);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        // The intent title wins whenever it was given; otherwise the title passed in, such as one
        // from the page, is shown.
        if (TextUtils.isEmpty(this.title)) {
            titleView.setText(title);
        } else {
            titleView.setText(this.title);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance to consume back, for example to step back inside the
        // page. Only when it declines is target returned as the "data" result with RESULT_OK.
        if (fragment != null && fragment.isReady()) {
            if (fragment.handleBack()) {
                return;
            }
        }
        Intent i = new Intent();
        i.putExtra("data", target);
        setResult(Activity.RESULT_OK, i);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The left button goes through the fragment-aware back handling. The right close
            // button finishes at once, skipping the fragment and the result intent.
            case R.id.ibtn_left:
                onBackPressed();
                break;
            case R.id.ibtn_right:
                finish();
                break;
            case R.id.ibtn_share:
                onShareClick();
                break;
            case R.id.rl_favor:
                onFavorClick(type);
                break;
            case R.id.rl_reply:
                onReplyClick(type);
                break;
            case R.id.btn_buy:
                onBuyClick();
                break;
            case R.id.rl_like:
                onLikeClick();
                break;
        }
    }

    /**
     * Only type 4 items can be liked; for other types a logged-in click does nothing.
     */
    private void onLikeClick() {
        if (!isLoggedIn()) {
            showLogin();
            return;
        }
        switch (type) {
            case 4:
                if (target != null && target instanceof Creationist) {
                    Creationist creationist = (Creationist) target;
                    CreationistApi.like(creationist.getId(), new CreationistLikeCallback(this, creationist));
                }
                break;
        }
    }

    private void onBuyClick() {
        if (!isLoggedIn()) {
            showLogin();
            return;
        }
        // Crowd casts are bought through CastApi; every other type asks the fragment to run its
        // own buy flow.
        if (type == 3) {
            if (target != null && target instanceof CrowdCast) {
                CastApi.buy(((CrowdCast) target).getId(), new CastBuyCallback(this));
            }
        } else {
            fragment.buy();
        }
    }

    private void onReplyClick(int type) {
        if (!isLoggedIn()) {
            showLogin();
            return;
        }
        // Formats the item's id into a comment page address and opens it with this activity's
        // intent title. The switch uses the type parameter, which onClick fills from the field.
        switch (type) {
            case 1:
            case 2:
                if (target != null && target instanceof Good) {
                    String reply = "http://diy.shop.example/goods/talk/%d";
                    openWebPage(String.format(reply, ((Good) target).getGoodsId()), title);
                }
                break;
            case 3:
                if (target != null && target instanceof CrowdCast) {
                    String reply = "http://diy.shop.example/cast/MComment/%d";
                    openWebPage(String.format(reply, ((CrowdCast) target).getId()), title);
                }
                break;
            case 4:
                if (target != null && target instanceof Creationist) {
                    String reply = "http://diy.shop.example/creationist/ccomment/%d";
                    openWebPage(String.format(reply, ((Creationist) target).getId()), title);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result to the share library first so that share flows started by ShareUtils
        // can finish. Any exception it throws is printed, so super still runs.
        try {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onShareClick() {
        String title = "";
        String desc = "";
        String cover = "";
        // This local type shadows the field and holds the share category: activity types 1 and 2
        // map to 1, type 3 to 2, and type 4 to 3. Type 0 keeps 1 and shares with empty title,
        // description and cover.
        int type = 1;
        switch (this.type) {
            case 1:
            case 2:
                type = 1;
                if (target != null && target instanceof Good) {
                    Good good = (Good) target;
                    title = good.getName();
                    desc = "";
                    cover = good.getCover();
                }
                break;
            case 3:
                type = 2;
                if (target != null && target instanceof CrowdCast) {
                    CrowdCast crowdCast = (CrowdCast) target;
                    title = crowdCast.getTitle();
                    cover = crowdCast.getCover();
                    desc = crowdCast.getDescription();
                }
                break;
            case 4:
                type = 3;
                if (target != null && target instanceof Creationist) {
                    Creationist creationist = (Creationist) target;
                    title = creationist.getTitle();
                    cover = creationist.getCover();
                    // Creationist content is HTML, so it is turned into plain text before it is
                    // used as the share description.
                    desc = HtmlUtils.toPlainText(creationist.getContent());
                }
                break;
        }
        // The shared link comes from the fragment, not from the url extra.
        ShareUtils.share(type, this, title, desc, fragment.getShareUrl(), cover);
    }

    private void onFavorClick(int type) {
        if (!isLoggedIn()) {
            showLogin();
            return;
        }
        switch (type) {
            case 1:
            case 2:
                if (target != null && target instanceof Good) {
                    Good good = (Good) target;
                    // Sends the current collect flag along with the id; the callback receives the
                    // same item object.
                    GoodApi.favor(good.getGoodsId(), good.getCollectFlg(),
                            new GoodFavorCallback(this, good));
                }
                break;
            case 3:
                if (target != null && target instanceof CrowdCast) {
                    CrowdCast crowdCast = (CrowdCast) target;
                    CastApi.favor(crowdCast.getId(), crowdCast.getCollectFlg(),
                            new CastFavorCallback(this, crowdCast));
                }
                break;
            case 4:
                if (target != null && target instanceof Creationist) {
                    Creationist creationist = (Creationist) target;
                    CreationistApi.favor(creationist.getId(), creationist.getCollectFlg(),
                            new CreationistFavorCallback(this, creationist));
                }
                break;
        }
    }
}
