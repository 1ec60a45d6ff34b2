/*
 * Dagger factory for the activity Context: get reads PublishOriginalityModule.provideContext. The
 * component wraps this factory in DoubleCheck, so the value is fetched once and then reused.
 */
package com.galdarix.haierdiy.raphael.ui.originality.publish;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final PublishOriginalityModule module;

  public ContextFactory(PublishOriginalityModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<Context> create(
          PublishOriginalityModule module) {
    return new ContextFactory(module);
  }

  @Override
  public Context get() {
    return newContext();
  }

  public Context newContext() {
    // A null from the module fails here with NullPointerException and the message shown.
    return Preconditions.checkNotNull(
                    module.provideContext(),
                    "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Context provideContext(
      PublishOriginalityModule module) {
    return module.provideContext();
  }
}
