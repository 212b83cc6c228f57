/*
 * Stand-in for the BaseRecyclerViewAdapterHelper 2.x adapter library, which is not served: a
 * multi-type adapter whose header items (SectionMultiEntity.isHeader) take the section header
 * layout and are bound through convertHead(helper, item); other items take the layout of their
 * type (addItemType) and are bound through convert(helper, item).
 */
package com.chad.library.adapter.base;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

import java.util.List;

public abstract class BaseSectionMultiItemQuickAdapter<T extends SectionMultiEntity, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {
    public static final int SECTION_HEADER_VIEW = 0x00000444;
    protected int mSectionHeadResId;

    public BaseSectionMultiItemQuickAdapter(@LayoutRes int sectionHeadResId, @Nullable List<T> data) {
        super(data);
        this.mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        if (item != null && item.isHeader) {
            return SECTION_HEADER_VIEW;
        }
        return super.getDefItemViewType(position);
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SECTION_HEADER_VIEW) {
            return createBaseViewHolder(parent, mSectionHeadResId);
        }
        return super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, getItem(position));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }
}
