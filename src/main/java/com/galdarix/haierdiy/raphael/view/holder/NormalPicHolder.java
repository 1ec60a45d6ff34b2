/*
 * Displays a picture from a local file path in a grid cell with a delete button, and reports taps
 * through the shared EventBus. Each event is given the targetClass passed at construction as its
 * target. It also carries the cell's adapter position at the moment of the tap.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galdarix.diy.event.BaseEvent;
import com.galdarix.diy.event.EventBus;
import com.galdarix.diy.event.PicAddEvent;
import com.galdarix.diy.view.RoundImageView;
import com.galdarix.haierdiy.raphael.R;

import java.io.File;

public class NormalPicHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ibtn_delete) ImageButton ibtnDelete;
    @BindView(R.id.style_riv) RoundImageView styleRiv;
    private Class targetClass;

    public NormalPicHolder(ViewGroup parent, Class targetClass) {
        super(LayoutInflater.from(parent.getContext()).inflate(
            R.layout.item_normal_pic_holder, parent, false));
        ButterKnife.bind(this, itemView);
        this.targetClass = targetClass;
    }

    /**
     * 加载图片
     */
    public void loadPic(String pic) {
        // The path is stored as the item view's tag and opened as a File, so it must be a
        // filesystem path. A null pic makes the File constructor throw NullPointerException.
        itemView.setTag(pic);
        File file = new File(pic);
        ibtnDelete.setVisibility(View.VISIBLE);
        Glide.with(itemView.getContext()).load((Object) file)
            .asBitmap().placeholder(R.drawable.ic_square_default)
            .error(R.drawable.ic_square_default).into(styleRiv);
    }

    @OnClick(R.id.ibtn_delete)
    void deletePic() {
        PicAddEvent event = new PicAddEvent(targetClass);
        // getAdapterPosition returns NO_POSITION (-1) if the holder is detached or the adapter
        // data changed before the next layout, and the event then carries -1.
        event.setPosition(getAdapterPosition());
        EventBus.getInstance().post(event);
    }

    @OnClick(R.id.style_riv)
    void picClicked(View view) {
        // The removal event is posted only while the delete button is not visible.
        if (ibtnDelete.getVisibility() != View.VISIBLE) {
            PicRemoveEvent event = new PicRemoveEvent(getAdapterPosition(), targetClass);
            EventBus.getInstance().post(event);
        }
    }

    /**
     * An event carrying a position and a target class, posted by picClicked.
     */
    public static class PicRemoveEvent extends BaseEvent {
        private int position; // 位置

        public PicRemoveEvent(int position, Class targetClass) {
            this.position = position;
            setTarget(targetClass);
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
