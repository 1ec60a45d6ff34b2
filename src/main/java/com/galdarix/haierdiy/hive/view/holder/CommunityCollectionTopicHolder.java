/*
 * Shows one collected topic as a list row, with a swipe layout, an edit-mode checkbox and a delete
 * button. bind stores the card and refreshes the text, the checkbox and the touch behaviour. The
 * click handlers then read that stored card, so bind must run before any click. Swipe open or
 * close, delete requests and selection changes are each posted as a BusEvent tagged with
 * CollectionTopicFragment.class. A tap on the row opens the topic detail screen for the card's
 * tid.
 */
package com.galdarix.haierdiy.hive.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.hive.R;
import com.galdarix.haierdiy.hive.api.DesignCenterApi;
import com.galdarix.haierdiy.hive.data.model.Cards;
import com.galdarix.haierdiy.hive.ui.community.CollectionTopicFragment;

public class CommunityCollectionTopicHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.check_box) CheckBox checkBox;
    @BindView(R.id.btn_delete) Button btnDelete;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_time) TextView tvTime;
    @BindView(R.id.rl_root) RelativeLayout rlRoot;
    @BindView(R.id.scrollview_layout) ScrollViewLayout scrollViewLayout;

    private Cards card;

    public CommunityCollectionTopicHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collection_topic_view, parent, false));
        ButterKnife.bind(this, itemView);
        // Open and close post the same kind of event carrying only the layout. The event itself
        // does not say which of the two happened.
        scrollViewLayout.setOnLayoutListener(new ScrollViewLayout.OnLayoutListener() {
            @Override public void onClose(ScrollViewLayout layout) {
                BusEvent<ScrollViewLayout> event = new BusEvent<>(layout, CollectionTopicFragment.class);
                EventBus.getInstance().post(event);
            }

            @Override public void onOpen(ScrollViewLayout layout) {
                BusEvent<ScrollViewLayout> event = new BusEvent<>(layout, CollectionTopicFragment.class);
                EventBus.getInstance().post(event);
            }
        });
    }

    public void bind(Cards card, boolean edit) {
        this.card = card;
        tvName.setText(card.getSubject());
        tvTime.setText(DateUtils.formatDateTime(card.getDateLine()));
        checkBox.setVisibility(edit ? View.VISIBLE : View.GONE);
        checkBox.setChecked(card.isSelected());
        // A new listener replaces the old one on every bind, which matters because holders are
        // recycled. In edit mode it returns true, so touches on the swipe layout stop at the
        // listener before the layout's own onTouchEvent sees them. Outside edit mode they pass
        // through.
        scrollViewLayout.setOnTouchListener(TouchFlagListener.create(edit));
    }

    @OnClick(R.id.btn_delete) void btnDeleteClicked() {
        // Carries the topic id together with the row's adapter position. getAdapterPosition() can
        // be RecyclerView.NO_POSITION (-1) while an adapter update for this holder is pending.
        BusEvent<CollectionTopicFragment.CurrentItemData> event = new BusEvent<>(
                new CollectionTopicFragment.CurrentItemData(card.getTid(), getAdapterPosition()),
                CollectionTopicFragment.class);
        EventBus.getInstance().post(event);
    }

    @OnClick(R.id.check_box) void checkBoxClicked() {
        // The checkbox is set to the inverse of the card's old flag, and then the card is flipped,
        // so both end with the same new value. For example, an unselected card (false) becomes
        // checked true and selected true, and the event posts true.
        checkBox.setChecked(!card.isSelected());
        card.setSelected(!card.isSelected());
        BusEvent<Boolean> event = new BusEvent<>(card.isSelected(), CollectionTopicFragment.class);
        EventBus.getInstance().post(event);
    }

    @OnClick(R.id.rl_root) void rlRootClicked() {
        Context context = itemView.getContext();
        DesignCenterApi.getInstance().getCosmoTopic().toTopicDetailActivity(context, card.getTid());
    }
}
