/*
 * Base list activity that joins a pull-to-refresh layout and an endless-scroll RecyclerView
 * listener into one hook, sliding, where 0 means a top pull and 1 means load the next page.
 * initSwipeRefresh must run after the layout holding swipe_refresh_layout is set. It also shows
 * the spinner at once, and subclasses hide it with closeRefreshing when loading ends.
 */
package caltevex.pro.activity.base.Activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import caltevex.pro.R;
import caltevex.pro.widget.recyclerview.EndlessRecyclerOnScrollListener;

public class SwipeBaseActivity extends BaseACActivity {

    public SwipyRefreshLayout swipeRefreshLayout;
    public boolean pull = true;
    public int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void initView() {
        super.initView();
    }

    public void initSwipeRefresh(RecyclerView mRecyclerView) {
        swipeRefreshLayout = (SwipyRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.c4);
        swipeRefreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // Only top pulls refresh; a bottom pull does nothing here, since paging is driven
                // by the scroll listener.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    sliding(0);
                }
            }
        });
        setOnScrollListener(mRecyclerView);
        showRefreshing();
    }

    public void setOnScrollListener(RecyclerView mRecyclerView) {
        if (mRecyclerView != null)
            mRecyclerView.setOnScrollListener(new EndlessRecyclerOnScrollListener((LinearLayoutManager)mRecyclerView
            .getLayoutManager()) {
            @Override
            public void onLoadMore(int currentPage) {
                sliding(1);
            }
        });
    }

    public void showRefreshing() {
        // Posting defers setRefreshing until the layout is attached, so the spinner appears even
        // when this is called during onCreate.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    public void sliding(int direction) {

    }

    /**
    * 加载结束 刷新结束
    */
    public void closeRefreshing(boolean isNoMore) {
        // Loading has ended either way, so the spinner is hidden.
        swipeRefreshLayout.setRefreshing(false);
    }

}
