/*
 * Tells JsonPathReader.readList to read the $.data.result array as a List of AdverGroup items.
 */
package com.galdarix.diy.mall.data.remote;

import com.galdarix.diy.mall.data.model.AdverGroup;

import java.util.List;

class AdverGroupTypeToken
			extends com.jayway.jsonpath.TypeRef<List<AdverGroup>> {

		final MallRemoteDataSource dataSource;

		AdverGroupTypeToken(MallRemoteDataSource dataSource) {
			this.dataSource = dataSource;
		}
	}
