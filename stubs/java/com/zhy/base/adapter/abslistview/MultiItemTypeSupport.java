// Stand-in for hongyang's base-adapter (com.zhy.base.adapter, no registry serves it): picks the
// layout and view type of each row of a MultiItemCommonAdapter.
package com.zhy.base.adapter.abslistview;

public interface MultiItemTypeSupport<T> {

    int getLayoutId(int position, T t);

    int getViewTypeCount();

    int getItemViewType(int position, T t);
}
