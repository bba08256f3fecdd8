/*
 * Lets the user fill in a contest from the shared draft EventType.mEvent: name, rule type, member
 * count, start and end time, description and pictures. initView copies the draft into the widgets
 * and requests the rule list. saveInfo copies the widgets back into the draft before leaving or
 * creating, so the values survive going back a screen. A picture is compressed, uploaded, and then
 * added as both its returned URL and its bitmap. The chosen rule type sets the default dates and
 * decides which date button stays editable, and each change asks the presenter to recheck whether
 * create may be enabled.
 */
package caltevex.pro.activity.event.gamecreate;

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
import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.event.eventlist.EventListActivity;
import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.adapter.PictureAdapter;
import caltevex.pro.interfaces.BaseInterface;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.Bimp;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.DialogUtil;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.LogUtils;
import caltevex.pro.util.StrUtil;
import caltevex.pro.util.UiCommon;
import caltevex.pro.widget.PopupWindowsDate;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class GameCreate extends MVPBaseActivity<GameCreateContract.View, GameCreatePresenter>
        implements GameCreateContract.View, PictureAdapter.PicItemClickListeners {
    @BindView(R.id.creategame_edittext_name)
    EditText creategameEdittextName;
    @BindView(R.id.creategame_piclist)
    LQRRecyclerView creategamePiclist;

    /**
     * 适配器
     */
    PictureAdapter mPictureAdapter;

    // 内容数据
    @BindView(R.id.creategame_edittext_content)
    EditText creategameEdittextContent;
    @BindView(R.id.creategame_bt_game_client)
    Button creategameBtGameClient;
    @BindView(R.id.creategame_bt_game_type)
    Button creategameBtGameType;
    @BindView(R.id.creategame_bt_game_type_text)
    TextView creategameBtGameTypeText;
    @BindView(R.id.creategame_bt_time_start)
    Button creategameBtTimeStart;
    @BindView(R.id.creategame_bt_time_end)
    Button creategameBtTimeEnd;

    /**
     * Filled by the rule-list reply; its order matches the dialog rows, so a picked position maps
     * straight to an entry.
     */
    List<GameTypeBean.DataListBean> typeList = new ArrayList<>();
    @BindView(R.id.creategame_bt_create)
    Button creategameBtCreate;

    /**
     * Holds the bitmap decoded from the latest compressed file until its upload succeeds and
     * picSuccess adds it.
     */
    Bitmap mBitmap;

    /**
     * Index of the chosen rule in typeList; setGameType and setTime branch on the values 0 to 3.
     */
    int gameType;

    /**
     * Copied from the draft: 0 opens the event list after creation, 1 just closes the flow.
     */
    int from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creategame);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        creategameBtGameClient.setText(EventType.mEvent.memberCount + " 人");
        mPresenter.getGameTypeList();
        from = EventType.mEvent.from;
        initData();
        picInit();
        // The adapter starts from the draft's bitmaps and its stored URLs split by StrUtil, so
        // pictures from an earlier visit reappear; the adapter's max is set to 3.
        creategamePiclist.setAdapter(mPictureAdapter = new PictureAdapter(this,
                EventType.mEvent.list, StrUtil.getList(EventType.mEvent.pic), this));
        mPictureAdapter.max = 3;
    }

    public void initData() {
        EventType.mActUtil.addAct(this);
        if (EventType.mEvent != null) {
            creategameEdittextName.setText("" + EventType.mEvent.name);
            creategameBtGameType.setText("" + EventType.mEvent.rule);
            // Applies the saved rule's date defaults, which reset both time buttons; the saved
            // times below then overwrite them when they are present.
            setGameType(gameType = EventType.mEvent.gameType);
            // An empty saved start falls back to now, and an empty end falls back to offset 1, the
            // same value setDefaultDate passes as its day count.
            creategameBtTimeStart.setText((EventType.mEvent.startTime.equals("") ?
                    DateUtil.getDate("yyyy-MM-dd HH:mm", 0) :
                    ("" + EventType.mEvent.startTime)));
            creategameBtTimeEnd.setText((EventType.mEvent.endTime.equals("") ?
                    DateUtil.getDate("yyyy-MM-dd HH:mm", 1) :
                    ("" + EventType.mEvent.endTime)));
            creategameEdittextContent.setText("" + EventType.mEvent.describe);
        }
    }

    /**
     * Copies every form value back into the shared draft, including the adapter's bitmap list and
     * its URLs joined by StrUtil, so reopening this screen restores them.
     */
    public void saveInfo() {
        EventType.mEvent.name = creategameEdittextName.getText().toString().trim();
        EventType.mEvent.rule = creategameBtGameType.getText().toString().trim();
        EventType.mEvent.gameType =  gameType;
        EventType.mEvent.startTime = creategameBtTimeStart.getText().toString().trim();
        EventType.mEvent.endTime = creategameBtTimeEnd.getText().toString().trim();
        EventType.mEvent.describe = creategameEdittextContent.getText().toString().trim();
        // The draft takes the adapter's own list object, so later changes to that list also show
        // in the draft.
        EventType.mEvent.list = mPictureAdapter.list;
        EventType.mEvent.pic = StrUtil.toString(mPictureAdapter.certPic);
    }

    @Override
    public void onPicItemClick(android.view.View view, Object item, int position) {
        // A tap on the slot one past the last picture calls showPwd(false); taps on existing
        // pictures do nothing here.
        if (position == mPictureAdapter.list.size()) {
            showPwd(false);
        }
    }

    @Override
    public void updateView(GameTypeBean data) {
        // Appends, so each reply adds to the entries already held.
        typeList.addAll(data.getDataList());
    }

    @Override
    public void onCompressStart() {
        mPresenter.showDialog();
    }

    @Override
    public void onCompressSuccess(File file) {
        mBitmap = Bimp.getBitmap(file);
        // The upload reply reaches picSuccess, which pairs the URL with mBitmap.
        mPresenter.uploadPic(file.getPath());
    }

    @Override
    public void picSuccess(String str) {
        // The URL and the bitmap are appended together so the two lists keep matching indexes.
        mPictureAdapter.certPic.add(str);
        mPictureAdapter.list.add(mBitmap);
        mPictureAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.iv_back, R.id.creategame_bt_game_type, R.id.creategame_bt_game_client,
            R.id.creategame_bt_time_start, R.id.creategame_bt_time_end, R.id.creategame_bt_create})
    @Override
    public void onClick(android.view.View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                // Back keeps the entered values in the draft before closing.
                saveInfo();
                finish();
                break;
            case R.id.creategame_bt_game_type:
                // Dialog rows come from typeList names in the same order, so the clicked position
                // indexes typeList.
                List<String> list = new ArrayList<>();
                for (GameTypeBean.DataListBean bean : typeList) {
                    list.add(bean.getName());
                }
                DialogUtil.dialogList(this, list, new DialogUtil.ItemClickListeners() {
                    @Override
                    public void onClick(String str, int position) {
                        GameTypeBean.DataListBean bean = typeList.get(position);
                        creategameBtGameType.setText(bean.getName());
                        creategameBtGameTypeText.setText("规则: " +bean.getRuleDetails());
                        // The dialog position becomes the rule type, so the order of the server's
                        // list decides the date behavior in setGameType.
                        gameType = position;
                        EventType.mEvent.ruleId = bean.getActivityRuleId();
                        creategameBtGameTypeText.setVisibility(View.VISIBLE);
                        mPresenter.onChanged();
                        setGameType(gameType);
                    }
                });
                break;
            case R.id.creategame_bt_game_client:
                // Saves the form into the draft, then closes this screen to return to whatever
                // opened it.
                saveInfo();
                finish();
                break;
            case R.id.creategame_bt_time_start:
                setTime(0, creategameBtTimeStart);
                break;
            case R.id.creategame_bt_time_end:
                setTime(1, creategameBtTimeEnd);
                break;
            case R.id.creategame_bt_create:
                // Creation is refused only when end compares before start; equal times pass
                // because only a negative result is blocked.
                if(
                        DateUtil.compareDate(creategameBtTimeEnd.getText().toString(),
                                creategameBtTimeStart.getText().toString()) < 0){
                    showToast("结束日期不能小于开始日期");
                }else {
                    DialogUtil mDialogUtil = new DialogUtil(this);
                    mDialogUtil.dialogCancel.setTextColor(0xff00a0e9);
                    String str = creategameEdittextName.getText().toString().trim();
                    mDialogUtil.
                            setTitle("发起比赛")
                            .setMessage("您是否确定发起名为\n " + str + " 的比赛 ? ")
                            .setNegativeButton("我再想想", new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(android.view.View v) {
                                }
                            })
                            .setPositiveButton("确定发起", new android.view.View.OnClickListener() {
                                @Override
                                public void onClick(android.view.View v) {
                                    // The draft is updated before sending; both are skipped if
                                    // the draft was already cleared.
                                    if (EventType.mEvent != null) {
                                        saveInfo();
                                        mPresenter.createGame();
                                    }
                                }
                            })
                            .show();
                }
                break;
        }
    }

    public void setGameType(int position) {
        // Both time buttons are enabled first, and a case below may then lock one.
        setBtState(true, creategameBtTimeStart);
        setBtState(true, creategameBtTimeEnd);
        // 0: both editable, end at offset 1; 1: end locked at offset 1; 2: start locked, end at
        // offset 1; 3: end locked at offset 7; any other value leaves both editable and the dates
        // unchanged.
        switch (position) {
            case 0:
                setDefaultDate(true, creategameBtTimeStart, 1);
                break;
            case 1:
                setDefaultDate(false, creategameBtTimeEnd, 1);
                break;
            case 2:
                setDefaultDate(false, creategameBtTimeStart, 1);
                break;
            case 3:
                setDefaultDate(false, creategameBtTimeEnd, 7);
                break;
        }
    }

    public void setDefaultDate(boolean state, Button bt, int day) {
        // A state of true leaves bt enabled; false greys it out and locks it.
        setBtState(state, bt);
        // Both buttons are always reset, the start to now and the end to now plus day.
        creategameBtTimeStart.setText(DateUtil.getDate("yyyy-MM-dd HH:mm", 0));
        creategameBtTimeEnd.setText(DateUtil.getDate("yyyy-MM-dd HH:mm", day));
        mPresenter.onChanged();
    }

    public void setTime(final int type, TextView view) {
        UiCommon.closeKeyboard(this);
        // The picker is anchored to the start button for both fields; view decides which button
        // receives the picked time.
        new PopupWindowsDate(this, creategameBtTimeStart, new PopupWindowsDate.ItemTimeClickListeners() {
            @Override
            public void onItemClick(String time) {
                // A time before now is refused with a toast and changes nothing.
                if(DateUtil.compareDate(time, DateUtil.getDate("yyyy-MM-dd HH:mm", 0)) < 0){
                    showToast("不能小于当前日期");
                }else {
                    // For rules 1 and 3 a new start also moves the end to the start plus offset 1
                    // or 7 through getBeforeDate, so the locked end follows the start.
                    if (type == 0 && gameType == 1) {
                        creategameBtTimeEnd.setText(DateUtil.getBeforeDate(time, "yyyy-MM-dd HH:mm", 1));
                    }
                    if (type == 0 && gameType == 3) {
                        creategameBtTimeEnd.setText(DateUtil.getBeforeDate(time, "yyyy-MM-dd HH:mm", 7));
                    }
                    view.setText(time);
                    mPresenter.onChanged();
                }
            }
        });
    }

    /**
     * An enabled button gets the white-grey drawable; a disabled one gets the gray background
     * color.
     */
    public static void setBtState(boolean state, TextView bt) {
        bt.setEnabled(state);
        bt.setBackgroundResource(state ? R.drawable.bt_bg_white_gray : R.color.app_gray_bg);
    }

    @Override
    public void createSuccess() {
        // Notifies a registered listener, if there is one, so another screen can refresh.
        if(BaseInterface.getmOnListener() != null){
            BaseInterface.mOnListener.updateView();
        }
        showToast("创建成功");
        LogUtils.i("from ----------------"+from);
        // A from of 0 finishes every registered flow screen, clears the draft and opens the event
        // list; 1 does the same but finishes this screen instead; any other value leaves
        // everything open.
        if (from == 0) {
            EventType.mActUtil.actListfinish();
            EventType.mEvent = null;
            IntentUtil.startActivity(this,EventListActivity.class);
        } else if (from == 1) {
            EventType.mActUtil.actListfinish();
            EventType.mEvent = null;
            finish();
        }
    }

    @Override
    public EditText getNameEdit() {
        return creategameEdittextName;
    }

    @Override
    public Button getGameType() {
        return creategameBtGameType;
    }

    @Override
    public Button getClient() {
        return creategameBtGameClient;
    }

    @Override
    public Button getStartTime() {
        return creategameBtTimeStart;
    }

    @Override
    public Button getEndTime() {
        return creategameBtTimeEnd;
    }

    @Override
    public EditText getNoteEdit() {
        return creategameEdittextContent;
    }

    @Override
    public Button getNextButton() {
        return creategameBtCreate;
    }
}
