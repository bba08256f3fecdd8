/*
 * Shows one conversation: a header with the member's avatar, note name, nickname, sex and age and
 * service period, a chat list, and a message box. On startup it reads the conversation id from the
 * intent and asks the presenter for page 1. The presenter answers through update, answerSuccess or
 * txSuccess, which change the shared datas list and the adapter's fields before refreshing. The
 * presenter reads the id, edit text and send button back through the contract getters, so dmId
 * must be set before any request is made.
 */
package caltevex.pro.activity.manage.yazhou;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.web.SharedWeb;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.Options;
import caltevex.pro.util.UiCommon;
import caltevex.pro.util.WebUrl;
import caltevex.pro.widget.roundview.RoundTextView;

public class YZActivity extends MVPBaseActivity<YZContract.View, YZPresenter> implements YZContract.View {


    @BindView(R.id.yazhou_listView)
    ListView yazhouListView;
    @BindView(R.id.ya_user_name)
    TextView yaUserName;
    @BindView(R.id.ya_user_head)
    ImageView yaUserHead;
    @BindView(R.id.msginfo_layout_bottom)
    LinearLayout msginfoLayoutBottom;
    @BindView(R.id.ya_user_date)
    TextView yaUserDate;
    @BindView(R.id.yz_edit_msg)
    EditText yzEditMsg;
    @BindView(R.id.yz_bt_send)
    Button yzBtSend;
    @BindView(R.id.ya_user_syxq)
    RoundTextView yaUserSyxq;
    @BindView(R.id.ya_user_note)
    TextView yaUserNote;
    @BindView(R.id.ya_user_info)
    RoundTextView yaUserInfo;
    @BindView(R.id.item_xin)
    TextView itemXin;

    /**
     * Backing list shared by reference with the adapter; rows are only ever appended here, and the
     * adapter shows them after notifyDataSetChanged.
     */
    List<YZBean.PageFinderVoBean.DataListBean> datas = new ArrayList<>();
    YZAdapter mChatAdapter;
    String dmId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ya_zhou);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(getIntent().getStringExtra("title"));
        // Null when the intent has no "dmId" extra; initListView then falls back to the "msgId"
        // extra.
        dmId = getIntent().getStringExtra("dmId");
        initListView();
    }

    public void initListView(){

        // This fallback has to run before getYZList, because the presenter builds its request from
        // getId, which returns dmId.
        if (dmId==null&&getIntent().getExtras()!=null){
            dmId = getIntent().getStringExtra("msgId");
        }

        // Without a signed-in user no list request is sent, so update, which reads
        // user.getHeadpic, is never reached.
        if (user != null) {
            mPresenter.getYZList(1);
        }

        mChatAdapter = new YZAdapter(this, datas, mPresenter);
        yazhouListView.setAdapter(mChatAdapter);
        yazhouListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only a touch-down closes the keyboard; returning false leaves the event to the
                // list, so scrolling still works.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (yzEditMsg.hasFocus()) {
                        UiCommon.closeKeyboard(YZActivity.this);
                    }
                }
                return false;
            }
        });
    }


    @Override
    public void update(YZBean mYZBean) {
        // The adapter's avatars and treatmentStatus are set before notifyDataSetChanged so that
        // rebound rows use the new values.
        YZBean.DoctorConsumerVoBean bean = mYZBean.getDoctorConsumerVo();
        ImageLoader.getInstance().displayImage(bean.getMemberHeadPic(), yaUserHead, Options.getListCirCleOptions());
        // A star value of 1 shows the marker; any other value hides it without reserving space.
        itemXin.setVisibility(bean.getStar()==1?View.VISIBLE:View.GONE);
        mChatAdapter.leftPic = bean.getMemberHeadPic();
        mChatAdapter.rightPic = user.getHeadpic();
        mChatAdapter.treatmentStatus = mYZBean.getTreatmentStatus();
        yaUserNote.setText(mPresenter.getName(bean));
        yaUserName.setText("昵称 "+bean.getMemberName());
        // Sex 0 gives ♀ and any other value gives ♂, followed by the age; for example sex 1 and
        // age 30 show ♂30.
        yaUserInfo.setText((bean.getSex()==0?"♀":"♂")+bean.getAge()+"");
        yaUserDate.setText(mYZBean.getStartTime()+" 至 "+mYZBean.getEndTime());
        // This page's rows are appended, not replaced, so each further call adds to what is
        // already listed.
        if (mYZBean.getPageFinderVo().getDataList()!=null){
            datas.addAll(mYZBean.getPageFinderVo().getDataList());
        }
        mChatAdapter.notifyDataSetChanged();
        scrollMyListViewToBottom();
    }

    @Override
    public void answerSuccess() {
        // Builds the sent message locally instead of reloading the list: msgType 0 with
        // sendMemberType 2 maps to the right-hand bubble with the user's avatar.
        YZBean.PageFinderVoBean.DataListBean bean = new YZBean.PageFinderVoBean.DataListBean();
        bean.setMsgType(0);
        bean.setSendMemberType(2);
        bean.setCreateTime(DateUtil.getDateAndTimeToDay());
        // The text is read before the box is cleared below; clearing first would add an empty
        // bubble.
        bean.setContent(yzEditMsg.getText().toString());
        datas.add(bean);
        mChatAdapter.notifyDataSetChanged();
        yzEditMsg.setText("");
    }

    @Override
    public void txSuccess() {
        showToast("提醒成功");
        // Status 2 makes the adapter hide the referral buttons and ignore their clicks on the next
        // rebind.
        mChatAdapter.treatmentStatus = 2;
        mChatAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.yz_bt_send, R.id.ya_user_syxq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ya_user_syxq:
                // Opens a web page for this conversation, with its URL built from dmId and the
                // current user.
                IntentUtil.startActivity(this, SharedWeb.class, "title", "本月刷牙详情", "url",
                        WebUrl.getUrl(WebUrl.getYzXq(dmId), user));
                break;
            case R.id.yz_bt_send:
                mPresenter.sendYZMsg();
                break;
        }
    }



    private void scrollMyListViewToBottom() {
        // Posted so that the selection runs after the list has laid out the newly added rows.
        yazhouListView.post(new Runnable() {
            @Override
            public void run() {
                // Select the last row so it will scroll into view...
                yazhouListView.setSelection(yazhouListView.getCount() - 1);
            }
        });
    }

    @Override
    public Button getSendButton() {
        return yzBtSend;
    }

    @Override
    public EditText getProblemEdit() {
        return yzEditMsg;
    }

    @Override
    public String getId() {
        return dmId;
    }
}
