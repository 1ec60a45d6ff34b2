/*
 * Passes a RadioGroup check change straight to MyPostFragment.onCheckedChanged, with the group and
 * new checked id unchanged, and holds a strong reference to that fragment.
 */
package com.galdarix.haierdiy.hive.ui.community;

import android.widget.RadioGroup;

final class MyPostCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    
    private final MyPostFragment fragment;
    
    private MyPostCheckedChangeListener(MyPostFragment fragment) {
        this.fragment = fragment;
    }
    
    public static RadioGroup.OnCheckedChangeListener create(MyPostFragment fragment) {
        return new MyPostCheckedChangeListener(fragment);
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        fragment.onCheckedChanged(group, checkedId);
    }
}
