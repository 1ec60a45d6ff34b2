/*
 * Supplies the activity Context by calling WorkDetailModule.provideContext on every get, and
 * throws on null. proxyProvideContext skips that check, and the component adds caching on top.
 */
package com.galdarix.haierdiy.raphael.ui.work;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
	private final WorkDetailModule module;

	public ContextFactory(WorkDetailModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public Context get() {
		return Preconditions.checkNotNull(
			module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<Context> create(WorkDetailModule module) {
		return new ContextFactory(module);
	}

	public static Context proxyProvideContext(WorkDetailModule instance) {
		return instance.provideContext();
	}
}
