/*
 * Shows one designer in a list row: avatar, nickname, field names, a follow button and up to four
 * work thumbnails. `bindDesigner` stores the designer and its works, and the click handlers read
 * them later. So binding must happen before any tap. Tapping a thumbnail or the avatar or name
 * starts an activity directly. The follow button does not act itself; it posts a `BusEvent`
 * carrying the row position, addressed to `RaphaelListActivity`.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.event.BusEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.util.RegexUtil;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;
import com.galdarix.haierdiy.raphael.data.model.Designer;
import com.galdarix.haierdiy.raphael.data.model.FieldBean;
import com.galdarix.haierdiy.raphael.data.model.Work;
import com.galdarix.haierdiy.raphael.ui.designer.DesignerActivity;
import com.galdarix.haierdiy.raphael.ui.list.ListActivityPresenter;
import com.galdarix.haierdiy.raphael.ui.list.RaphaelListActivity;
import com.galdarix.haierdiy.raphael.ui.work.WorkDetailActivity;
import com.galdarix.haierdiy.raphael.utils.ImageLoader;
import com.galdarix.haierdiy.raphael.view.SquareImageView;

import java.util.List;

public class ListDesignerHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_1)
    SquareImageView iv_1;
    @BindView(R.id.iv_2)
    SquareImageView iv_2;
    @BindView(R.id.iv_3)
    SquareImageView iv_3;
    @BindView(R.id.iv_4)
    SquareImageView iv_4;
    @BindView(R.id.ric_designer)
    RoundImageView roundImageView;
    @BindView(R.id.tv_designer_name)
    TextView tvDesignerName;
    @BindView(R.id.tv_designer_type)
    TextView tvDesignerType;
    @BindView(R.id.btn_follow)
    Button btnFollow;



    /**
     * The context comes from the parent at construction and is used by every click handler to
     * start activities.
     */
    private Context context;
    private Designer designer;
    private List<Work> works;

    public ListDesignerHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_designer, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
    }

    /**
     * Each thumbnail loads as a bitmap, with the default square while loading and the error square
     * on failure.
     */
    private void loadImage(String image, ImageView iv){
        Glide.with(itemView.getContext())
                .load(RegexUtil.toAbsoluteUrl(image))
                .asBitmap()
                .placeholder(R.drawable.ic_square_default)
                .error(R.drawable.ic_square_error)
                .into(iv);
    }
    public void bindDesigner(ListActivityPresenter.DesignerWithWorks mDesignerWithWorks){
        designer = mDesignerWithWorks.getDesigner();
        works = mDesignerWithWorks.getWorks();

        // The holder is recycled, so all four images are cleared first. Otherwise a row with fewer
        // works would keep thumbnails from an earlier designer.
        iv_1.setImageDrawable(null);
        iv_2.setImageDrawable(null);
        iv_3.setImageDrawable(null);
        iv_4.setImageDrawable(null);
        // The cases fall through on purpose. With 3 works, case 3 loads `iv_3`, then `iv_2`, then
        // `iv_1`, and only then breaks.
        switch (works.size()) {
            case 0:
                break;
            case 4:
                loadImage(works.get(3).getCover(),iv_4);
            case 3:
                loadImage(works.get(2).getCover(),iv_3);
            case 2:
                loadImage(works.get(1).getCover(), iv_2);
            case 1:
                loadImage(works.get(0).getCover(), iv_1);
                break;
            default:
                break;
        }
        ImageLoader.load(itemView.getContext(),RegexUtil.toAbsoluteUrl(designer.getHeadImg()),
                R.drawable.ic_default_user,roundImageView);
        tvDesignerName.setText(designer.getNickname());

        // Field names are joined with two spaces, so fields "A" and "B" give "A  B". A null or
        // empty list leaves `type` null, and null is what reaches the text view.
        String type = null;
        if(designer.getFieldList()!=null&&designer.getFieldList().size()!=0){
            for (int i = 0;i<designer.getFieldList().size();i++){
                if(type==null){
                    type =((FieldBean) designer.getFieldList().get(i)).getName();
                }else{
                    type +="  "+((FieldBean) designer.getFieldList().get(i)).getName();
                }
            }
        }
        tvDesignerType.setText(type);
        // Only the exact string "Y" counts as followed. A followed designer gets a disabled button
        // with the "already followed" text.
        boolean isFollowed = "Y".equals(designer.getIsAttention());
        btnFollow.setEnabled(!isFollowed);
        btnFollow.setText(isFollowed ? R.string.already_followed : R.string.follow);

    }



    @OnClick(R.id.btn_follow)
    void followBtnClicked() {
        // This is the row's current adapter position, which is -1 (`NO_POSITION`) if the row has
        // no adapter position at that moment.
        int pos = getAdapterPosition();
        // The event holds just the position and is addressed to the list activity class, so the
        // receiver has to map it back to a designer.
        BusEvent event = new BusEvent<>(pos, RaphaelListActivity.class);
        EventBus.getInstance().post(event);
    }

    @OnClick({R.id.ric_designer, R.id.tv_designer_name})
    void gotoDesignerPage() {
        // This uses the designer stored by the last `bindDesigner` call.
        context.startActivity(DesignerActivity.newIntent(context, designer.getId()));
    }



    @OnClick(R.id.iv_1)
    void iv1Clicked() {
        // The size check keeps the index inside the list when the designer has fewer works than
        // the four slots; each later handler uses the same guard.
        if (works.size() >= 1) {
            context.startActivity(WorkDetailActivity.newIntent(
                    context, works.get(0).getId()));
        }
    }

    @OnClick(R.id.iv_2)
    void iv2Clicked() {
        if (works.size() >= 2) {
            context.startActivity(WorkDetailActivity.newIntent(
                    context, works.get(1).getId()));
        }
    }

    @OnClick(R.id.iv_3)
    void iv3Clicked() {
        if (works.size() >= 3) {
            context.startActivity(WorkDetailActivity.newIntent(
                    context, works.get(2).getId()));
        }
    }

    @OnClick(R.id.iv_4)
    void iv4Clicked() {
        if (works.size() >= 4) {
            context.startActivity(WorkDetailActivity.newIntent(
                    context, works.get(3).getId()));
        }
    }
}
