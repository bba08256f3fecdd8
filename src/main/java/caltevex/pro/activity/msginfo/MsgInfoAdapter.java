/*
 * Renders a consultation thread as a RecyclerView list, one row per loaded message plus a footer
 * row when the thread's state is 1, 7 or 9. The owning activity shares its message list by
 * reference and sets state, time and fs directly before calling notifyDataSetChanged. getItemCount
 * and getItemViewType read state and the list size to decide whether the footer exists.
 * onCreateViewHolder inflates the matching layout and onBindViewHolder fills it. Taps on a row's
 * pictures come back through the nested picture adapter to onItemClick, which passes them on to
 * the activity's listener.
 */
package caltevex.pro.activity.msginfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import caltevex.pro.R;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.dao.UserData;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.MsgUtil;
import caltevex.pro.util.Options;
import caltevex.pro.util.UiCommon;
import caltevex.pro.widget.FlexibleRatingBar;

public class MsgInfoAdapter extends RecyclerView.Adapter implements QuickAdapter.ItemClickListeners<String> {
    private Context mContext;
    private LayoutInflater inflater;
    public List<MsgInfoBean.DoctorMsgListBean> list;
    public ItemClickListeners itemClickListener;
    /**
     * Set from outside. state decides whether a footer row exists and what it shows, and fs is the
     * rating the footer displays when state is 9.
     */
    public int state, time, fs;
    /**
     * Holds the item view of the most recently constructed message holder; onItemClick reads its
     * tag as the row position.
     */
    private View mview;
    private UserData user;


    public MsgInfoAdapter(Context context, UserData user, List<MsgInfoBean.DoctorMsgListBean> list, ItemClickListeners itemClickListener) {
        this.mContext = context;
        this.user = user;
        this.list = list;
        this.itemClickListener = itemClickListener;
        inflater = LayoutInflater.from(mContext);
    }


    public interface ItemClickListeners {
        void onItemClick(View view, int postion, int i);

    }

