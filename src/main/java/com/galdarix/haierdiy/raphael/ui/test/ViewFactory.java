/*
 * Wraps the module's view-providing method in a Dagger factory, rejecting null, so
 * PresenterFactory receives the fragment as its view through a provider.
 */
package com.galdarix.haierdiy.raphael.ui.test;

import dagger.internal.Factory;

public final class ViewFactory implements Factory<TestConstract.View> {
  private final TestModule module;

  public ViewFactory(TestModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public TestConstract.View get() {  
    // Asks the module on every call. A null view fails here rather than inside the presenter's
    // attachView.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TestConstract.View> create(TestModule module) {  
    return new ViewFactory(module);
  }

  public static TestConstract.View proxyProvideView(TestModule instance) {  
    return instance.provideView();
  }
}
