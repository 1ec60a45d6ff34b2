/*
 * Declares a single boolean query, fitOneLine, for implementing model types.
 */
package com.galdarix.diy.mall.base;

public interface IMallModel {

    boolean fitOneLine();
}
