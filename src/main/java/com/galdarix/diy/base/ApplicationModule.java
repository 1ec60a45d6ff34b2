/*
 * Dagger module that binds the Application as the qualified Context, and creates one
 * HttpClientFactory and one RxQueryHelper for each singleton-scoped component.
 */
package com.galdarix.diy.base;

import android.app.Application;
import android.content.Context;

import com.galdarix.diy.util.HttpClientFactory;
import com.galdarix.diy.util.RxQueryHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the application-wide objects that every part's data component shares.
 */
@Module
public class ApplicationModule {

    private final Application application;

    public ApplicationModule(Application application) {
        this.application = application;
    }

    /**
     * Returns the Application itself, so a holder of this Context does not keep any activity
     * alive.
     */
    @Provides
    @ApplicationContext
    Context provideContext() {
        return application;
    }

    /**
     * Singleton-scoped, so the component builds it once, from the qualified Context provided
     * above.
     */
    @Provides
    @Singleton
    HttpClientFactory provideHttpClient(@ApplicationContext Context context) {
        return new HttpClientFactory(context);
    }

    @Provides
    @Singleton
    RxQueryHelper provideRxQueryHelper() {
        return new RxQueryHelper();
    }
}
