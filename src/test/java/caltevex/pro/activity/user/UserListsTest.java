/*
 * Logs in doctor 1001, then starts UserscoreActivity and AddressActivity in turn. For each it
 * checks the row count and the texts of one row, plus the score screen's title; a row is read
 * through text(), which lays the list out first.
 */
package caltevex.pro.activity.user;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import caltevex.pro.R;
import caltevex.pro.activity.user.address.AddressActivity;
import caltevex.pro.activity.user.userscore.UserscoreActivity;

/** J22: the score and address screens list their rows as written. */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest {

    private static String text(RecyclerView list, int row, int id) {
        // Layout at 480 by 1600 px creates the view holders; a row that does not fit in that
        // height has no holder and the read fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void scoreAndAddressScreensListTheirRows() {
        // The stored user must exist before the screens start, since both load the logged-in
        // doctor's data.
        MeScreens.login("1001");
        UserscoreActivity score = Robolectric.buildActivity(UserscoreActivity.class).setup().get();
        RecyclerView scores = score.findViewById(R.id.userscore_recyclerview);
        assertEquals("我的积分", score.tvTitle.getText().toString());
        assertEquals(6, scores.getAdapter().getItemCount());
        // Row 5 is the last of the six score rows.
        assertEquals("解答问题获得100积分", text(scores, 5, R.id.item_text_user_score));
        assertEquals("+50", text(scores, 5, R.id.item_text_user_score_number));

        AddressActivity address = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView addresses = address.findViewById(R.id.address_recyclerview);
        assertEquals(6, addresses.getAdapter().getItemCount());
        // The name and phone are joined by two spaces in the row's top line.
        assertEquals("张三  13800000000", text(addresses, 0, R.id.item_text_user_adderss_text_top));
        assertEquals("示例市示例区1号大厦", text(addresses, 0, R.id.item_text_user_adderss_text_button));
    }
}
