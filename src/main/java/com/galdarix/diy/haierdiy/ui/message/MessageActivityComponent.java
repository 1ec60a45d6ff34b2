/*
 * Activity-scoped Dagger component that depends on DataManagerComponent and exposes one method to
 * inject a MessageActivity.
 */
package com.galdarix.diy.haierdiy.ui.message;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class)
public interface MessageActivityComponent   {
    public void inject(MessageActivity fragment);
}
