/*
 * Declares the per-activity Dagger component that depends on DataManagerComponent and injects
 * DirectMessageActivity's fields.
 */
package com.galdarix.haierdiy.raphael.ui.directmessage.publish;

import com.galdarix.diy.base.PerActivity;
import com.galdarix.haierdiy.raphael.data.DataManagerComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = DataManagerComponent.class)
public interface DirectMessageActivityComponent {
	void inject(DirectMessageActivity activity);

}
