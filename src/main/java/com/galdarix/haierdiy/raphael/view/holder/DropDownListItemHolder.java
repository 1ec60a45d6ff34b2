/*
 * A drop-down pop-up row whose root view must be a CheckBox. bind sets its label and checked
 * state, and the cast in bind throws ClassCastException if the layout root is any other type.
 */
package com.galdarix.haierdiy.raphael.view.holder;

import android.view.ViewGroup;
import android.widget.CheckBox;

import com.galdarix.diy.R;
import com.galdarix.diy.base.BaseHolder;

public class DropDownListItemHolder extends BaseHolder{
    public DropDownListItemHolder(ViewGroup parent) {
        super(parent, R.layout.drop_down_list_pop_item);
    }

    public void bind(String content, boolean isSelect){
        CheckBox itemView = (CheckBox)this.itemView;
        itemView.setText(content);
        itemView.setChecked(isSelect);
    }
}
