/*
 * Dagger component scoped to one OriginalityTypeActivity lifetime; it takes its data source from
 * DataManagerComponent and injects it into the activity.
 */
package com.galdarix.haierdiy.raphael.ui.originality.type;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class)
public interface OriginalityTypeActivityComponent {
    void inject(OriginalityTypeActivity activity);
}