    public void setList(List<MsgInfoBean.DoctorMsgListBean> list) {
        // Swaps the reference only; the caller must still notify the adapter for the change to
        // appear.
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only 0 or 1; any other view type would leave this null.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new ViewHolder(inflater.inflate(R.layout.list_item_msg_info, parent, false));
                break;
            case 1:
                holder = new ViewButtonHolder(inflater.inflate(R.layout.list_item_msg_info_button, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        if (v instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) v;
            MsgInfoBean.DoctorMsgListBean data = list.get(position);
            ImageLoader.getInstance().displayImage(data.getHeadPic(), holder.itemPatientTextHead, Options.getListCirCleOptions());
            holder.itemXin.setVisibility(data.getStar() == 1 ? View.VISIBLE : View.GONE);
            holder.itemPatientTextName.setText(data.getUName());
            // Only the first row shows the thread status; later rows clear it.
            if (position == 0) {
                holder.itemPatientTextState.setText(MsgUtil.getMsgState(data.getStatus()));
                holder.itemPatientTextState.setTextColor(MsgUtil.getMsgColor(data.getStatus()));
            } else {
                holder.itemPatientTextState.setText("");
            }
            holder.itemPatientDate.setText(DateUtil.getStrTime(data.getAddtime()));
            holder.itemPatientTextStr.setText(data.getAsk());
            // The picture grid is filled only when a list exists, and emptied otherwise.
            if (data.getAskpicList() != null) {
                UiCommon.setRecyclerManager(mContext, holder.itemPatientPicGridview, 0);
                // A new picture adapter is built on every bind and reports taps back to this
                // adapter as its ItemClickListeners.
                holder.itemPatientPicGridview.setAdapter(new QuickAdapter<String>(mContext, R.layout.list_item_pic_list, data.getAskpicList(), false, this) {
                    @Override
                    public void convert(QuickAdapter<String>.ViewHolder helper, String object, int position) {
                        helper.setImage(R.id.list_item_pic_list_img, object);
                    }
                });
            } else {
                holder.itemPatientPicGridview.setAdapter(null);
            }
            // An answer counts as present only when it is non-null and non-empty; otherwise the
            // whole answer block is hidden, though its views are still filled below.
            if (data.getAnswer() != null && !data.getAnswer().equals("")) {
                holder.itemDoctorLayout.setVisibility(View.VISIBLE);
            } else {
                holder.itemDoctorLayout.setVisibility(View.GONE);
            }
            // The answer side always shows the current user's picture, company and real name, not
            // data from the message.
            ImageLoader.getInstance().displayImage(user.getHeadpic(), holder.itemDoctorTextHead, Options.getListCirCleOptions());
            holder.itemDoctorTextName.setText(user.getCompany() + " - " + user.getTruename());
            holder.itemDoctorDate.setText(DateUtil.getStrTime(data.getAnswertime()));
            holder.itemDoctorTextStr.setText(data.getAnswer());
            // Stores the row position on the item view so a click handler can read it back.
            holder.itemView.setTag(position);
        }
        if (v instanceof ViewButtonHolder) {
            ViewButtonHolder holder = (ViewButtonHolder) v;
            // Only states 1, 7 and 9 reach a footer, since getItemCount adds one for just those.
            // Each case sets the label and caption text, the rating bar's visibility and a
            // background color.
            switch (state) {
                case 1:
                    holder.itemMsgInfoButtonState.setText("已解决");
                    holder.itemMsgInfoButtonStr.setText("感谢您的回答");
                    holder.rbStar.setVisibility(View.GONE);
                    holder.itemMsgInfoButtonState.setBackgroundColor(0xFF189BD7);
                    break;
                case 7:
                    holder.itemMsgInfoButtonState.setText("已过期");
                    holder.itemMsgInfoButtonStr.setText("该咨询已过期，无法继续补充回答");
                    holder.rbStar.setVisibility(View.GONE);
                    holder.itemMsgInfoButtonState.setBackgroundColor(0xFF808080);
                    break;
                case 9:
                    holder.itemMsgInfoButtonState.setText("已评价");
                    holder.itemMsgInfoButtonStr.setVisibility(View.GONE);
                    // Example: an fs of 4 sets the bar to four stars.
                    holder.rbStar.setRating(fs);
                    holder.rbStar.setSelected(false);
                    holder.itemMsgInfoButtonState.setBackgroundColor(0xFF189BD7);
                    break;
            }
        }

    }

    @Override
    public void onItemClick(View view, String item, int position) {
        if (itemClickListener != null) {
            // The row index comes from mview's tag and the picture index from position, so the
            // listener gets both.
            itemClickListener.onItemClick(view, (Integer) mview.getTag(), position);
        }
    }


    /**
     * Example: three messages with state 7 give four rows, the last being the footer; with state 0
     * or 2 they give three.
     */
    @Override
    public int getItemCount() {
        // closed states get an extra status footer row
        return (state == 1 || state == 7 || state == 9) ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the list are messages; the single position past the end, which exists
        // only when a footer is counted, is the footer.
        return position < list.size() ? 0 : 1;
    }

    public class ViewButtonHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_msg_info_button_state)
        TextView itemMsgInfoButtonState;
        @BindView(R.id.item_msg_info_button_str)
        TextView itemMsgInfoButtonStr;
        @BindView(R.id.rb_star)
        FlexibleRatingBar rbStar;

        /**
         * Binds the footer's status label, caption and rating bar through the matching ViewBinding
         * class.
         */
        public ViewButtonHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_patient_text_head)
        ImageView itemPatientTextHead;
        @BindView(R.id.item_xin)
        TextView itemXin;
        @BindView(R.id.item_patient_text_name)
        TextView itemPatientTextName;
        @BindView(R.id.item_patient_text_state)
        TextView itemPatientTextState;
        @BindView(R.id.item_patient_date)
        TextView itemPatientDate;
        @BindView(R.id.item_patient_text_str)
        TextView itemPatientTextStr;
        @BindView(R.id.item_patient_pic_gridview)
        RecyclerView itemPatientPicGridview;
        @BindView(R.id.item_doctor_text_head)
        ImageView itemDoctorTextHead;
        @BindView(R.id.item_doctor_text_name)
        TextView itemDoctorTextName;
        @BindView(R.id.item_doctor_date)
        TextView itemDoctorDate;
        @BindView(R.id.item_doctor_text_str)
        TextView itemDoctorTextStr;
        @BindView(R.id.item_doctor_layout)
        LinearLayout itemDoctorLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each new message holder overwrites this adapter-wide field, so it always refers to
            // the last holder created.
            mview = itemView;
        }
    }
}
