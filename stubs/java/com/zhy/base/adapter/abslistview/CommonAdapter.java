// Stand-in for hongyang's base-adapter (com.zhy.base.adapter, no registry serves it): a ListView
// adapter that inflates one layout per row and hands each item to convert().
package com.zhy.base.adapter.abslistview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zhy.base.adapter.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int layoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, layoutId(position));
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    /** The layout of the row at position; one layout for all rows here. */
    protected int layoutId(int position) {
        return layoutId;
    }

    public abstract void convert(ViewHolder holder, T t);
}
