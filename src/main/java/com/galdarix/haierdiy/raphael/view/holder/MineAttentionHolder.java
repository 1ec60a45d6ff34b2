/*
 * Binds a Designer to a swipeable list row that shows an avatar, a nickname and a joined field
 * list, with an edit mode that shows a selection check box. The constructor inflates the row,
 * binds its views, and forwards every open or close of the ScrollViewLayout to
 * MineAttentionFragment over the EventBus. bind must run before any click handler, because the
 * handlers read the designer it stores. Taps on the delete button and the check box then post
 * events, and a tap on the row opens DesignerActivity.
 */
package com.galdarix.haierdiy.raphael.view.holder;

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
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.diy.view.ScrollViewLayout;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Designer;
import com.galdarix.haierdiy.raphael.utils.ImageLoader;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivity;
import com.galdarix.haierdiy.raphael.ui.personal.MineAttentionFragment;

public class MineAttentionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.ric_designer)
    RoundImageView ricDesigner;
    @BindView(R.id.tv_designer_name)
    TextView tvDesignerName;
    @BindView(R.id.tv_territory)
    TextView tvTerritory;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.scrollview_layout)
    ScrollViewLayout scrollViewLayout;
    @BindView(R.id.check_box)
    CheckBox checkBox;

    //from XML
    private int iconSize;
    private int marginTop;
    private int marginLeft;

    /**
     * Set by bind and read by updateLayout and by every click handler; it stays null until the
     * first bind.
     */
    private Designer designer;

    public MineAttentionHolder(ViewGroup view) {
        super(LayoutInflater.from(view.getContext())
                        .inflate(R.layout.item_mine_attention_view, view, false)
        );
        ButterKnife.bind(this, itemView);

        // Both callbacks post an identical event with the layout itself as payload, so the event
        // carries the same contents whether the row opened or closed.
        scrollViewLayout.setOnLayoutListener(new ScrollViewLayout.OnLayoutListener() {
            @Override
            public void onClose(ScrollViewLayout layout) {
                BusEvent busEvent = new BusEvent(layout, MineAttentionFragment.class);
                EventBus.getInstance().post(busEvent);
            }

            @Override
            public void onOpen(ScrollViewLayout layout) {
                BusEvent busEvent = new BusEvent(layout, MineAttentionFragment.class);
                EventBus.getInstance().post(busEvent);
            }
        });
    }

    /**
     * Sizes the avatar from dimension resources, re-read on every bind, and shows the check box
     * only in edit mode, with its state copied from the designer. It reads designer, so bind must
     * assign that field first.
     */
    private void updateLayout(boolean editing) {

        iconSize = itemView.getResources().getDimensionPixelSize(R.dimen.collection_riv_size_2);
        marginTop = itemView.getResources().getDimensionPixelSize(R.dimen.collection_riv_margin_top_1);

        checkBox.setVisibility(editing? View.VISIBLE : View.GONE);
        checkBox.setChecked(designer.isSelected());
        // The left margin is the only value that depends on the mode: one dimension resource while
        // editing, another otherwise.
        marginLeft = itemView.getResources().getDimensionPixelSize(editing ? R.dimen.collection_riv_margin_left_1 : R.dimen.product_detail_comment_margin_left);

        // The avatar gets a square iconSize by iconSize box, with top and bottom margins both set
        // to marginTop and no right margin.
        RelativeLayout.LayoutParams params =new RelativeLayout.LayoutParams(iconSize,iconSize);
        params.setMargins(marginLeft, marginTop, 0, marginTop);

        ricDesigner.setLayoutParams(params);
    }

    public void bind(Designer item, boolean editing) {
        designer = item;
        updateLayout(editing);
        // while editing, touches are consumed so the row cannot be swiped open
        scrollViewLayout.setOnTouchListener((v, event) -> editing);
        ImageLoader.load(itemView.getContext(), RegexUtil.toAbsoluteUrl(item.getHeadImg()), R.drawable.ic_square_default, ricDesigner);
        tvDesignerName.setText(item.getNickname());
        // Stays null until the first name is read, which lets the loop avoid a leading separator.
        String territoryStr = null;
        // With a null or empty list the text is cleared and bind returns early; the image and name
        // are already set by this point.
        if (item.getFieldList() == null || item.getFieldList().size() == 0){
            tvTerritory.setText("");
            return;
        }
        // Joins the names with two spaces, so names A, B and C give "A  B  C".
        for (int i = 0;i < item.getFieldList().size();i++){
            if (territoryStr == null){
                territoryStr = item.getFieldList().get(i).getName();
            }else{
                territoryStr = territoryStr + "  " + item.getFieldList().get(i).getName();
            }
        }
        // The joined string fills the territory_type format resource.
        tvTerritory.setText(itemView.getResources().getString(R.string.territory_type,territoryStr));

    }

    @OnClick(R.id.btn_delete)
    void btnDeleteClicked(){
        BusEvent busEvent = new BusEvent(String.valueOf(designer.getId()), MineAttentionFragment.class);
        EventBus.getInstance().post(busEvent);
    }

    @OnClick(R.id.check_box)
    void checkBoxClicked(){
        checkBox.setChecked(!designer.isSelected());
        designer.setSelected(!designer.isSelected());
        BusEvent busEvent = new BusEvent(designer.isSelected(), MineAttentionFragment.class);
        EventBus.getInstance().post(busEvent);
    }

    @OnClick(R.id.rl_root)
    void rlRootClicked(){
        // Opens DesignerActivity for the bound designer's id, using the row's context.
        final Context context = itemView.getContext();
        context.startActivity(DesignerActivity.newIntent(context, designer.getId()));
    }
}
