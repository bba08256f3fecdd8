/*
 * Checks three ViewPager page transformers. Each one goes on a three-page pager in its own
 * activity, the pager is dragged part-way with a fake drag, and each page's scale, pivot,
 * rotation, translation and alpha are compared with the position the pager hands to transformPage.
 * Pages carry their index as a tag so they can be found after the pager adds them. A last test
 * calls transformPage directly with positions beyond one page.
 */
package com.itheima.loopviewpager.anim.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransformerTest {

    private ViewPager pager(ViewPager.PageTransformer transformer) {
        // A fresh activity per pager gives each one its own window, so earlier pagers do not
        // affect its size.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            // Each page view is its own key object, so isViewFromObject compares by identity.
            @Override public boolean isViewFromObject(View view, Object object) { return view == object; }
            @Override public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                page.setTag(position);
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // false keeps the normal drawing order of the pages.
        pager.setPageTransformer(false, transformer);
        activity.setContentView(pager);
        // Running the first layout creates the pages and gives the pager its width.
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    /** Drags the pager left by the given pixels, as a finger would. */
    private void drag(ViewPager pager, float pixels) {
        // No endFakeDrag follows, so the pager stays mid-drag at this offset while the assertions
        // run.
        pager.beginFakeDrag();
        // A negative delta drags content left, moving toward page 1.
        pager.fakeDragBy(-pixels);
    }

    private View page(ViewPager pager, int position) {
        return pager.findViewWithTag(position);
    }

    /** The position ViewPager hands the transformer: the page's offset from the scroll, in pages. */
    private float position(ViewPager pager, View page) {
        // Example: width 400 and scrollX 100 give page 0 at −0.25 and page 1 at 0.75.
        return (page.getLeft() - pager.getScrollX()) / (float) pager.getWidth();
    }

    @Test
    public void pagerScrollDrivesEachTransformer() {
        ViewPager accordion = pager(new AccordionTransformer());
        drag(accordion, 100);
        float left = position(accordion, page(accordion, 0));
        // A 100 px drag must leave page 0 part-way off screen, strictly between 0 and −1.
        assertTrue(left < 0 && left > -1);
        // Page 0 is expected to shrink to 1 + position about its right edge, and page 1 to −left
        // about its left edge, which is 1 minus its own position.
        assertEquals(1 + left, page(accordion, 0).getScaleX(), 0.001f);
        assertEquals(accordion.getWidth(), page(accordion, 0).getPivotX(), 0.001f);
        assertEquals(-left, page(accordion, 1).getScaleX(), 0.001f);
        assertEquals(0f, page(accordion, 1).getPivotX(), 0.001f);

        ViewPager cube = pager(new CubeTransformer());
        drag(cube, 200);
        float right = position(cube, page(cube, 1));
        // Expects 90 degrees of Y rotation per page of offset, with page 0 one page to the left of
        // page 1.
        assertEquals(90 * right, page(cube, 1).getRotationY(), 0.001f);
        assertEquals(90 * (right - 1), page(cube, 0).getRotationY(), 0.001f);

        ViewPager up = pager(new AccordionUpTransformer());
        drag(up, 200);
        View next = page(up, 1);
        float p = position(up, next);
        assertEquals(1 - p, next.getScaleY(), 0.001f);
        // The translations cancel the pager's horizontal slide and move the page down by its
        // position in page heights.
        assertEquals(-up.getWidth() * p, next.getTranslationX(), 0.01f);
        assertEquals(up.getHeight() * p, next.getTranslationY(), 0.01f);
        assertEquals(1f, next.getAlpha(), 0f);
    }

    @Test
    public void verticalTransformerHidesPagesBeyondOneScreen() {
        View page = new View(Robolectric.buildActivity(Activity.class).setup().get());
        // At 1.5 pages to either side the page must be fully transparent.
        new AccordionUpTransformer().transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
        new AccordionUpTransformer().transformPage(page, -1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
    }
}
