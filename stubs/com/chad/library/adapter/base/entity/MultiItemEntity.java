/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x adapter library, which is not served: an
 * item that tells its multi-item adapter which layout type it takes.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
