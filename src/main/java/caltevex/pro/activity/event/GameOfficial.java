/*
 * Shows the official game screen, where the back icon closes it and the bt_sl button opens
 * EventType. ButterKnife binds the button and routes both clicks to onClick.
 */
package caltevex.pro.activity.event;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity;
import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.util.IntentUtil;

public class GameOfficial extends TitleBarActivity {

    @BindView(R.id.bt_sl)
    Button btSl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_official);
        // Binding looks views up in the inflated layout, so it has to follow setContentView.
        ButterKnife.bind(this);

    }


    @OnClick({R.id.iv_back, R.id.bt_sl})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_sl:
                IntentUtil.startActivity(this , EventType.class);
                break;
        }
    }
}
