/*
 * Feeds a pop-up menu list with one row per entry of the menu_icons array, each row showing that
 * icon and the name at the same index of menu_names. The constructor copies both arrays into int
 * arrays once, so getView only reads plain resource ids.
 */
package com.galdarix.diy.mall.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdarix.diy.mall.R;

public class MenuAdapter extends BaseAdapter {

	private Context context;
	private TypedArray iconArray;
	private TypedArray nameArray;
	private final int[] iconIds;
	private final int[] nameIds;

	public MenuAdapter(Context context) {
		this.context = context;
		iconArray = context.getResources().obtainTypedArray(R.array.menu_icons);
		nameArray = context.getResources().obtainTypedArray(R.array.menu_names);
		iconIds = new int[iconArray.length()];
		// Names are sized by the icon count, so the icon array alone decides how many rows exist.
		nameIds = new int[iconIds.length];
		for (int i = 0; i < iconIds.length; i++) {
			// Entries that are not resource references fall back to the message icon and message
			// text.
			iconIds[i] = iconArray.getResourceId(i, R.drawable.ic_menu_message);
			nameIds[i] = nameArray.getResourceId(i, R.string.message);
		}
		// The typed arrays are released once their ids are copied and are not read after this.
		iconArray.recycle();
		nameArray.recycle();
	}

	@Override
	public int getCount() {
		return iconIds.length;
	}

	@Override
	public Object getItem(int position) {
		// No item object is exposed; getItemId uses the position itself as the id.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its views looked up once; a reused row takes them from the
		// holder stored in its tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_pop_menu, null);
			holder = new ViewHolder();
			holder.iconView = (ImageView) view.findViewById(R.id.menu_iv);
			holder.nameView = (TextView) view.findViewById(R.id.menu_tv);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.iconView.setImageResource(iconIds[position]);
		holder.nameView.setText(nameIds[position]);
		return view;
	}

	private class ViewHolder {
		private ImageView iconView;
		private TextView nameView;
	}

}
