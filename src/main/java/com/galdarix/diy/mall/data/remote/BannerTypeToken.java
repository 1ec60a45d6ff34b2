/*
 * Tells JsonPathReader.readList to read the $.data.banners array as a List of BannerInfo items.
 */
package com.galdarix.diy.mall.data.remote;

import com.galdarix.diy.mall.data.model.BannerInfo;

import java.util.List;

class BannerTypeToken extends com.jayway.jsonpath.TypeRef<List<BannerInfo>> {

        final MallRemoteDataSource dataSource;

        BannerTypeToken(MallRemoteDataSource dataSource) {
            this.dataSource = dataSource;
        }
    }
