package caltevex.pro.fragment.msg;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import caltevex.pro.R;

/** A plain screen that holds the messages tab the way MainActivity holds it among its tabs. */
public class MsgHostActivity extends AppCompatActivity {

    MsgFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        fragment = new MsgFragment();
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }
}
