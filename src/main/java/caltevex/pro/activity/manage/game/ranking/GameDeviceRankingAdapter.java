/*
 * Adapter for an expandable list whose groups are the time slots in list and whose children are
 * each slot's device rows. Each view is built straight from list, so edits to that list appear
 * once the adapter is notified. A group row shows the slot name, its HH:mm range and an expand
 * arrow, plus an edit button only for slots created today. The edit button opens
 * GameDeviceCreation on the host activity for result. A child row shows the rank, head image, star
 * marker, name, brushing time and score. Rows with a negative score show "--" and "未同步".
 */
package caltevex.pro.activity.manage.game.ranking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.manage.game.creation.GameDeviceCreation;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.Options;
import caltevex.pro.util.TypefaceUtil;

public class GameDeviceRankingAdapter extends BaseExpandableListAdapter {

    private Activity context;

    /**
     * Rank backgrounds indexed by childPosition 0 to 2 for the first three rows.
     */
    int[] icon = {R.drawable.icon_gold, R.drawable.icon_silver, R.drawable.icon_bronze};

    public List<GameDeviceRankingBean.DataListBean> list;

    private LayoutInflater inflater;

    public int count;

    public boolean groupBool;

    public GameDeviceRankingAdapter(Activity context, List<GameDeviceRankingBean.DataListBean> list) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).getDeviceVos().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getDeviceVos().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            // Inflated without a parent; the holder is stored in the tag so recycled rows skip the
            // id lookups.
            convertView = inflater.inflate(R.layout.list_item_game_device_ranking_grpup, null);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }
        // The divider line is hidden above the first group only.
        groupHolder.itemLine.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        groupHolder.itemName.setText(list.get(groupPosition).getName());
        String time = DateUtil.strToDate(list.get(groupPosition).getStartTime(), "HH:mm") + " - " + DateUtil.strToDate(list.get(groupPosition).getEndTime(), "HH:mm");
        groupHolder.itemTime.setText(time);
        groupHolder.itemExpansion.setBackgroundResource(isExpanded ? R.drawable.arrow_fold_up : R.drawable.arrow_fold); //展开收缩
        // The edit button appears only when the slot's createTime falls on today, according to
        // DateUtil.isDateToDay.
        groupHolder.itmeEdit.setVisibility(DateUtil.isDateToDay(list.get(groupPosition).getCreateTime()) ? View.VISIBLE : View.GONE); //创建时间为今天的才显示编辑按钮
        // The listener is reset on every bind because rows are recycled. It captures the final
        // groupPosition, so it edits the slot currently shown.
        groupHolder.itmeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {   //编辑
                Intent intent = new Intent();
                intent.setClass(context, GameDeviceCreation.class);
                Bundle bundle = new Bundle();
                GameDeviceRankingBean.DataListBean slot = list.get(groupPosition);
                bundle.putSerializable("data", slot);//传入实体类
                intent.putExtras(bundle);
                // Starting through the activity sends the result to that activity's
                // onActivityResult with request code 0.
                context.startActivityForResult(intent, 0);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder itemHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_game_device_ranking_child, null);
            itemHolder = new ViewHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ViewHolder) convertView.getTag();
        }

        // Placeholder rows carry score -1, so a negative score means no record in the slot.
        int score = list.get(groupPosition).getDeviceVos().get(childPosition).getScore();

        TypefaceUtil.setTypefaceStyle(context, TypefaceUtil.TEXTTYPESTYLE.GAME, itemHolder.itemRanking);
        // Example: childPosition 0 with score 88 gets empty text on icon[0]. childPosition 4 with
        // score 70 shows "5". Any score of -1 shows "--" on a transparent background.
        if (childPosition < 3) {//排名
            itemHolder.itemRanking.setText(score >= 0 ? "" : "--");
            // Transparent backgrounds are set explicitly so a recycled row never keeps a medal
            // from an earlier row.
            itemHolder.itemRanking.setBackgroundResource(score >= 0 ? icon[childPosition] : R.drawable.transparent);
        } else {
            itemHolder.itemRanking.setText(score >= 0 ? "" + (childPosition + 1) : "--");
            itemHolder.itemRanking.setBackgroundResource(R.drawable.transparent);
        }
        ImageLoader.getInstance().displayImage(list.get(groupPosition).getDeviceVos().get(childPosition).getMemberHeadPic(), itemHolder.itemHead, Options.getListCirCleOptions()); //头像
        // A star value of 0 hides the marker; any other value shows it.
        itemHolder.itemXin.setVisibility(list.get(groupPosition).getDeviceVos().get(childPosition).getStar() == 0 ? View.GONE : View.VISIBLE);//是否被标注
        // String concatenation shows a null name as the text "null".
        itemHolder.itemName.setText("" + list.get(groupPosition).getDeviceVos().get(childPosition).getName()); //用户姓名
        String time = list.get(groupPosition).getDeviceVos().get(childPosition).getTime();
        // Times under 3 characters, such as the "--" placeholder, are shown as they are; longer
        // ones are reformatted to HH:mm.
        itemHolder.itemTime.setText(time.length()<3?"刷牙时间 " + time:"刷牙时间 " + DateUtil.strToDate(time, "HH:mm"));//刷牙时间
        itemHolder.itemScore.setText(score >= 0 ? "" + score : "未同步"); //刷牙得分
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * ListView的缓存
     */
    class GroupHolder {
        @BindView(R.id.item_line)
        TextView itemLine;
        @BindView(R.id.itme_edit)
        RelativeLayout itmeEdit;
        @BindView(R.id.item_expansion)
        TextView itemExpansion;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;

        /**
         * Fills the annotated fields through GameDeviceRankingAdapter$GroupHolder_ViewBinding.
         */
        public GroupHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Item缓存
     */
    static class ViewHolder {
        @BindView(R.id.item_ranking)
        TextView itemRanking;
        @BindView(R.id.item_head)
        ImageView itemHead;
        @BindView(R.id.item_xin)
        TextView itemXin;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_score)
        TextView itemScore;

        /**
         * Fills the six annotated fields through GameDeviceRankingAdapter$ViewHolder_ViewBinding.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
