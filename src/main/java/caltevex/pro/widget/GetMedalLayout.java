/*
 * The constructor builds all four children in code, so the view needs no layout file.
 * setNumberData then fills them for one ranked member. The head picture is fetched through
 * ImageLoader's shared instance, which has to be initialised before this runs.
 */
package caltevex.pro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import caltevex.pro.R;
import caltevex.pro.activity.event.gameinfo.GameInfoBean;

/**
 * One place of a finished match's podium: the medal for the rank (1 gold, 2 silver, 3 bronze),
 * the member's head picture, name and score, one under the other.
 */
public class GetMedalLayout extends LinearLayout {

    /**
     * Indexed by rank - 1, so a rank outside 1 to 3 throws ArrayIndexOutOfBoundsException.
     */
    private static final int[] MEDALS = {R.drawable.icon_gold, R.drawable.icon_silver, R.drawable.icon_bronze};

    private final ImageView medal;
    private final ImageView head;
    private final TextView name;
    private final TextView score;

    public GetMedalLayout(Context context) {
        this(context, null);
    }

    public GetMedalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // This is 48 dp in pixels. At density 2, size is 96, so the head is 96 px square and the
        // medal 48 px square.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        medal = new ImageView(context);
        addView(medal, new LayoutParams(size / 2, size / 2));
        head = new ImageView(context);
        head.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(head, new LayoutParams(size, size));
        name = new TextView(context);
        name.setTextColor(0xff333333);
        addView(name, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        score = new TextView(context);
        score.setTextColor(0xff00a0e9);
        addView(score, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** rank is 1, 2 or 3. */
    public void setNumberData(int rank, GameInfoBean.MemberRankVoListBean member) {
        medal.setImageResource(MEDALS[rank - 1]);
        // No options are passed, so the loader's default options apply and the picture appears
        // once it has loaded.
        ImageLoader.getInstance().displayImage(member.getHeadPic(), head);
        name.setText(member.getName());
        // The score is followed by the points unit "分", so a score of 85 reads "85分".
        score.setText(member.getScore() + "分");
    }
}
