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
        this.remoteDataSource = (HiveRemoteDataSource) remoteDataSource;
    }

    public Observable<JsonPathReader> fetchTopics(int current, int rowCount) {
        return this.remoteDataSource.getCollectList(current, rowCount).flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchPagedTopics(int nodeId, int current, int rowCount) {
        return this.remoteDataSource.getThreadList(nodeId, current, rowCount).flatMap(jsonTransformer());
    }

    public Observable<String> fetchText(String id) {
        return this.remoteDataSource.cancelCollection(id).flatMap(stringTransformer());
    }

    public Observable<JsonPathReader> fetchReplies(int currentPage, int rowCount) {
        return this.remoteDataSource.getGroupList(currentPage, rowCount).flatMap(jsonTransformer());
    }

    public Observable<JsonPathReader> fetchFavorites(int current, int rowCount) {
        return this.remoteDataSource.getReplyList(current, rowCount).flatMap(jsonTransformer());
    }

}
