package caltevex.pro.fragment.found;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The found tab's endless carousel: page n shows image n % size, and a tap on any image calls the
 * item listener.
 */
public class FoundPagerAdapter extends PagerAdapter {

    private final List<View> views;
    private OnItemListener onItemListener;

    public interface OnItemListener {
        void onClick();
    }

    public FoundPagerAdapter(List<View> views) {
        this.views = views;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages make the carousel look endless, and an empty list gives 0 pages,
        // which also keeps % size from dividing by zero.
        return views.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With 3 images, pages 1, 4 and 7 all show image 1.
        View view = views.get(position % views.size());
        // The same image serves many positions, so it leaves its old place first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        // The listener reads onItemListener when the tap happens, so one set after the page was
        // built is still used.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onClick();
                }
            }
        });
        // Returning the view itself matches the identity test in isViewFromObject.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Left in place: the view may already be showing at another position.
    }
}
