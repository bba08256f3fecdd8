/*
 * Turns a list of two member lists into an expandable list with a header row per group and a
 * member row per entry. Group 0 rows carry checkboxes whose state lives in each bean's boolBox
 * flag, and the adapter keeps a running count of checked rows that it reports to the listener on
 * every change; the header checkbox uses that count to show and toggle select-all. Group 1 rows
 * show no checkbox. The list object belongs to the caller, so the caller must call
 * notifyDataSetChanged after changing it and reset count when it clears or replaces the rows.
 */
package caltevex.pro.activity.manage.noetstd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import caltevex.pro.R;
import caltevex.pro.util.Options;

public class NoetstdAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Held by reference, not copied; the group and child views treat index 0 and index 1
     * differently.
     */
    public List<List<NoetstdBean.DataListBean>> list;

    public OnNoetstdTxListener mOnNoetstdTxListener;

    /**
     * Last select-all choice, set and read only in the header checkbox listener.
     */
    public boolean groupBool;

    /**
     * Checked rows in group 0 as tracked by clicks; the rows are never recounted, so it stays
     * right only if every boolBox change goes through the listeners here or the caller resets it
     * along with the rows.
     */
    public int count;

    /**
     * 0 makes each row show the unqualified-brushing count, any other value the days without
     * brushing.
     */
    public int urlType;


    public NoetstdAdapter(Context context, int urlType, List<List<NoetstdBean.DataListBean>> list, OnNoetstdTxListener mOnNoetstdTxListener) {
        this.list = list;
        this.urlType = urlType;
        this.mOnNoetstdTxListener = mOnNoetstdTxListener;

        this.context = context;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return list.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which hasStableIds reports as stable.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder groupHolder;
        if (convertView == null) {
            // Inflated without a parent, so layout attributes on the row's root element are not
            // applied.
            convertView = inflater.inflate(R.layout.list_item_onetstd_head, null);
            groupHolder = new GroupHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupHolder) convertView.getTag();
        }

        // Captured by the listener below, so a click uses the group size from when this view was
        // last bound.
        final int length = list.get(groupPosition).size();

        switch (groupPosition) {
            case 0:
                // Checked only when the group has children and every one is checked. A view
                // recycled from group 1 is enabled again.
                groupHolder.itemOnetstdCheckbox.setEnabled(true);
                groupHolder.itemOnetstdCheckbox.setChecked(length > 0 && count == length);

                // 全选
                groupHolder.itemOnetstdCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears all when all are shown checked, else selects all.
                        groupBool = count != length;
                        // Example: 5 rows with 2 checked gives groupBool true, checks all 5 and
                        // reports 5; the next click, with count 5, clears them all and reports 0.
                        checkAll(groupBool);
                        mOnNoetstdTxListener.check(groupBool ? (count = length) :  (count = 0));
                    }
                });

                break;

            case 1:
                // A recycled view used earlier for group 0 keeps its click listener; here it is
                // disabled, and group 0 enables it again.
                groupHolder.itemOnetstdCheckbox.setEnabled(false);
                groupHolder.itemOnetstdCheckbox.setClickable(false);
                break;
        }

        // 分组标题
        groupHolder.itemOnetstdHeadText.setText(groupPosition == 0 ? "未提醒(" + length + ")" : "已提醒(" + length + ")");

        // 角标
        groupHolder.itemOnetstdHeadArrow.setBackgroundResource(isExpanded ? R.drawable.arrow_fold_up : R.drawable.arrow_fold);

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder itemHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_onetstd, null);
            itemHolder = new ViewHolder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ViewHolder) convertView.getTag();
        }



        switch (groupPosition) {
            case 0: // 未提醒
                itemHolder.itemOnetstdCheckbox.setVisibility(View.VISIBLE);
                // Re-applied on every bind because a recycled row may still show another member's
                // check state.
                itemHolder.itemOnetstdCheckbox.setChecked(list.get(0).get(childPosition).isBoolBox());
                // childPosition is captured, so the listener toggles the bean at the position most
                // recently bound to this view.
                itemHolder.itemOnetstdCheckbox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the bean's flag and moves count by one, e.g. count 2 and an
                        // unchecked row give 3, which the listener receives to update the button.
                        boolean bool = list.get(0).get(childPosition).isBoolBox();
                        list.get(0).get(childPosition).setBoolBox(!bool);
                        if (bool) {
                            count--;
                        } else {
                            count++;
                        }
                        mOnNoetstdTxListener.check(count);
                    }
                });
                break;

            case 1: // 已提醒
                // Hidden rather than disabled; a recycled group-0 row keeps its listener, but a
                // gone view takes no clicks.
                itemHolder.itemOnetstdCheckbox.setVisibility(View.GONE);
                break;

        }

        // Every bind loads the avatar through the shared ImageLoader with the list's circle
        // options.
        ImageLoader.getInstance().displayImage(list.get(groupPosition).get(childPosition).getMemberHeadPic(), itemHolder.itemOnetstdHead, Options.getListCirCleOptions());
        // The marker is shown only when getStar() is exactly 1.
        itemHolder.itemXin.setVisibility(list.get(groupPosition).get(childPosition).getStar() == 1 ? View.VISIBLE : View.GONE);
        itemHolder.itemOnetstdName.setText(list.get(groupPosition).get(childPosition).getMemberName());
        if(urlType == 0) {
            itemHolder.itemOnetstdDay.setText("不合格 " + list.get(groupPosition).get(childPosition).getOneWeekBrushUnqualifiedCount() + " 次");
        } else {
            itemHolder.itemOnetstdDay.setText("早晚未刷牙" + list.get(groupPosition).get(childPosition).getOneWeekNotBrushTeethDay() + "天");
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    /**
     * Kept in the member row's tag so a recycled row is bound without looking up its views again.
     */
    static class ViewHolder {
        @BindView(R.id.item_onetstd_checkbox)
        CheckBox itemOnetstdCheckbox;
        @BindView(R.id.item_onetstd_head)
        ImageView itemOnetstdHead;
        @BindView(R.id.item_xin)
        TextView itemXin;
        @BindView(R.id.item_onetstd_name)
        TextView itemOnetstdName;
        @BindView(R.id.item_onetstd_day)
        TextView itemOnetstdDay;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }


    /**
     * Sets every group 0 row to the given state and redraws, but leaves count alone, so the header
     * listener sets count right after calling it.
     */
    public void checkAll(boolean bool) {
        for (int i = 0; i < list.get(0).size(); i++) {
            list.get(0).get(i).setBoolBox(bool);
        }
        notifyDataSetChanged();
    }


    /**
     * Kept in the header row's tag, in the same way ViewHolder is kept for member rows.
     */
    class GroupHolder {
        @BindView(R.id.item_onetstd_checkbox)
        CheckBox itemOnetstdCheckbox;
        @BindView(R.id.item_onetstd_head_text)
        TextView itemOnetstdHeadText;
        @BindView(R.id.item_onetstd_head_arrow)
        TextView itemOnetstdHeadArrow;
        @BindView(R.id.item_onetstd_relativelayout)
        RelativeLayout itemOnetstdRelativelayout;

        public GroupHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }


    // 选中数量变化的回调
    public interface OnNoetstdTxListener {
        /**
         * Receives the new checked total after each row toggle and after select-all or clear-all.
         */
        void check(int count);
    }


}
