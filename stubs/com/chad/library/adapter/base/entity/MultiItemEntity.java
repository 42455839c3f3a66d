// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x's MultiItemEntity.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
