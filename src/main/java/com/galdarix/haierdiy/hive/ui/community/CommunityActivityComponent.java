/*
 * Dagger component, scoped per activity, that injects CommunityActivity by combining
 * CommunityModule with what DataManagerComponent exposes, and that provides the activity context.
 */
package com.galdarix.haierdiy.hive.ui.community;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.hive.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = {DataManagerComponent.class}, modules = CommunityModule.class)
public interface CommunityActivityComponent {
    void inject(CommunityActivity topicActivity);

    @ActivityContext
    Context getContext();
}
