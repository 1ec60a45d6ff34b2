/*
 * Repository for community lists and for cancelling a collection. Each method passes its paging or
 * id arguments to HiveRemoteDataSource. It then flatMaps the raw Observable through a
 * BaseRepository transformer, so callers get a JsonPathReader or a String. Gson is handed to
 * BaseRepository.
 */
package com.galdarix.haierdiy.hive.data;

import com.google.gson.Gson;
import com.galdarix.diy.base.BaseRepository;
import com.galdarix.diy.base.DataSource;
import com.galdarix.diy.base.Remote;
import com.galdarix.diy.util.JsonPathReader;
import com.galdarix.haierdiy.hive.data.remote.HiveRemoteDataSource;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class DataManager extends BaseRepository {

    private static final String TAG = DataManager.class.getSimpleName();

    private HiveRemoteDataSource remoteDataSource;

    @Inject
    public DataManager(@Remote DataSource remoteDataSource, Gson gson) {
        super(gson);
        // The cast throws ClassCastException if the @Remote binding ever provides a DataSource
        // other than HiveRemoteDataSource; DataModule currently binds exactly that type.
        this.remoteDataSource = (HiveRemoteDataSource) remoteDataSource;
    }

    public Observable<JsonPathReader> getCollectList(int pageNo, int pageSize) {
        return this.remoteDataSource.getCollectList(pageNo, pageSize).flatMap(jsonTransformer());
    }

    /**
     * type is passed unchanged to the remote source, which decides which thread list it selects.
     */
    public Observable<JsonPathReader> getThreadList(int type, int pageNo, int pageSize) {
        return this.remoteDataSource.getThreadList(type, pageNo, pageSize).flatMap(jsonTransformer());
    }

    public Observable<String> cancelCollection(String tid) {
        // Uses stringTransformer instead of jsonTransformer, so the result is a String rather than
        // a readable JSON tree.
        return this.remoteDataSource.cancelCollection(tid).flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> getGroupList(int pageNo, int pageSize) {
        return this.remoteDataSource.getGroupList(pageNo, pageSize).flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> getReplyList(int pageNo, int pageSize) {
        return this.remoteDataSource.getReplyList(pageNo, pageSize).flatMap(jsonTransformer());
    }

}
