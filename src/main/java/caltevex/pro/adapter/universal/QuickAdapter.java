/*
 * A generic RecyclerView adapter. Subclasses fill one data row in convert, using ViewHolder's
 * chainable setters, which cache each view lookup by id. When loadMore is set, one footer row of
 * view type 1 follows the data rows. setFootViewPattern chooses HIDE, WHIRL or EARTH for that
 * footer and remembers the choice, so it is applied again whenever the footer is bound. A row tap
 * goes through the position tag set in onBindViewHolder to ItemClickListeners, with that row's
 * item.
 */
package caltevex.pro.adapter.universal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import caltevex.pro.R;
import caltevex.pro.util.Options;
import caltevex.pro.widget.PopupWindowsPic;
import caltevex.pro.widget.SpringProgressView;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * 功能： recyclerview子项类
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Must not be null: getItemCount, binding and clicks all read it.
     */
    protected List<T> mDatas;
    protected final int mItemLayoutId;
    protected ItemClickListeners<T> itemClickListener;
    protected boolean loadMore;
    /**
     * The footer holder last bound; setFootViewPattern acts on it, or on the footer once bound.
     */
    protected QuickAdapter<T>.ViewButtonHolder footHolder;
    /**
     * -1 matches no case, so the footer keeps its layout's own visibility until a pattern is set.
     */
    protected int footPattern = -1;

    public QuickAdapter(Context context, final int mItemLayoutId, List<T> mDatas, boolean loadMore, ItemClickListeners<T> itemClickListener) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;
        this.mItemLayoutId = mItemLayoutId;
        this.itemClickListener = itemClickListener;
        this.loadMore = loadMore;
    }

    /**
     * Only swaps the reference. The caller must call a notify method for the rows to change.
     */
    public void setList(List<T> list) {
        mDatas = list;
    }

    @Override
    public int getItemCount() {
        // Example: 10 items with loadMore give 11 rows, and row 10 is the footer.
        return loadMore ? mDatas.size() + 1 : mDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 1, so the null default is never reached from it.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new ViewHolder(mInflater.inflate(mItemLayoutId, parent, false));
                break;
            case 1:
                holder = new ViewButtonHolder(mInflater.inflate(R.layout.list_item_foot_view, parent, false));
                break;
            default:
                break;
        }
        return holder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QuickAdapter.ViewHolder) {
            convert((ViewHolder) holder, mDatas.get(position), position);
            // Set after convert so ViewHolder.onClick can find the data index of the tapped row.
            holder.itemView.setTag(position);
        }
        if (holder instanceof QuickAdapter.ViewButtonHolder) {
            // Reapplies the stored pattern, so a pattern set before the footer existed takes
            // effect when it first appears.
            footHolder = (ViewButtonHolder) holder;
            setFootViewPattern(footPattern);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the data size is the footer.
        return (position < mDatas.size()) ? 0 : 1;
    }

    public abstract void convert(ViewHolder h, T t, int position);


    /**
     * The pattern is stored even when no footer has been bound yet. Values other than the three
     * constants change nothing.
     */
    public void setFootViewPattern(int pattern) {
        footPattern = pattern;
        if (footHolder == null) return;
        switch (pattern) {
            case HIDE:
                footHolder.listItemFootViewLayout.setVisibility(View.GONE);
                break;
            case WHIRL:
                footHolder.listItemFootViewLayout.setVisibility(View.VISIBLE);
                footHolder.listItemFootViewProgressbar.setVisibility(View.VISIBLE);
                footHolder.listItemFootViewTv.setVisibility(View.GONE);
                break;
            case EARTH:
                footHolder.listItemFootViewLayout.setVisibility(View.VISIBLE);
                footHolder.listItemFootViewProgressbar.setVisibility(View.GONE);
                footHolder.listItemFootViewTv.setVisibility(View.VISIBLE);
                break;
        }
    }

    public static final int HIDE = 0;
    public static final int WHIRL = 1;
    public static final int EARTH = 2;

    public ItemClickListeners<T> getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListeners<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Caches findViewById results by id, starting with a capacity of 8. A null lookup is
         * cached as null, so a missing id is searched again next time.
         */
        private final SparseArray<View> views;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            views = new SparseArray<View>(8);
        }

        /**
         * 通过viewId获取控件
         */
        public <T extends View> T getView(int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
            // caller's assignment.
            return (T) view;
        }



        public ViewHolder setText(int viewId, String text) {
            TextView tv = getView(viewId);
            tv.setText(text);
            return this;
        }

        public ViewHolder setImageResource(int viewId, int resId) {
            ImageView view = getView(viewId);
            view.setImageResource(resId);
            return this;
        }

        public ViewHolder setImageBitmap(int viewId, Bitmap bitmap) {
            ImageView view = getView(viewId);
            view.setImageBitmap(bitmap);
            return this;
        }

        public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
            ImageView view = getView(viewId);
            view.setImageDrawable(drawable);
            return this;
        }

        public ViewHolder setBackgroundColor(int viewId, int color) {
            View view = getView(viewId);
            view.setBackgroundColor(color);
            return this;
        }

        public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
            View view = getView(viewId);
            view.setBackgroundResource(backgroundRes);
            return this;
        }

        public ViewHolder setTextColor(int viewId, int textColor) {
            TextView view = getView(viewId);
            view.setTextColor(textColor);
            return this;
        }

        public ViewHolder setTextColorRes(int viewId, int textColorRes) {
            TextView view = getView(viewId);
            // textColorRes is a color resource id and is resolved here, unlike setTextColor, which
            // takes the color value itself.
            view.setTextColor(mContext.getResources().getColor(textColorRes));
            return this;
        }

        public ViewHolder setSpringProgressView(int viewId, int ex){
            SpringProgressView view = getView(viewId);
            // The maximum is fixed at 100, so ex is read on that scale.
            view.setMaxCount(100.0f);
            view.setCurrentCount(ex);
            return this;
        }

        public ViewHolder setVisibility(int viewId, boolean b) {
            // false uses GONE rather than INVISIBLE, so a hidden view takes no space.
            getView(viewId).setVisibility(b ? View.VISIBLE : View.GONE);
            return this;
        }

        public ViewHolder setChecked(int viewId, boolean b) {
            CheckBox view = getView(viewId);
            view.setChecked(b);
            return this;
        }

        public ViewHolder setRadioChecked(int viewId, boolean b) {
            RadioButton view = getView(viewId);
            view.setChecked(b);
            return this;
        }

        public ViewHolder setImage(int viewId, final String url) {
            ImageView view = getView(viewId);
            ImageLoader.getInstance().displayImage(url,view, Options.getRoundConnerPhotoOptions());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mContext must be an Activity, or this cast fails when the image is tapped.
                    new PopupWindowsPic((Activity) mContext,v).show(url);
                }
            });
            return this;
        }

        public ViewHolder setHead(int viewId, String url) {
            ImageView view = getView(viewId);
            // Uses the circle options and adds no click handler, unlike setImage.
            ImageLoader.getInstance().displayImage(url, view, Options.getListCirCleOptions());
            return this;
        }

        public ViewHolder setPicList(int viewId,List<String> list){
            LQRRecyclerView picRecyclerView = getView(viewId);
            if(list!=null){
                picRecyclerView.setVisibility(View.VISIBLE);
                // The nested adapter has no footer and no listener, so a tap on a picture only
                // opens its preview through setImage.
                picRecyclerView.setAdapter(new QuickAdapter<String>(mContext,R.layout.list_item_pic_list,list,false,null) {
                    @Override
                    public void convert(ViewHolder h, String data, int position) {
                        h.setImage(R.id.list_item_pic_list_img,data);
                    }
                });
            }else{
                // Only a null list hides the view; an empty list leaves it visible with no rows.
                picRecyclerView.setVisibility(View.GONE);
            }
            return this;
        }


        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                int position = (int) v.getTag();
                // Reads the item from the current mDatas, so after setList without a rebind the
                // tag can point at a different item.
                itemClickListener.onItemClick(v, mDatas.get(position), position);
            }
        }

    }

    public interface ItemClickListeners<T> {
        void onItemClick(View v, T data, int position);

    }


    /**
     * Its three fields are filled by QuickAdapter$ViewButtonHolder_ViewBinding when the
     * constructor calls ButterKnife.bind.
     */
    public class ViewButtonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_item_foot_view_layout)
        LinearLayout listItemFootViewLayout;
        @BindView(R.id.list_item_foot_view_progressbar)
        LinearLayout listItemFootViewProgressbar;
        @BindView(R.id.list_item_foot_view_tv)
        TextView listItemFootViewTv;

        public ViewButtonHolder(View itemView) {
            super(itemView);
            // The Unbinder returned by bind is not kept, so unbind is never called for footers.
            ButterKnife.bind(this, itemView);
        }
    }


}
