/*
 * Builds a thread-detail screen for a RecyclerView. A header section holds, in order, a title row,
 * an HTML body in a WebView, a useful/thanks row, one poll row per vote and a reply-count row. The
 * thread's comments follow from an inner expandable adapter, which the expandable item manager
 * wraps and which is set as the wrapped body. Header rows all read shared state from the thread
 * item, the channel detail and the vote list, and user actions in any row go to one
 * CommentActionListener. Callers change that state through methods such as addReply and
 * updateVotes, which also notify the header adapter so the affected rows redraw.
 */
package com.calbedor.trscosmosdk.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.h6ah4i.android.widget.advrecyclerview.adapter.ItemViewTypeComposer;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.headerfooter.AbstractHeaderFooterWrapperAdapter;
import com.h6ah4i.android.widget.advrecyclerview.utils.RecyclerViewAdapterUtils;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;
import com.calbedor.trscosmosdk.R;
import com.calbedor.trscosmosdk.component.ImageLoadComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class CommentAdapter
        extends AbstractHeaderFooterWrapperAdapter
        implements com.calbedor.trscosmosdk.ui.adapter.CommentExpandableAdapter.OnCommentClickListener {
    private Context context;
    private LayoutInflater inflater;
    private ImageLoadComponent imageLoader;
    private RecyclerViewExpandableItemManager expandManager;
    private CommentExpandableAdapter commentAdapter;
    /**
     * Weak handle to the reply-count view of the most recently created title row, so
     * refreshRepliesCount can update the visible counter without keeping a detached view alive.
     */
    private WeakReference<TextView> titleRepliesRef;
    private WeakReference<TextView> bottomRepliesRef;
    private String baseUrl;
    private com.calbedor.trscosmosdk.data.dto.ThreadItem threadItem;
    private com.calbedor.trscosmosdk.data.dto.ChannelDetail channelDetail;

    private CommentActionListener listener;
    /**
     * Never null after construction; vote i is shown at header position 3 + i.
     */
    private List<com.calbedor.trscosmosdk.data.dto.Vote> votes;

    /**
     * Ordinals serve both as header view types and as the ids of the non-vote header rows.
     */
    private enum ViewType {
        TITLE,
        DETAIL,
        ZAN,
        VOTE,
        REPLY
    }

    public CommentAdapter(Context context,
                          LayoutInflater inflater,
                          ImageLoadComponent imageLoader,
                          com.calbedor.trscosmosdk.data.dto.ChannelDetail channelDetail,
                          List<com.calbedor.trscosmosdk.data.dto.Vote> votes,
                          RecyclerViewExpandableItemManager expandManager,
                          String baseUrl) {
        // Stable ids let the RecyclerView match header rows across the remove and insert
        // notifications of updateVotes; getHeaderItemId supplies them.
        setHasStableIds(true);
        this.commentAdapter = new CommentExpandableAdapter(context, inflater, imageLoader, expandManager);
        // Comment taps in the inner adapter come back to onCommentClick here and are passed on to
        // the listener.
        this.commentAdapter.setListener(this);
        this.setAdapter(expandManager.createWrappedAdapter(this.commentAdapter));
        this.context = context;
        this.inflater = inflater;
        this.imageLoader = imageLoader;
        this.channelDetail = channelDetail;
        this.votes = votes == null ? new ArrayList<>() : votes;
        this.expandManager = expandManager;
        // channelDetail must be non-null. The thread item it holds is shared by the title, body
        // and reply rows and is updated by addReply.
        this.threadItem = channelDetail.getThread();
        this.baseUrl = baseUrl;
    }

    @Override
    public int getHeaderItemCount() {
        // Three fixed rows, one row per vote and the reply-count row: with two votes the header
        // has 6 rows, with none it has 4.
        return 4 + votes.size();
    }

    @Override
    public int getFooterItemCount() {
        return 0;
    }

    /**
     * Maps a header position to a row kind. With two votes, position 0 is the title, 1 the detail,
     * 2 the zan row, 3 and 4 are votes and 5 is the reply row; with no votes, position 3 is the
     * reply row.
     */
    @Override
    public int getHeaderItemViewType(int position) {
        if (position == 0)
            return ViewType.TITLE.ordinal();
        if (position == 1)
            return ViewType.DETAIL.ordinal();
        if (position == 2)
            return ViewType.ZAN.ordinal();
        if (votes.isEmpty())
            return ViewType.REPLY.ordinal();
        if (position > 2 && position <= 2 + votes.size())
            return ViewType.VOTE.ordinal();
        return ViewType.REPLY.ordinal();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public long getHeaderItemId(int position) {
        // Stable and unique, as setHasStableIds asks: the header's type, or past the types a vote's survey id.
        int type = getHeaderItemViewType(position);
        // With five view types, a vote whose survey id is 7 gets id 12, which stays clear of the
        // fixed rows' ids 0 to 4 as long as survey ids are not negative.
        return type == ViewType.VOTE.ordinal() ? ViewType.values().length + votes.get(position - 3).getSurveyId() : type;
    }

    /**
     * Finds the row containing v and converts its position in the RecyclerView's outermost adapter
     * into this adapter's own position, so header indexes line up with votes. NO_POSITION is
     * returned unchanged.
     */
    private int positionOf(View v) {
        RecyclerView recyclerView = RecyclerViewAdapterUtils.getParentRecyclerView(v);
        RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(v);
        int position = viewHolder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            position = WrapperAdapterUtils.unwrapPosition(recyclerView.getAdapter(), this, position);
        }
        return position;
    }

    /**
     * Returns the holder of whichever row contains v, so the refresh methods can take any view
     * from a row, such as the clicked button.
     */
    private RecyclerView.ViewHolder holderOf(View v) {
        RecyclerView recyclerView = RecyclerViewAdapterUtils.getParentRecyclerView(v);
        return recyclerView.findContainingViewHolder(v);
    }

    /**
     * Delegates to the inner comment adapter and returns its result unchanged.
     */
    public int appendPage(com.calbedor.trscosmosdk.data.dto.PagedList<com.calbedor.trscosmosdk.data.dto.Comment2> page, boolean refresh) {
        return commentAdapter.appendPage(page, refresh);
    }

    public boolean hasMore() {
        return commentAdapter.hasMore();
    }

    public int getTotal() {
        return commentAdapter.getTotal();
    }

    /**
     * Rebinds only when v sits in a title row; a view from any other row kind is ignored.
     */
    public void refreshTitle(View v) {
        RecyclerView.ViewHolder holder = holderOf(v);
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).bind();
        }
    }

    /**
     * Rebinds only when v sits in the useful/thanks row.
     */
    public void refreshZan(View v) {
        RecyclerView.ViewHolder holder = holderOf(v);
        if (holder instanceof ZanHolder) {
            ((ZanHolder) holder).bind();
        }
    }

    /**
     * Rebinds the poll row containing v with the given vote, for example after a submit; other
     * rows are ignored.
     */
    public void refreshVote(View v, com.calbedor.trscosmosdk.data.dto.Vote vote) {
        RecyclerView.ViewHolder holder = holderOf(v);
        if (holder instanceof VoteHolder) {
            ((VoteHolder) holder).bind(vote);
        }
    }

    /**
     * Puts the new comment at the top of the comment list, then raises the thread's reply count by
     * one so both the reply-count row and the title's counter show the new total.
     */
    public void addReply(com.calbedor.trscosmosdk.data.dto.Comment2 comment) {
        commentAdapter.prependComment(comment);
        threadItem.setReplyCount(threadItem.getReplyCount() + 1);
        refreshRepliesCount();
    }

    /**
     * Forwards to the inner adapter's addReply and leaves the thread's reply count unchanged.
     */
    public void insertReply(int position, com.calbedor.trscosmosdk.data.dto.Comment2 reply) {
        commentAdapter.addReply(position, reply);
    }

    /**
     * A null list is ignored. Old vote rows from position 3 on are announced as removed and the
     * new ones as inserted, so the reply row after them shifts. The old count must be read before
     * the field is replaced.
     */
    public void updateVotes(List<com.calbedor.trscosmosdk.data.dto.Vote> votes) {
        if (votes != null) {
            int oldCount = this.votes.size();
            this.votes = votes;
            getHeaderAdapter().notifyItemRangeRemoved(3, oldCount);
            getHeaderAdapter().notifyItemRangeInserted(3, votes.size());
        }
    }

    public void setListener(CommentActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderItemViewHolder(ViewGroup parent, int viewType) {
        // Any view type that is not one of the first four ordinals gets a reply-count row.
        return viewType == ViewType.TITLE.ordinal() ?
                new TitleHolder(inflater.inflate(R.layout.header_thread_title, parent, false)) :
                viewType == ViewType.DETAIL.ordinal() ?
                        new ContentHolder(inflater.inflate(R.layout.header_thread_detail, parent, false)) :
                        viewType == ViewType.ZAN.ordinal() ?
                                new ZanHolder(inflater.inflate(R.layout.header_thread_zan, parent, false)) :
                                viewType == ViewType.VOTE.ordinal() ?
                                        new VoteHolder(inflater.inflate(R.layout.header_vote_detail, parent, false)) :
                                        new RepliesHolder(inflater.inflate(R.layout.header_thread_reply, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterItemViewHolder(ViewGroup parent, int viewType) {
        return createDetailHolder(parent, viewType);
    }

    @Override
    public void onBindHeaderItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The wrapper packs extra bits into view types; extracting the wrapped part recovers the
        // ViewType ordinal chosen by getHeaderItemViewType.
        final int viewType = ItemViewTypeComposer.extractWrappedViewTypePart(holder.getItemViewType());
        if (viewType == ViewType.TITLE.ordinal())
            ((TitleHolder) holder).bind();
        if (viewType == ViewType.DETAIL.ordinal())
            ((ContentHolder) holder).loadContent();
        if (viewType == ViewType.ZAN.ordinal())
            ((ZanHolder) holder).bind();
        if (viewType == ViewType.VOTE.ordinal())
            ((VoteHolder) holder).bind(votes.get(position - 3));
        if (viewType == ViewType.REPLY.ordinal())
            ((RepliesHolder) holder).bind();
    }

    public void bindDetailHolder(DetailHolder holder, int position) {
    }

    @Override
    public void onBindFooterItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final DetailHolder detailHolder = (DetailHolder) holder;
        bindDetailHolder(detailHolder, position);
    }

    public DetailHolder createDetailHolder(ViewGroup parent, int viewType) {
        return new DetailHolder(inflater.inflate(R.layout.header_thread_detail, parent, false));
    }

    @Override
    public void onCommentClick(int position, com.calbedor.trscosmosdk.data.dto.Comment2 comment) {
        if (listener != null)
            listener.onCommentClick(position, comment);
    }

    public class DetailHolder extends RecyclerView.ViewHolder {
        public DetailHolder(View view) {
            super(view);
        }
    }

    /**
     * Title row: message, view, zan and reply counters, author, and the collect button.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {
        TextView messageView;
        TextView viewCountView;
        TextView zanCountView;
        TextView repliesCountView;
        Button collectButton;
        ImageView authorAvatar;
        TextView authorNameView;

        public TitleHolder(View itemView) {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.message);
            viewCountView = (TextView) itemView.findViewById(R.id.views);
            zanCountView = (TextView) itemView.findViewById(R.id.zans);
            repliesCountView = (TextView) itemView.findViewById(R.id.replies);
            collectButton = (Button) itemView.findViewById(R.id.collect);
            authorAvatar = (ImageView) itemView.findViewById(R.id.author_avatar);
            authorNameView = (TextView) itemView.findViewById(R.id.author_name);
            // A collect tap reports the thread id. The button's state comes from channelDetail in
            // bind, for example when refreshTitle runs.
            collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onCollectClick(v, threadItem.getId());
                }
            });
            // Each new title row replaces the handle, so refreshRepliesCount reaches the most
            // recently created one.
            titleRepliesRef = new WeakReference<TextView>(repliesCountView);
        }

        public void bind() {
            messageView.setText(threadItem.getMessage());
            viewCountView.setText(Integer.toString(threadItem.getViewCount()));
            zanCountView.setText(Integer.toString(threadItem.getZanCount()));
            repliesCountView.setText(Integer.toString(threadItem.getReplyCount()));
            imageLoader.load(context, threadItem.getAuthorAvatar(), null, authorAvatar);
            authorNameView.setText(threadItem.getAuthorName());
            boolean collected = channelDetail.isCollected();
            // Once collected, the button is disabled and relabelled, so this row cannot request
            // collecting again.
            collectButton.setEnabled(!collected);
            collectButton.setText(collected ? R.string.label_collected : R.string.action_collect);
        }
    }

    /**
     * Reply-count row; its text is a string resource formatted with the thread's reply count.
     */
    public class RepliesHolder extends RecyclerView.ViewHolder {
        TextView repliesView;
        public RepliesHolder(View view) {
            super(view);
            repliesView = (TextView) view.findViewById(R.id.bottom_replies);
            bottomRepliesRef = new WeakReference<TextView>(repliesView);
        }

        public void bind() {
            repliesView.setText(context.getString(R.string.label_replies_number, threadItem.getReplyCount()));
        }
    }

    public class ZanHolder extends RecyclerView.ViewHolder {
        ImageButton usefulButton;
        TextView thanksView;
        public ZanHolder(View view) {
            super(view);
            usefulButton = (ImageButton) view.findViewById(R.id.useful);
            thanksView = (TextView) view.findViewById(R.id.thanks);
            usefulButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener)
                        listener.onUsefulClick(v, threadItem.getId());
                }
            });
        }

        /**
         * Exactly one of the two views is visible: the thanks text once the thread is marked
         * useful, otherwise the button. INVISIBLE keeps the row's layout the same in both states.
         */
        public void bind() {
            boolean useful = channelDetail.isUsefuled();
            thanksView.setVisibility(useful ? View.VISIBLE : View.INVISIBLE);
            usefulButton.setVisibility(useful ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public class VoteHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        PieChart chart;
        RadioGroup optionGroup;
        Button submitButton;
        ViewGroup legendContainer;

        public VoteHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.vote_title);
            chart = (PieChart) view.findViewById(R.id.piechart);
            optionGroup = (RadioGroup) view.findViewById(R.id.radio_group);
            submitButton = (Button) view.findViewById(R.id.submit);
            legendContainer = (ViewGroup) view.findViewById(R.id.legend_container);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The vote is looked up at click time rather than captured at bind,
                        // because recycling can rebind this holder to another vote.
                        int position = positionOf(submitButton);
                        com.calbedor.trscosmosdk.data.dto.Vote vote = votes.get(position - 3);
                        // The checked radio's id is the option id that bindOptions cast to int;
                        // RadioGroup reports -1 when nothing is checked.
                        listener.onVoteSubmit(submitButton, vote, optionGroup.getCheckedRadioButtonId());
                    }
                }
            });
            setupChart();
            // Built once per holder and reused by every bindChart call.
            colors = buildColors();
        }

        private List<Integer> buildColors() {
            ArrayList<Integer> colors = new ArrayList<>();
            // Several palettes are concatenated. Pie slice i and the legend label of the i-th
            // option that has voters both take colors[i].
            colors.addAll(ColorTemplate.createColors(itemView.getResources(), new int[] {
            }));
            for (int c : ColorTemplate.VORDIPLOM_COLORS) colors.add(c);
            for (int c : ColorTemplate.JOYFUL_COLORS) colors.add(c);
            for (int c : ColorTemplate.COLORFUL_COLORS) colors.add(c);
            for (int c : ColorTemplate.LIBERTY_COLORS) colors.add(c);
            for (int c : ColorTemplate.PASTEL_COLORS) colors.add(c);
            return colors;
        }

        private void setupChart() {
            // Zero hole and transparent-circle radii draw a solid pie. The built-in legend is off
            // because bindChart builds its own labels in legendContainer.
            chart.setHoleRadius(0);
            chart.setTransparentCircleRadius(0);
            chart.getDescription().setEnabled(false);
            Legend legend = chart.getLegend();
            legend.setEnabled(false);
            legend.setDrawInside(true);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            chart.animateXY(100, 100);
            chart.setDrawEntryLabels(false); //HIDE labels
            chart.setUsePercentValues(true);
            chart.setRotationEnabled(false);   // 是否可以旋转图表
            chart.setHighlightPerTapEnabled(false); //点击后效果，false 去掉
        }

        /**
         * Builds one legend line: a 30 by 30 pixel square in the slice color, to the left of
         * single-line option text that ends in an ellipsis when too long.
         */
        private TextView createOptionLabel(int color, String content) {
            AppCompatTextView tv = new AppCompatTextView(context);
            ColorDrawable d = new ColorDrawable(color);
            d.setBounds(0, 0, 30, 30);
            tv.setCompoundDrawables(d, null, null, null);
            tv.setCompoundDrawablePadding(16);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setMaxLines(1);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setText(content);
            tv.setPadding(0, 8, 0, 0);
            tv.setTextColor(android.support.v4.content.ContextCompat.getColor(context, R.color.colorTitle));
            return tv;
        }

        private List<Integer> colors;
        /**
         * Only options with at least one voter become slices, so colors are indexed by slice
         * count, not option index. With voters 3, 0, 5, option 1 gets colors[0] and option 3 gets
         * colors[1], while its label still reads option 3 from i+1. If no option has voters, the
         * chart is hidden.
         */
        public void bindChart(com.calbedor.trscosmosdk.data.dto.Vote vote) {
            // Clears labels left from the previous vote when this holder is recycled.
            legendContainer.removeAllViews();
            List<com.calbedor.trscosmosdk.data.dto.VoteOption> options = vote.getVoteContent();
            List<PieEntry> values = new ArrayList<>(options.size());
            for (int i = 0, end = options.size(); i < end; i++) {
                com.calbedor.trscosmosdk.data.dto.VoteOption option = options.get(i);
                final int voterCount = option.getVoters();
                if (voterCount != 0) {
                    values.add(new PieEntry(voterCount, context.getString(R.string.label_option_index, i+1)));
                    TextView optionView = createOptionLabel(colors.get(values.size() - 1), option.getItemContent().replaceAll("", ""));
                    legendContainer.addView(optionView);
                }
            }
            if (values.isEmpty()) {
                chart.setVisibility(View.GONE);
            }
            else {
                chart.setVisibility(View.VISIBLE);
                PieDataSet dataSet = new PieDataSet(values, "");
                dataSet.setColors(colors);
                dataSet.setValueTextSize(11);
                dataSet.setValueTextColor(Color.WHITE);
                PieData data = new PieData(dataSet);
                // setUsePercentValues turns values into shares of the total, which
                // PercentFormatter shows with a percent sign: 3 and 5 voters show 37.5 and 62.5
                // percent.
                data.setValueFormatter(new PercentFormatter());
                chart.setData(data);
            }
            chart.invalidate();
        }

        /**
         * Rebuilds one radio per option, using the option id as the view id. Options the user
         * already picked stay checked and enabled. Other options are enabled only while the vote
         * is open and nothing has been picked, and the submit button shows under that same
         * condition.
         */
        public void bindOptions(com.calbedor.trscosmosdk.data.dto.Vote vote) {
            optionGroup.removeAllViews();
            List<com.calbedor.trscosmosdk.data.dto.VoteOption> options = vote.getVoteContent();
            Set<Long> selected = vote.getSelectedOptionIds();
            for (com.calbedor.trscosmosdk.data.dto.VoteOption o : options) {
                RadioButton optionView = (RadioButton) inflater.inflate(R.layout.radio_vote, optionGroup, false);
                optionView.setId((int) o.getOptionId());
                optionView.setText(o.getItemContent().replaceAll("", ""));
                if (selected.contains(o.getOptionId())) {
                    optionView.setChecked(true);
                    optionView.setEnabled(true);
                }
                else {
                    optionView.setChecked(false);
                    optionView.setEnabled(!vote.isVoteEnd() && selected.isEmpty());
                }
                optionGroup.addView(optionView);
            }
            if (selected.isEmpty() && !vote.isVoteEnd()) {
                submitButton.setVisibility(View.VISIBLE);
            }
            else {
                submitButton.setVisibility(View.GONE);
            }
        }

        public void bind(com.calbedor.trscosmosdk.data.dto.Vote vote) {
            titleView.setText(vote.getTitle());
            bindChart(vote);
            bindOptions(vote);
        }
    }

    /**
     * HTML body row: renders the thread content in a WebView and resizes its container to the page
     * height that the page reports through JavaScript.
     */
    public class ContentHolder extends RecyclerView.ViewHolder implements Runnable {
        WebView webView;
        RelativeLayout container;

        public ContentHolder(View view) {
            super(view);
            webView = (WebView) view.findViewById(R.id.webview);
            container = (RelativeLayout) view.findViewById(R.id.webview_container);
            setupWebView();
        }

        private void setupWebView() {
            webView.setHorizontalScrollBarEnabled(false);
            WebSettings webSettings = webView.getSettings();
            // JavaScript is needed for the MyApp.resize bridge calls below.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Marks the page as done so the polling in run stops, then asks the page for
                    // its body height.
                    loaded = true;
                    webView.loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)");
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // A URL of the form baseUrl + "/http..." has that prefix removed, leaving the
                    // part that starts with http.
                    if (url.startsWith(baseUrl + "/http")) {
                        url = url.replace(baseUrl + "/", "");
                    }
                    if (listener != null)
                        listener.onLinkClick(url);
                    // Returning true keeps the WebView from navigating on its own; the listener,
                    // if one is set, gets the link instead.
                    return true;
                }
            });
            // Exposes resize to page scripts under the name MyApp.
            webView.addJavascriptInterface(this, "MyApp");
        }

        private boolean loaded = false;
        /**
         * Milliseconds until the next resize poll; run doubles it each time it reschedules.
         */
        private int delay = 5000;

        public String wrapHtml(String html) {
            return "<head><meta name=\"viewport\" content=\"width=device-width, user-scalable=yes\" /><style>img{max-width:100%;height:auto;width:100% !important;};</style></head><body style='word-wrap:break-word;'>"
                    + html + "</body></html>";
        }

        /**
         * Loads the wrapped HTML relative to baseUrl and schedules run as a fallback height poll
         * in case onPageFinished has not yet fired.
         */
        public void loadContent() {
            String css = "<style>img{display: inline; height: auto; width: width:100%% !important; max-width: 100% !important;}</style>"
                    + threadItem.getContentHtml();
            webView.loadDataWithBaseURL(baseUrl, wrapHtml(threadItem.getContentHtml()), "text/html", "UTF-8", "");
            webView.postDelayed(this, delay);
        }

        /**
         * Page JavaScript calls this off the main thread, so the layout change is posted to the
         * main looper. The CSS height is scaled by screen density plus 50 pixels: a height of 400
         * at density 2 gives 850 pixels, and the container is set to the full screen width.
         */
        @JavascriptInterface
        public void resize(final float height) {
            final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    int webviewHeight = (int) (height * metrics.density);
                    webviewHeight += 50;   // add some pixels
                    container.setLayoutParams(new LinearLayout.LayoutParams(metrics.widthPixels, webviewHeight));
                }
            });
        }

        @Override
        public void run() {
            if (!loaded) {
                webView.loadUrl("javascript:MyApp.resize(document.body.getBoundingClientRect().height)");
                webView.postDelayed(this, delay *= 2);   // double delay.
            }
            else {
                webView.removeCallbacks(this);
            }
        }
    }

    /**
     * The reply row sits right after the votes, at votes.size() + 3, and is rebound through
     * notifyItemChanged. The title count is written straight into its view if that view is still
     * alive.
     */
    public void refreshRepliesCount() {
        getHeaderAdapter().notifyItemChanged(votes.size() + 3);
        TextView view = titleRepliesRef.get();
        if (view != null) {
            view.setText(Long.toString(threadItem.getReplyCount()));
        }
    }

    /**
     * Receives every user action from the header rows, plus comment clicks passed on from the
     * inner adapter.
     */
    public interface CommentActionListener
            extends CommentExpandableAdapter.OnCommentClickListener {
        void onUsefulClick(View view, long threadId);
        void onCollectClick(View view, long threadId);
        void onVoteSubmit(View v, com.calbedor.trscosmosdk.data.dto.Vote vote, long optionId);
        void onLinkClick(String url);
    }
}
