/*
 * Dagger module that supplies the mall data layer's singletons. It provides a Gson with list
 * deserializers, the greenDAO DaoMaster over a local database file, and a RetrofitFactory whose
 * OkHttp client adds an AccessTokenInterceptor. It also provides the two Retrofit services built
 * from that factory, plus the local and remote DataSource bindings. The DataSource methods return
 * what they receive, binding MallRepository as @Local and MallRemoteDataSource as @Remote. Its
 * package-private methods are reached by the factory classes in the same package.
 */
package com.galdarix.diy.mall.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.galdarix.diy.base.ApplicationContext;
import com.galdarix.diy.base.BaseRepository;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.base.Local;
import com.galdarix.diy.base.Remote;
import com.galdarix.diy.mall.base.MallBaseUrls;
import com.galdarix.diy.mall.data.model.DaoMaster;
import com.galdarix.diy.mall.data.model.MyOrderModel;
import com.galdarix.diy.mall.data.model.ProductTopic;
import com.galdarix.diy.mall.data.remote.DiyServer;
import com.galdarix.diy.mall.data.remote.MallRemoteDataSource;
import com.galdarix.diy.mall.data.remote.UploadServer;
import com.galdarix.diy.mall.data.repository.MallRepository;
import com.galdarix.diy.util.AccessTokenInterceptor;
import com.galdarix.diy.util.HttpClientFactory;
import com.galdarix.diy.util.RetrofitFactory;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.greenrobot.greendao.database.Database;

@Module()
public class DataModule {
    private static final String TAG = DataModule.class.getSimpleName();
    private static final String DB_NAME = "diy2.db";

    @Provides
    @Singleton
    Gson provideGson() {

        // Starts from the shared BaseRepository builder so its settings carry over, then adds list
        // adapters for two element types.
        GsonBuilder gsonBuilder = BaseRepository.createGsonBuilder();

        gsonBuilder.registerTypeAdapter(new

                TypeToken<List<MyOrderModel.OrderComment>>() {

                }.

                getType(),

                new OrderCommentListDeserializer());

        gsonBuilder.registerTypeAdapter(new

                TypeToken<List<ProductTopic>>() {

                }.

                getType(),

                new ProductTopicListDeserializer());

        return gsonBuilder.create();
    }


    @Provides
    @Singleton
    @Local
    DataSource provideLocalDataSource(MallRepository mallRepository) {
        return mallRepository;
    }


    @Provides
    @Singleton
    @Remote
    DataSource provideRemoteDataSource(MallRemoteDataSource mallRemoteDataSource) {
        return mallRemoteDataSource;
    }

    @Provides
    @Singleton
    DaoMaster provideDaoSession(@ApplicationContext Context context) {
        // The file name is resolved against the app's database directory, and the helper opens it
        // by absolute path.
        File databasePath = context.getDatabasePath(DB_NAME);
        DaoMaster.DevOpenHelper devOpenHelper = new DaoMaster.DevOpenHelper(context, databasePath.getAbsolutePath());
        Database writableDb = devOpenHelper.getWritableDb();
        // Passing true asks for tables to be created only when they are missing, so existing rows
        // are kept across starts.
        DaoMaster.createAllTables(writableDb, true);
        DaoMaster daoMaster = new DaoMaster(writableDb);
        return daoMaster;
    }

    @Provides
    @Singleton
    DiyServer provideDiyServer(RetrofitFactory serviceCreator) {
        return serviceCreator.createService(DiyServer.class, MallBaseUrls.baseUrl + "/services/app/");

    }

    @Provides
    @Singleton
    RetrofitFactory provideServiceCreator(HttpClientFactory networkConfig) {
        // newBuilder copies the base client's settings, so the access-token interceptor is added
        // without altering the client that HttpClientFactory returned.
        OkHttpClient okHttpClient = networkConfig.buildOkHttpClient().newBuilder().addInterceptor(new AccessTokenInterceptor()).build();
        return new RetrofitFactory(okHttpClient);
    }


    @Provides
    @Singleton
    UploadServer provideUploadServer(RetrofitFactory serviceCreator) {
        // Unlike DiyServer, this service is built on MallBaseUrls.baseUrl with no path suffix,
        // through the same RetrofitFactory and client.
        return serviceCreator.createService(UploadServer.class, MallBaseUrls.baseUrl);

    }


    /**
     * Builds the list one element at a time through the context, so each ProductTopic still passes
     * through any adapters registered on the same Gson.
     */
    private static class ProductTopicListDeserializer implements JsonDeserializer<List<ProductTopic>> {

        @Override
        public List<ProductTopic> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // Input that is not an array, such as an object or a string, yields null rather than
            // an error, and [] yields an empty list.
            List<ProductTopic> pojos = null;

            if (json.isJsonArray()) {

                pojos = new ArrayList<>();
                JsonArray array = json.getAsJsonArray();
                for (JsonElement element : array) {

                    ProductTopic pojo = context.deserialize(element, ProductTopic.class);

                    pojos.add(pojo);

                }
            }
            return pojos;

        }
    }


    /**
     * Follows the same pattern for order comments: a non-array yields null, and each array element
     * is deserialized as MyOrderModel.OrderComment through the context.
     */
    private static class OrderCommentListDeserializer implements JsonDeserializer<List<MyOrderModel.OrderComment>> {

        @Override
        public List<MyOrderModel.OrderComment> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            List<MyOrderModel.OrderComment> pojos = null;

            if (json.isJsonArray()) {

                pojos = new ArrayList<>();
                JsonArray array = json.getAsJsonArray();
                for (JsonElement element : array) {

                  MyOrderModel.OrderComment pojo = context.deserialize(element, MyOrderModel.OrderComment.class);

                    pojos.add(pojo);

                }
            }
            return pojos;

        }
    }
}
