/*
 * Screen for filling in and submitting a challenge, reading and writing the draft kept in
 * EventType.mEvent. initView fills rule, member count, date range and description from the draft
 * and builds the picture list. Picking a picture compresses it, uploads it through the presenter,
 * and on success appends both the returned picture number and the bitmap. Every button first
 * copies the text and pictures back into the draft, so leaving and returning keeps them; create
 * then posts the challenge, and createSuccess closes the registered activity chain.
 */
package caltevex.pro.activity.event.challengecreate;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;

import caltevex.pro.R;
import caltevex.pro.activity.event.eventlist.EventListActivity;
import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.adapter.PictureAdapter;
import caltevex.pro.interfaces.BaseInterface;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.Bimp;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.StrUtil;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class Challengecreate extends MVPBaseActivity<ChallengecreateContract.View, ChallengecreatePresenter> implements ChallengecreateContract.View, PictureAdapter.PicItemClickListeners {
    @BindView(R.id.create_challenge_bt_client)
    Button createChallengeBtClient;
    @BindView(R.id.create_challenge_edittext_content)
    EditText createChallengeEdittextContent;
    @BindView(R.id.create_challenge_piclist)
    LQRRecyclerView createChallengePiclist;
    @BindView(R.id.create_challenge_bt_create)
    Button createChallengeBtCreate;
    @BindView(R.id.create_challenge_target)
    TextView createChallengeTarget;
    @BindView(R.id.create_challenge_cycle)
    TextView createChallengeCycle;


    PictureAdapter mPictureAdapter;


    int from;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challengecreate);
        ButterKnife.bind(this);
    }


    @Override
    public void initView() {
        super.initView();

        initData();

        picInit();

        // Copied into a field so createSuccess can branch on it after the draft is cleared.
        from = EventType.mEvent.from;

        // The adapter starts from the draft's saved bitmaps and picture numbers, which restores
        // pictures uploaded on an earlier visit.
        mPictureAdapter = new PictureAdapter(this, EventType.mEvent.list, StrUtil.getList(EventType.mEvent.pic), this);
        createChallengePiclist.setAdapter(mPictureAdapter);


        // Caps the list at three pictures; onPicItemClick treats the position equal to list.size()
        // as the add slot.
        mPictureAdapter.max = 3;

    }


    public void initData() {
        // Registers this activity in the shared list so createSuccess can finish it together with
        // the other creation screens.
        EventType.mActUtil.addAct(this);

        if (EventType.mEvent != null) {
            createChallengeTarget.setText(EventType.mEvent.rule);
            createChallengeBtClient.setText(EventType.mEvent.memberCount + " 人");
            createChallengeCycle.setText(mPresenter.getCreateDate(EventType.mEvent.startTime, EventType.mEvent.endTime));
            // Concatenating with an empty string turns a null describe into the text "null"
            // instead of passing null.
            createChallengeEdittextContent.setText("" + EventType.mEvent.describe);
        }
    }


    @Override
    public void onCompressStart() {
        // The dialog is opened before compression and closed by the upload callbacks in
        // PostPresenter.
        mPresenter.showDialog();
    }


    /**
     * Holds the last compressed bitmap between onCompressSuccess and picSuccess; a second pick
     * before the first upload returns overwrites it.
     */
    Bitmap mBitmap;

    @Override
    public void onCompressSuccess(File file) {
        mBitmap = Bimp.getBitmap(file);
        mPresenter.uploadPic(file.getPath());
    }

    @Override

    public void picSuccess(String picNo) {
        // certPic and list grow together, so index i in each refers to the same picture.
        mPictureAdapter.certPic.add(picNo);
        mPictureAdapter.list.add(mBitmap);
        mPictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPicItemClick(View clickView, Object data, int position) {
        // Only the trailing add slot opens the picker; taps on existing pictures do nothing.
        if (position == mPictureAdapter.list.size()) {
            showPwd(false);
        }
    }


    /**
     * Writes the current screen state into the shared draft; picture numbers are joined through
     * StrUtil.toString for storage in pic.
     */
    public void saveInfo() {
        EventType.mEvent.describe = createChallengeEdittextContent.getText().toString();
        EventType.mEvent.list = mPictureAdapter.list;
        EventType.mEvent.pic = StrUtil.toString(mPictureAdapter.certPic);
    }


    @Override
    public void createSuccess() {

        // A registered listener is told to refresh before the toast and navigation.
        if (BaseInterface.getmOnListener() != null)
            BaseInterface.mOnListener.updateView();

        showToast("创建成功");
        // from 0 finishes the chain and opens EventListActivity; 1 finishes the chain and this
        // screen; any other value leaves everything open and keeps the draft. Both handled cases
        // clear the draft.
        if (from == 0) {
            EventType.mActUtil.actListfinish();
            EventType.mEvent = null;
            IntentUtil.startActivity(this, EventListActivity.class);
        } else if (from == 1) {
            EventType.mActUtil.actListfinish();
            EventType.mEvent = null;
            finish();
        }
    }


    @OnClick({R.id.iv_back, R.id.create_challenge_bt_create, R.id.create_challenge_bt_client})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                saveInfo();
                finish();
                break;
            // The member-count button also saves and closes, returning to the previous screen.
            case R.id.create_challenge_bt_client:
                saveInfo();
                finish();
                break;
            case R.id.create_challenge_bt_create:
                saveInfo();
                // saveInfo runs first so the draft holds the latest text and pictures before the
                // request is sent.
                mPresenter.createChallenge();
                break;
        }
    }


}
