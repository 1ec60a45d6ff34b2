/*
 * Dagger component scoped per activity that builds from PublishOriginalityModule and depends on
 * DataManagerComponent; it exposes the activity Context and injects PublishOriginalityActivity's
 * @Inject fields.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import android.content.Context;

import com.galdarix.diy.base.ActivityContext;
import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(modules = PublishOriginalityModule.class, dependencies = DataManagerComponent.class)
public interface PublishOriginalityActivityComponent {

    @ActivityContext
    Context getContext();

    void inject(PublishOriginalityActivity activity);
}
