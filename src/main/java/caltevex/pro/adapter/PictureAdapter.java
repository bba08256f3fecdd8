/*
 * Shows up to max pictures, plus an add cell at the end while there is room. Two lists are read by
 * the same index: a Bitmap in list is drawn directly, while a null entry loads the URL at that
 * index in certPic. Each picture's delete button removes both entries and rebinds. A tap on any
 * cell reports its position to the listener.
 */
package caltevex.pro.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.util.Bimp;
import caltevex.pro.util.Options;

/**
 * 功能： 图片列表的adapter，末尾带添加图片项
 */
public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.ViewHolder> {

    private LayoutInflater inflater;
    public PicItemClickListeners itemClickListener = null;
    /**
     * The constructor stores the caller's lists, not copies, so deletions here change the caller's
     * data. certPic must have an entry for each index of list, because removal and URL lookup use
     * the same index in both.
     */
    public List<Bitmap> list = new ArrayList<>();
    public List<String> certPic = new ArrayList<>();
    /**
     * With max 5, three pictures give four cells (the last is the add cell) and five pictures give
     * five cells.
     */
    public int max = 5;
    private Context mContext;

    public PictureAdapter(Context context, List<Bitmap> list, List<String> certPic, PicItemClickListeners itemClickListener) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        this.itemClickListener = itemClickListener;
        this.list = list;
        this.certPic = certPic;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_userinfo_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The add icon is decoded on every bind but is used only for the add cell.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_add_pic);
        // A null bitmap means that picture exists only as a URL, which is loaded into the cell
        // through ImageLoader.
        if (position < list.size() && list.get(position) == null) {
            ImageLoader.getInstance().displayImage(certPic.get(position), holder.image, Options.getRoundConnerPhotoOptions());
        } else
            holder.image.setImageBitmap(position < list.size() ? Bimp.getRoundedCornerBitmap(list.get(position), 35) : bitmap);
        // The add cell, at position list.size(), has no delete button.
        holder.bt.setVisibility(position < list.size() ? View.VISIBLE : View.GONE);
        holder.bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(mContext, "My_SuccessCase_Event");//友盟统计

                // position was captured when the cell was bound. notifyDataSetChanged rebinds
                // every cell, so the listeners then capture the shifted positions.
                list.remove(position);
                certPic.remove(position);
                notifyDataSetChanged();
            }
        });
        // The tag is read back by ViewHolder.onClick.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Example: 2 pictures give 3 cells, and position 2 is the add cell. At 5 pictures the add
        // cell is dropped.
        return list.size() < max ? list.size() + 1 : list.size();
    }

    public interface PicItemClickListeners {
        void onPicItemClick(View v, Object data, int position);
    }


    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView image;
        public Button bt;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            image = itemView.findViewById(R.id.item_userinf_list_img);
            bt = itemView.findViewById(R.id.item_grida_bt);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                int position = (int) v.getTag();
                // The position is passed as both data and position. A value equal to list.size()
                // means the add cell was tapped.
                itemClickListener.onPicItemClick(v, position, position);
            }
        }
    }
}
