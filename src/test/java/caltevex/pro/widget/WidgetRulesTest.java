/*
 * Exercises the app's custom widgets under Robolectric by driving them as a user or the framework
 * would: clicks, synthetic touch events, scrolls after a fixed measure and layout, and presses of
 * popup OK buttons. Each test appends callback output to the shared heard list and compares its
 * printed form, so both the order and the count of notices are checked. The helpers at the end
 * build and dispatch MotionEvents and lay a view out at exactly 100 x 200 before running pending
 * main-looper work.
 */
package caltevex.pro.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.widget.datepicker.MonthDateView;
import caltevex.pro.widget.recyclerview.EndlessRecyclerOnScrollListener;

/** The widget rules that the screens' jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * A set-up plain activity gives the widgets a context with a window, which setContentView and
     * the popups need.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit creates a new test instance for each test method, so the log starts empty in every
     * test.
     */
    private final List<String> heard = new ArrayList<>();

    /** J5: the main screen's tab buttons sit in nested layouts; one is checked at a time. */
    @Test
    public void flowRadioGroupChecksOneButtonAcrossNestedLayoutsAndTellsItsListener() {
        FlowRadioGroup group = new FlowRadioGroup(activity);
        RadioButton[] tabs = new RadioButton[3];
        // Each button sits inside its own LinearLayout, so the group has to reach buttons below
        // its direct children.
        for (int i = 0; i < tabs.length; i++) {
            LinearLayout cell = new LinearLayout(activity);
            tabs[i] = new RadioButton(activity);
            // Ids 100 to 102 are what check(), the listener and getCheckedRadioButtonId work with.
            tabs[i].setId(100 + i);
            cell.addView(tabs[i]);
            group.addView(cell);
        }
        group.setOnCheckedChangeListener(new FlowRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(FlowRadioGroup g, int checkedId) {
                heard.add("" + checkedId);
            }
        });

        // The expected log holds one entry each for this check and the click that follows, and
        // none for the repeated check(102).
        group.check(101);
        tabs[2].performClick();
        group.check(102);   // already checked: no second notice

        assertEquals("[101, 102]", heard.toString());
        assertFalse(tabs[0].isChecked());
        assertFalse(tabs[1].isChecked());
        assertTrue(tabs[2].isChecked());
        assertEquals(102, group.getCheckedRadioButtonId());
    }

    /** J15: the client picker's index maps the finger's height to a letter, A..Z then #. */
    @Test
    public void sideBarTellsTheLetterUnderTheFingerOnceEachTimeItChanges() {
        SideBar bar = new SideBar(activity);
        // 270 px over 27 entries is 10 px per entry: y 5 and 8 give index 0 (A), 25 gives index 2
        // (C), 255 gives index 25 (Z), and 266 gives index 26 (#).
        bar.layout(0, 0, 20, 270);   // 27 letters, 10 px each
        bar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                heard.add(s);
            }
        });

        touch(bar, MotionEvent.ACTION_DOWN, 10, 5);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 8);     // still A
        touch(bar, MotionEvent.ACTION_MOVE, 10, 25);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 255);
        touch(bar, MotionEvent.ACTION_MOVE, 10, 266);
        // Lifting the finger on the same entry adds nothing to the expected log.
        touch(bar, MotionEvent.ACTION_UP, 10, 266);

        assertEquals("[A, C, Z, #]", heard.toString());
    }

    /** List screens (SwipeBaseActivity) load the next page when scrolling shows the last row. */
    @Test
    public void endlessScrollAsksForTheNextPageAtTheEndOncePerListLength() {
        RecyclerView list = new RecyclerView(activity);
        final List<String> rows = new ArrayList<>();
        // Ten rows of 50 px make a 500 px list, and a 200 px viewport shows four rows at a time.
        for (int i = 0; i < 10; i++) rows.add("row " + i);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                TextView row = new TextView(parent.getContext());
                // A fixed row height makes the scroll offsets below map to exact row indexes.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(rows.get(position));
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new EndlessRecyclerOnScrollListener(manager) {
            @Override
            public void onLoadMore(int currentPage) {
                heard.add("page " + currentPage);
            }
        });
        activity.setContentView(list, new FrameLayout.LayoutParams(100, 200));
        layout(list);

        // 100 px down puts row 2 at the top, so the last visible row is 5 of 0 to 9.
        list.scrollBy(0, 100);                 // rows 2..5 shown: not the end
        assertEquals("[]", heard.toString());
        // The scroll stops at the end, 300 px in total (500 − 200), and row 9 becomes visible,
        // which triggers the request for page 2.
        list.scrollBy(0, 1000);                // row 9 shown
        // The expected log asserted below holds no second request while the item count is
        // unchanged.
        list.scrollBy(0, 50);                  // still at the end, no new rows: no second request
        assertEquals("[page 2]", heard.toString());

        // Adding ten rows and laying out again lengthens the list, so reaching its new end asks
        // for page 3. The rule is one request per list length.
        for (int i = 10; i < 20; i++) rows.add("row " + i);
        adapter.notifyDataSetChanged();
        layout(list);
        list.scrollBy(0, 1000);
        assertEquals("[page 2, page 3]", heard.toString());
    }

    /** A list's footer set to "no more" before the footer row is first bound shows that once it is. */
    @Test
    public void footerStateSetBeforeTheFooterIsBoundShowsOnceItIs() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With one family row, the footer is adapter position 1, which is what
        // findViewHolderForAdapterPosition reads after layout.
        QuickAdapter<String> adapter = new QuickAdapter<String>(activity, R.layout.list_item_family,
                new ArrayList<>(Arrays.asList("王家")), true, null) {
            @Override
            public void convert(ViewHolder h, String family, int position) {
                h.setText(R.id.item_family_name, family);
            }
        };
        list.setAdapter(adapter);
        // The pattern is set before the first layout, when no footer view exists yet, so the
        // assertions check that binding applies the stored state.
        adapter.setFootViewPattern(QuickAdapter.EARTH);
        activity.setContentView(list, new FrameLayout.LayoutParams(100, 400));
        layout(list);
        View footer = list.findViewHolderForAdapterPosition(1).itemView;
        // For the EARTH pattern the test expects the text to show and the progress bar to be gone.
        assertEquals(View.VISIBLE, footer.findViewById(R.id.list_item_foot_view_tv).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.list_item_foot_view_progressbar).getVisibility());
    }

    /**
     * J17: the history screen asks for the tapped day, and for the day carried into the month
     * stepped to (the 31st becomes the new month's last day; January steps back to December).
     */
    @Test
    public void monthDateViewPicksTheTappedDayAndKeepsItInRangeWhenTheMonthChanges() {
        MonthDateView month = new MonthDateView(activity);
        // 700 x 600 gives 7 columns and 6 rows of 100 px each.
        month.layout(0, 0, 700, 600);   // cells of 100 x 100
        month.setDateClick(new MonthDateView.DateClick() {
            @Override
            public void onClickOnDate() {
                heard.add(month.getmSelYear() + "-" + (month.getmSelMonth() + 1) + "-" + month.getmSelDay());
            }
        });
        while (month.getmSelMonth() != Calendar.JANUARY) month.onRightClick();
        // After stepping right until January, this is that January's year.
        int year = month.getmSelYear();
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, Calendar.JANUARY, 1);
        // Cell index is the weekday offset of January 1 (0 for Sunday) plus 30. Example: if
        // January 1 is a Wednesday, DAY_OF_WEEK is 4, so 4 − 1 + 30 = 33, giving column 5 and row
        // 4, tapped at (550, 450).
        int cell = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 30;   // the 31st
        tap(month, cell % 7 * 100 + 50, cell / 7 * 100 + 50);
        // (650, 550) is column 6, row 5, which is cell 41. The 31st lies at most at cell 6 + 30 =
        // 36, so this tap lands past the month and logs nothing.
        tap(month, 650, 550);   // the last cell is past January's 31st: nothing
        assertEquals("[" + year + "-1-31]", heard.toString());

        // One step right from January 31 goes to February, where the test expects the day to be
        // cut to the month's last day.
        month.onRightClick();
        // Gregorian leap rule: 2024 is a leap year, 2100 is not, and 2000 is.
        boolean leap = year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
        assertEquals(leap ? 29 : 28, month.getmSelDay());
        // Two steps left go from February to January and then to December of the year before.
        month.onLeftClick();
        month.onLeftClick();
        assertEquals(year - 1, month.getmSelYear());
        assertEquals(Calendar.DECEMBER, month.getmSelMonth());
    }

    /** J13/J17: the create screens compare the picked text as "yyyy-MM-dd HH:mm" and "HH:mm". */
    @Test
    public void timePopupsHandThePickedValueToTheListenerInTheFormatsTheScreensParse() {
        View anchor = new View(activity);
        activity.setContentView(anchor);
        PopupWindowsDate.ItemTimeClickListeners dateHeard = new PopupWindowsDate.ItemTimeClickListeners() {
            @Override
            public void onItemClick(String time) {
                heard.add(time);
            }
        };
        PopupWindowsDate date = new PopupWindowsDate(activity, anchor, dateHeard);
        ((DatePicker) date.getContentView().findViewById(R.id.popup_date_picker)).updateDate(2024, 1, 9);
        // 7:05 checks that both the hour and the minute are zero-padded to two digits.
        setTime((TimePicker) date.getContentView().findViewById(R.id.popup_time_picker), 7, 5);
        date.getContentView().findViewById(R.id.popup_date_ok).performClick();

        PopupWindowsTime time = new PopupWindowsTime(activity, anchor, new PopupWindowsTime.ItemTimeClickListeners() {
            @Override
            public void onItemClick(String t) {
                heard.add(t);
            }
        });
        setTime((TimePicker) time.getContentView().findViewById(R.id.popup_time_picker), 18, 30);
        time.getContentView().findViewById(R.id.popup_time_ok).performClick();

        assertEquals("[2024-02-09 07:05, 18:30]", heard.toString());
        // Pressing OK must also dismiss each popup.
        assertFalse(date.isShowing());
        assertFalse(time.isShowing());
    }

    /**
     * The older hour and minute setters are used, so the deprecation warning is silenced for this
     * method only.
     */
    @SuppressWarnings("deprecation")
    private static void setTime(TimePicker picker, int hour, int minute) {
        picker.setCurrentHour(hour);
        picker.setCurrentMinute(minute);
    }

    private static void layout(View view) {
        // Exact specs fix the size whatever the parent wants, so row counts and scroll limits are
        // the same in every run.
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 200);
        // Runs work posted to the main looper, such as layout passes and adapter updates queued by
        // the calls before.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    private static void touch(View view, int action, float x, float y) {
        // Down and event time are both the current uptime, with no meta keys.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool only after dispatch has returned.
        event.recycle();
    }
}
