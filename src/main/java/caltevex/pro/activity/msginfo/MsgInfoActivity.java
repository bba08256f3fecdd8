/*
 * Shows one consultation thread and lets the user answer its latest message. initView reads the
 * thread id from the launching intent, builds the presenter and adapter, and asks the presenter to
 * load the thread. Loaded data then arrives in updateList, and a sent reply in answerSuccess. The
 * activity and adapter share mListItems and the adapter's state, time and fs fields, which
 * updateList sets before notifying. updateReplyBar runs after each change to the list so the input
 * bar matches the last entry.
 */
package caltevex.pro.activity.msginfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity;
import caltevex.pro.util.DateUtil;
import caltevex.pro.widget.PopupWindowsPic;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class MsgInfoActivity extends TitleBarActivity implements MsgInfoView, MsgInfoAdapter.ItemClickListeners {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.msginfo_recyclerview)
    LQRRecyclerView msginfoRecyclerview;
    MsgInfoPresenter mMsgInfoPresenter;
    /**
     * Passed to the adapter by reference, so entries added here are what the adapter renders after
     * notifyDataSetChanged.
     */
    List<MsgInfoBean.DoctorMsgListBean> mListItems = new ArrayList<>();
    private MsgInfoAdapter mAdapter;
    PopupWindowsPic pic;
    /**
     * Starts as the intent extra, then updateList replaces it with the id of the last loaded
     * entry, and that is the id answerProblem sends.
     */
    String msgId;
    @BindView(R.id.msginfo_edit_msg)
    EditText msginfoEditMsg;
    @BindView(R.id.msginfo_bt_send)
    Button msginfoBtSend;
    @BindView(R.id.msginfo_layout_bottom)
    LinearLayout msginfoLayoutBottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_info);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        msgId = getIntent().getStringExtra("msgId");
        mMsgInfoPresenter = new MsgInfoPresenter(this, this);
        pic = new PopupWindowsPic(this, msginfoRecyclerview);
        initListView();
        mMsgInfoPresenter.getMsgInfo(msgId);
    }

    public void initListView() {
        // The adapter is created here but attached to the RecyclerView only in updateList, once
        // data has arrived.
        mAdapter = new MsgInfoAdapter(this, user, mListItems, this);
    }

    @Override
    @OnClick(R.id.msginfo_bt_send)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.msginfo_bt_send:
                mMsgInfoPresenter.answerProblem(msgId);
                break;
        }

    }

    @Override
    public void updateList(MsgInfoBean msg) {
        // Reads index 0 of the loaded list, so that list must hold at least one entry or this call
        // throws.
        mAdapter.time = msg.getDoctorMsgList().get(0).getRemaintime();
        msginfoRecyclerview.setAdapter(mAdapter);
        mAdapter.fs = msg.getFs();
        mListItems.addAll(msg.getDoctorMsgList());
        // The first entry's status decides both whether the adapter adds a footer row and whether
        // the reply bar may show.
        mAdapter.state = mListItems.get(0).getStatus();
        // Example: entries with ids 11, 12 and 15 leave msgId as "15", so a reply targets the
        // newest message.
        msgId = mListItems.get(mListItems.size() - 1).getMsgId() + "";
        mAdapter.notifyDataSetChanged();
        updateReplyBar();
    }

    @Override
    public void answerSuccess() {
        // Writes the sent text into the last entry locally rather than reloading, so the answer
        // shows with no further request; this must run before the edit box is cleared below.
        mListItems.get(mListItems.size() - 1).setAnswer(msginfoEditMsg.getText().toString());
        mListItems.get(mListItems.size() - 1).setAnswertime((int) (DateUtil.getSecondsForSystemTime() / 1000));
        mAdapter.notifyDataSetChanged();
        msginfoEditMsg.setText("");
        updateReplyBar();
        showToast("回答成功");
    }

    public void updateReplyBar() {
        String str = mListItems.get(mListItems.size() - 1).getAnswer();
        // Example: an empty last answer with state 2 shows the bar; state 1, or any non-empty
        // answer, hides it.
        if (TextUtils.isEmpty(str) && (mAdapter.state == 0||mAdapter.state == 2)) {
            msginfoLayoutBottom.setVisibility(View.VISIBLE);
        } else {
            msginfoLayoutBottom.setVisibility(View.GONE);

        }
    }

    @Override
    public void onItemClick(View view, int postion, int i) {

    }

    @Override
    public EditText getProblemEdit() {
        return msginfoEditMsg;
    }

    @Override
    public Button getSendButton() {
        return msginfoBtSend;
    }
}
