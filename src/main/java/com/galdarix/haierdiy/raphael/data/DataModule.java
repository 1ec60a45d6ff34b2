/*
 * Supplies the data layer's singletons to Dagger: a shared Gson, the @Local and @Remote DataSource
 * bindings, a Retrofit factory whose HTTP client attaches the user's access token as a cookie, the
 * greenDAO database and three Retrofit service interfaces. The Retrofit factory is the hub. The
 * design-center, user-center and upload services are all created from it, so its cookie handling
 * applies to each of their requests. The database provider opens the file and creates any missing
 * tables when first requested.
 */
package com.galdarix.haierdiy.raphael.data;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.base.ApplicationContext;
import com.galdarix.diy.base.BaseRepository;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.base.Local;
import com.galdarix.diy.base.Remote;
import com.galdarix.diy.util.DateUtils;
import com.galdarix.diy.util.HttpClientFactory;
import com.galdarix.diy.util.RetrofitFactory;
import com.galdarix.haierdiy.raphael.api.DesignCenterAPI;
import com.galdarix.haierdiy.raphael.data.cache.CacheDataSource;
import com.galdarix.haierdiy.raphael.data.model.DaoMaster;
import com.galdarix.haierdiy.raphael.data.remote.DesignCenterService;
import com.galdarix.haierdiy.raphael.data.remote.RemoteDataSource;
import com.galdarix.haierdiy.raphael.data.remote.UploadService;
import com.galdarix.haierdiy.raphael.data.remote.UserCenterService;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Singleton;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.greenrobot.greendao.database.Database;
import com.galdarix.diy.util.ServerSetting;

@Module
public class DataModule {
    private static final String TAG = DataModule.class.getSimpleName();

    /**
     * The database file name, resolved under the app's database directory by provideDaoSession.
     */
    private static final String DB_NAME = "design.db";

    public DataModule() {
    }

    /**
     * Uses BaseRepository's shared builder; as a singleton, the same instance reaches every
     * consumer in the graph.
     */
    @Provides
    @Singleton
    com.google.gson.Gson provideGson() {
        return BaseRepository.createGsonBuilder().create();
    }

    @Local
    @Provides
    @Singleton
    DataSource provideLocalSource(CacheDataSource dataSource) {
        return dataSource;
    }

    @Remote
    @Provides
    @Singleton
    DataSource provideRemoteSource(RemoteDataSource dataSource) {
        return dataSource;
    }

    @Provides
    @Singleton
    RetrofitFactory provideRetrofitBuilder(HttpClientFactory httpConfig) {
        // Starts from the client that HttpClientFactory builds and derives a new client with this
        // cookie jar; OkHttp's newBuilder keeps the original client's other settings.
        OkHttpClient okHttpClient = httpConfig.buildOkHttpClient()
                .newBuilder()
                .cookieJar(new CookieJar() {
                    private static final String TOKEN_COOKIE_NAME = "diyidptoken";

                    // Cookies are kept in memory per host name and are lost when the process ends.
                    // Both methods are synchronized because OkHttp can call the jar from several
                    // request threads.
                    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        String originalDomain = url.host();
                        List<Cookie> oldCookies = cookieStore.get(originalDomain);

                        List<Cookie> newCookies;
                        // A host with no stored cookies starts from an empty list, so the token
                        // cookie can still go out on that host's first request.
                        if (oldCookies == null) {
                            newCookies = new ArrayList<>();
                        } else {
                            newCookies = DateUtils.toArrayList(oldCookies);
                        }

                        // Sends the user's access token as a cookie next to the stored ones
                        String requestDomain = newCookies.size() > 0 ? newCookies.get(0).domain() : originalDomain;
                        // The token is read again for each request, so a login or logout takes
                        // effect without rebuilding the client. The token cookie takes the domain
                        // of the first stored cookie for this host, or the host itself when none
                        // is stored.
                        if (!TextUtils.isEmpty(UserUtil.getAccessToken())) {
                            newCookies.add(new Cookie.Builder().domain(requestDomain)
                                    .name(TOKEN_COOKIE_NAME)
                                    .value(UserUtil.getAccessToken()).build());
                        }

                        return newCookies;
                    }

                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        // Replaces the host's whole list with the response's cookies instead of
                        // merging, so a stored cookie that a later response leaves out is no
                        // longer sent.
                        cookieStore.put(url.host(), cookies);
                    }
                }).build();
        return new RetrofitFactory(okHttpClient);
    }

    @Provides
    @Singleton
    DaoMaster provideDaoSession(@ApplicationContext Context context) {
        // getDatabasePath resolves the name inside the app's private database directory.
        File dbFile = context.getDatabasePath(DB_NAME);
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so cached rows do not survive such an upgrade. Opening runs synchronously on whichever
        // thread first requests this provider.
        Database db = new DaoMaster.DevOpenHelper(context, dbFile.getAbsolutePath()).getWritableDb();
        // The true flag creates only the tables that do not exist yet, so reopening an existing
        // database keeps its rows.
        DaoMaster.createAllTables(db, true);
        return new DaoMaster(db);
    }

    @Provides
    @Singleton
    DesignCenterService provideDesignCenterService(RetrofitFactory retrofitBuilder) {
        // DesignCenterAPI.appId is passed as createService's second argument, the same one the
        // user-center service gets.
        return retrofitBuilder.createService(DesignCenterService.class, DesignCenterAPI.appId);
    }

    @Provides
    @Singleton
    UserCenterService provideUserCenterService(RetrofitFactory retrofitBuilder) {
        return retrofitBuilder.createService(UserCenterService.class, DesignCenterAPI.appId);
    }

    @Provides
    @Singleton
    UploadService provideUploadService(RetrofitFactory retrofitBuilder) {
        // The upload service takes its second argument from ServerSetting.url instead, so it is
        // configured apart from the other two services.
        return retrofitBuilder.createService(UploadService.class, ServerSetting.url("http://uploads.example"));
    }
}
