/*
 * Shows one followed designer in a row that swipes sideways to reveal a delete button. bind fills
 * the avatar, name, works count and fans count, and keeps the designer and position for a later
 * delete. Swipe open and close events and delete clicks are all passed to a single
 * OnItemViewClickListener. Neither path checks for null, so the listener must be set before the
 * user can swipe or tap.
 */
package com.galdarix.diy.mall.view.holder;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.mall.R;
import com.galdarix.diy.mall.data.model.Designer;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollViewLayout;

public class AttentionHolder extends RecyclerView.ViewHolder {
    /**
     * Passed to the listener as the state argument: 1 when the swipe layout opens and 2 when it
     * closes.
     */
    public static final int STATE_OPEN = 1;
    public static final int STATE_CLOSE = 2;

    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.riv_picture)
    RoundImageView rivPicture;       //头像
    @BindView(R.id.tv_name)
    TextView tvName;                 //设计师名字
    @BindView(R.id.tv_works)
    TextView tvWorks;                //作品
    @BindView(R.id.tv_fans)
    TextView tvFans;                 //粉丝数
    @BindView(R.id.scrollview_layout)
    ScrollViewLayout scrollViewLayout;   //侧滑布局

    private OnItemViewClickListener listener;
    /**
     * Holds the most recent state reported by the swipe layout; it starts at 0 until the first
     * open or close.
     */
    private int scrollState;
    private Designer designer;
    private int position;

    public AttentionHolder(Context context) {
        // Inflates with no parent, so layout_ attributes on the root of item_attention_view are
        // not applied.
        super(LayoutInflater.from(context).inflate(R.layout.item_attention_view, null));
        ButterKnife.bind(this, itemView);
        scrollViewLayout.setOnLayoutListener(new ScrollViewLayout.OnLayoutListener() {

            @Override
            public void onOpen(ScrollViewLayout scrollViewLayout) {
                scrollState = STATE_OPEN;
                // Forwards the layout itself, which lets the listener close or track whichever row
                // is open.
                listener.onItemScrollOpenOrClose(scrollState, scrollViewLayout);
            }

            @Override
            public void onClose(ScrollViewLayout scrollViewLayout) {
                scrollState = STATE_CLOSE;
                listener.onItemScrollOpenOrClose(scrollState, scrollViewLayout);
            }

        });
    }

    /**
     * The stored position is the one from the most recent bind. If items move without a fresh
     * bind, the delete callback reports that old position.
     */
    public void bind(Designer designer, int position) {
        this.designer = designer;
        this.position = position;
        // The head image path is turned into an absolute URL first, and the default user icon
        // serves both while loading and on failure.
        com.bumptech.glide.Glide.with(itemView.getContext()).load(RegexUtil.toAbsoluteUrl(designer.getHeadImg()))
                .placeholder(R.drawable.ic_default_user)
                .error(R.drawable.ic_default_user)
                .into(rivPicture);
        tvName.setText(designer.getNickname());
        // The counts are passed as strings into the works_num and fans_num format resources.
        tvWorks.setText(itemView.getResources().getString(R.string.works_num, String.valueOf(designer.getProductNum())));
        tvFans.setText(itemView.getResources().getString(R.string.fans_num, String.valueOf(designer.getFansNum())));

    }

    public void setOnItemViewClickListener(OnItemViewClickListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.btn_delete)
    void deleteAttention() {
        // Reports the designer id together with the bound position, so the receiver can remove
        // both the server record and the list row.
        listener.onItemDeleteClicked(designer.getId(), position);
    }

    /**
     * Callbacks for swipe state changes and delete taps coming from every row that shares this
     * listener.
     */
    public interface OnItemViewClickListener {
        void onItemScrollOpenOrClose(int state, ScrollViewLayout scrollViewLayout);

        void onItemDeleteClicked(long designerId, int position);
    }

}
