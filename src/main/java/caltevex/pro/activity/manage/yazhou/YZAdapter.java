/*
 * Renders the conversation rows, choosing one of four layouts per message: member text on the
 * left, doctor text or type-3 messages on the right, feedback results with an optional referral
 * choice, and a treatment row. The activity writes leftPic, rightPic and treatmentStatus directly
 * and then refreshes, and convert reads them on each bind. The referral buttons call back into the
 * presenter, whose success path sets treatmentStatus to 2 and turns them off.
 */
package caltevex.pro.activity.manage.yazhou;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.abslistview.CommonAdapter;
import com.zhy.base.adapter.abslistview.MultiItemCommonAdapter;
import com.zhy.base.adapter.abslistview.MultiItemTypeSupport;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.util.Options;
import caltevex.pro.widget.LinearListView;

public class YZAdapter extends MultiItemCommonAdapter<YZBean.PageFinderVoBean.DataListBean> {

    /**
     * Avatar URLs for the left and right bubbles, set by the activity from the response and the
     * user; null until the first update.
     */
    public String leftPic,rightPic;
    public Context context;
    public YZPresenter mYZPresenter;
    /**
     * Value 2 hides the result row's buttons and makes their clicks do nothing; any other value
     * leaves them active.
     */
    public int treatmentStatus;

    public YZAdapter(Context context, List<YZBean.PageFinderVoBean.DataListBean> datas,YZPresenter mYZPresenter) {
        super(context, datas, new MultiItemTypeSupport<YZBean.PageFinderVoBean.DataListBean>() {
            @Override
            public int getLayoutId(int position, YZBean.PageFinderVoBean.DataListBean msg) {
                if (msg.getMsgType() == 0 && msg.getSendMemberType() == 1) {
                    return R.layout.list_item_yz_view_left;
                } else if ((msg.getMsgType() == 0 && msg.getSendMemberType() == 2)||msg.getMsgType() == 3) {
                    return R.layout.list_item_yz_view_right;
                } else if(msg.getMsgType() == 1||msg.getMsgType() == 4){
                    return R.layout.list_item_yz_result;
                }else {
                    return R.layout.list_item_yz_treatment;
                }
            }

            @Override
            public int getViewTypeCount() {
                // Must equal the number of distinct types returned below, because the list keeps
                // one recycling pool per type.
                return 4;
            }

            @Override
            public int getItemViewType(int position, YZBean.PageFinderVoBean.DataListBean msg) {
                int type;
                if (msg.getMsgType() == 0 && msg.getSendMemberType() == 1) {
                    type = 0;
                } else if ((msg.getMsgType() == 0 && msg.getSendMemberType() == 2)||msg.getMsgType() == 3) {
                    type = 1;
                } else if(msg.getMsgType() == 1||msg.getMsgType() == 4){
                    type = 2;
                }else {
                    type = 3;
                }
                return type;
            }

        });
        this.context = context;
        this.mYZPresenter = mYZPresenter;
    }

    @Override
    public void convert(ViewHolder holder, final YZBean.PageFinderVoBean.DataListBean chatMessage) {

        // Dispatches on the inflated layout, which matches the view type chosen above.
        switch (holder.getLayoutId()) {
            case R.layout.list_item_yz_view_left:
                ImageLoader.getInstance().displayImage(leftPic,
                        ((ImageView)holder.getView(R.id.user_icon)),
                        Options.getListCirCleOptions());
                holder.setText(R.id.ya_msg_left, chatMessage.getContent());
                holder.setText(R.id.date_separate_text, chatMessage.getCreateTime());
                break;

            case R.layout.list_item_yz_view_right:

                ImageLoader.getInstance().displayImage(rightPic,
                        ((ImageView)holder.getView(R.id.user_icon)),
                        Options.getListCirCleOptions());
                holder.setText(R.id.ya_msg_right, chatMessage.getContent());
                holder.setText(R.id.date_separate_text, chatMessage.getCreateTime());
                break;

            // Treatment rows keep their layout's fixed content; nothing is bound.
            case R.layout.list_item_yz_treatment:

                break;

            case R.layout.list_item_yz_result:
                // Without feedback data the row is left as inflated.
                if (chatMessage.getDentalFeedbackVo() != null) {
                    List<YZBean.PageFinderVoBean.DataListBean.DentalFeedbackVoBean.QuestionAnswerVoBean> mList = new ArrayList<>();
                    // Copies the answers into a new list for the nested adapter.
                    mList.addAll(chatMessage.getDentalFeedbackVo().getQuestionAnswerVo());
                    holder.setText(R.id.date_separate_text, chatMessage.getCreateTime());
                    holder.setText(R.id.tv_title, "" + chatMessage.getDentalFeedbackVo().getTitle());
                    holder.setText(R.id.tv_other, "" + chatMessage.getDentalFeedbackVo().getOther());
                    // Buttons appear only on msgType 4 rows and only while treatmentStatus is not
                    // 2; on msgType 1 rows they stay hidden.
                    holder.setVisible(R.id.tv_layout_bt,chatMessage.getMsgType()==4&&treatmentStatus!=2);
                    holder.setTextColorRes(R.id.tv_bt_yes,treatmentStatus!=2?R.color.c4:R.color.c25);
                    holder.setOnClickListener(R.id.tv_bt_yes, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Checked again at click time because treatmentStatus can change after
                            // the row was bound.
                            if (treatmentStatus!=2) {
                                MobclickAgent.onEvent( context ,"Periodontal_Referral_Event");
                                // The yes button sends 1 and the no button below sends 0.
                                mYZPresenter.sendReturnVisit(1);
                            }
                        }
                    });
                    holder.setTextColorRes(R.id.tv_bt_no,treatmentStatus==2?R.color.c25:R.color.c4);
                    holder.setOnClickListener(R.id.tv_bt_no, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (treatmentStatus!=2) {
                                MobclickAgent.onEvent( context ,"Periodontal_NoReferral_Event");
                                mYZPresenter.sendReturnVisit(0);
                            }
                        }
                    });
                    LinearListView listQuestion = holder.getView(R.id.list_question);
                    // Nested list of questions and their answers, given a fresh adapter every time
                    // this row is bound.
                    listQuestion.setAdapter(new CommonAdapter<YZBean.PageFinderVoBean.DataListBean.DentalFeedbackVoBean.QuestionAnswerVoBean>(mContext, R.layout.mine_doctor_treatment_detail_item, mList) {

                        // Counts bound rows to number them from 1, so the first question shows as
                        // 1、 followed by its text.
                        int index = 0;

                        @Override
                        public void convert(ViewHolder holder, YZBean.PageFinderVoBean.DataListBean.DentalFeedbackVoBean.QuestionAnswerVoBean qa) {
                            holder.setText(R.id.tv_title, ++index + "、" + qa.getQuestion());
                            holder.setText(R.id.tv_result, qa.getAnswer());
                            // On msgType 4 rows every answer is red; otherwise only an answer
                            // equal to the literal "是" is red and the rest are black.
                            if (chatMessage.getMsgType()==4){
                                holder.setTextColorRes(R.id.tv_result, R.color.red);
                            }else {
                                holder.setTextColorRes(R.id.tv_result, qa.getAnswer().equals("是")?R.color.red:R.color.black);
                            }
                        }
                    });

                }
                break;
        }
    }
}
