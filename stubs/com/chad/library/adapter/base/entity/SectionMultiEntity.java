/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x adapter library, which is not served: an
 * item of a sectioned multi-type list, either a section header (isHeader, header) or an item
 * wrapping t; its item type comes from the subclass (MultiItemEntity).
 */
package com.chad.library.adapter.base.entity;

public abstract class SectionMultiEntity<T> implements MultiItemEntity {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionMultiEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionMultiEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
