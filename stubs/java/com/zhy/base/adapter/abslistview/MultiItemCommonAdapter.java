// Stand-in for hongyang's base-adapter (com.zhy.base.adapter, no registry serves it): a ListView
// adapter whose rows take the layout and type that a MultiItemTypeSupport picks per item.
package com.zhy.base.adapter.abslistview;

import android.content.Context;

import java.util.List;

public abstract class MultiItemCommonAdapter<T> extends CommonAdapter<T> {

    protected MultiItemTypeSupport<T> mMultiItemTypeSupport;

    public MultiItemCommonAdapter(Context context, List<T> datas, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, -1, datas);
        this.mMultiItemTypeSupport = multiItemTypeSupport;
    }

    @Override
    public int getViewTypeCount() {
        return mMultiItemTypeSupport.getViewTypeCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mMultiItemTypeSupport.getItemViewType(position, getItem(position));
    }

    @Override
    protected int layoutId(int position) {
        return mMultiItemTypeSupport.getLayoutId(position, getItem(position));
    }
}
