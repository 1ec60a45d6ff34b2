/*
 * Lets list rows report their kind, drawn from a fixed set of home, topic and group item types.
 */
package com.calbedor.trscosmosdk.ui.adapter;

public interface ItemTypeProvider {
    ItemType getItemType();
    enum ItemType {
        CAROUSEL,
        HOT_GROUP,
        HOT_GROUP_SECTION,
        TOPIC_SELECTION_SECTION,
        HOT_TOPIC,
        RECOMMEND_TOPIC,
        RECOMMEND_TOPIC_SECTION,
        GROUP,
        Group_THREAD
    }
}
