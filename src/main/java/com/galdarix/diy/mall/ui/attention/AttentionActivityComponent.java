/*
 * Declares the per-activity injector for the attention screen, which draws on the data-manager
 * component and on AttentionModule.
 */
package com.galdarix.diy.mall.ui.attention;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.diy.mall.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {DataManagerComponent.class},
        modules = {AttentionModule.class}
)
public interface AttentionActivityComponent {
    @ActivityContext
    Context getContext();

    // Fills the activity's presenter, toast helper and loading-dialog fields.
    void inject(AttentionActivity activity);
}
