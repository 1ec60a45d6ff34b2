/*
 * Shows one picture thumbnail in a RecyclerView row and reports taps through the app's EventBus
 * singleton rather than through callbacks. bind picks local-file or URL loading and shows or hides
 * the delete button. A tap on the delete button posts a PicAddEvent, and a tap on the image posts
 * a PicClickEvent. Both events carry the adapter position, the picType from the latest bind, and
 * the eventClass given at construction.
 */
package com.galdarix.diy.mall.view.holder;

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
import com.galdarix.diy.mall.R;
import com.galdarix.diy.view.RoundImageView;

import java.io.File;

public class CommentPicHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.style_riv)
	RoundImageView styleRiv;

	@BindView(R.id.ibtn_delete)
	ImageButton ibtnDelete;

	/**
	 * Set once in the constructor and copied into every event this holder posts.
	 */
	private Class eventClass;

	/**
	 * Overwritten on every bind, so a recycled holder reports the type of the picture it currently
	 * shows.
	 */
	private int picType;

	public CommentPicHolder(ViewGroup parent, Class eventClass) {
		super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pop_style, parent, false));
		ButterKnife.bind(this, itemView);
		this.eventClass = eventClass;
	}

	public void bind(boolean isDelete, String url, int picType) {
		this.picType = picType;
		// Stores the path or URL on the root view so it can be read back from the view alone.
		itemView.setTag(url);
		Object load;
		// 本地文件加载方式和网络加载方式不同，稍微处理一下
		if (isDelete) {
			// isDelete also selects the source. True means url is a local file path and the
			// picture can be removed; false means a remote address with the delete button hidden.
			File file = new File(url);
			load = file;
			ibtnDelete.setVisibility(View.VISIBLE);
		} else {
			load = url;
			ibtnDelete.setVisibility(View.GONE);
		}
		Glide.with(itemView.getContext()).load(load).asBitmap().placeholder(R.drawable.ic_default_square).error(R
				.drawable.ic_default_square).into(styleRiv);
	}

	@OnClick(R.id.ibtn_delete)
	void deletePic() {
		// 删除按钮被点击，使用事件通知删除，传递了position和type
		PicAddEvent event = new PicAddEvent(eventClass);
		// getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row was removed or an
		// adapter update is still pending.
		event.setPosition(getAdapterPosition());
		event.setType(picType);
		EventBus.getInstance().post(event);
	}

	/**
	 * Only rows bound with isDelete false post a click, because that is the only case in which
	 * bind leaves the delete button not visible.
	 */
	@OnClick(R.id.style_riv)
	void picClicked(View view) {
		// 图片被点击，若图片的删除按钮是显示状态，则视为不做任何处理，直接跳过
		if (ibtnDelete.getVisibility() != View.VISIBLE) {
			// 删除按钮不是可见状态，则视为可以做点击处理
			// 同样使用事件通知分发单击事件
			PicClickEvent event = new PicClickEvent(picType, getAdapterPosition(), eventClass);
			EventBus.getInstance().post(event);
		}
	}

	/**
	 * Click event whose type and position are captured at tap time; eventClass goes into the field
	 * inherited from BaseEvent.
	 */
	public static class PicClickEvent extends BaseEvent {

		private int type;

		private int position;

		public PicClickEvent(int type, int position, Class eventClass) {
			this.type = type;
			this.position = position;
			this.eventClass = eventClass;
		}

		public int getPosition() {
			return position;
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}
}
