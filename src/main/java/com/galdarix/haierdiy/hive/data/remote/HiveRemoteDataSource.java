/*
 * Builds form parameters for the community member and forum endpoints and passes them to
 * HiveService, returning the raw response body as an Observable for callers to parse. Each method
 * starts a fresh map and puts in the current user id from UserUtil, plus paging values or ids. It
 * then passes the map through RequestSigner.sign and only afterwards hands that same map to the
 * service call.
 */
package com.galdarix.haierdiy.hive.data.remote;

import com.google.gson.Gson;
import com.galdarix.diy.api.UserUtil;
import com.galdarix.diy.base.DataSource;
import com.galdarix.haierdiy.hive.util.RequestSigner;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Hive interface implementation
 */

@Singleton
public class HiveRemoteDataSource implements DataSource {

    private static final String TAG = HiveRemoteDataSource.class.getSimpleName();

    private HiveService hiveService;
    private Gson gson;

    @Inject
    public HiveRemoteDataSource(HiveService hiveService, Gson gson) {
        this.hiveService = hiveService;
        this.gson = gson;
    }

    /**
     * pageNo and pageSize are sent as decimal strings with no range check, so paging values go out
     * exactly as the caller gives them.
     */
    public Observable<ResponseBody> getCollectList(int pageNo, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(UserUtil.getUserId()));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // sign receives the finished map, and the same map object is then posted, so anything it
        // puts into the map reaches the request.
        RequestSigner.sign(params);

        return hiveService.queryCollectList(params);

    }

    public Observable<ResponseBody> getThreadList(int type, int pageNo, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(UserUtil.getUserId()));
        params.put("type", String.valueOf(type));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        RequestSigner.sign(params);

        return hiveService.queryThreadList(params);

    }

    /**
     * Keys differ from the other calls (idsUserId and tidParam), and tid is posted unchanged, so a
     * comma-joined string such as "12,15" goes out as one field.
     */
    public Observable<ResponseBody> cancelCollection(String tid) {
        Map<String, String> params = new HashMap<>();
        params.put("idsUserId", String.valueOf(UserUtil.getUserId()));
        params.put("tidParam", tid);
        RequestSigner.sign(params);
        return hiveService.cancelCollect(params);
    }

    public Observable<ResponseBody> getGroupList(int pageNo, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(UserUtil.getUserId()));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        RequestSigner.sign(params);
        return hiveService.queryGroupList(params);
    }

    public Observable<ResponseBody> getReplyList(int pageNo, int pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(UserUtil.getUserId()));
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        RequestSigner.sign(params);
        return hiveService.queryReplyList(params);
    }
}
