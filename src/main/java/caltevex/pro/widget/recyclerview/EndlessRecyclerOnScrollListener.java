package caltevex.pro.widget.recyclerview;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a scroll toward the end shows the last item. It asks once per list
 * length: after a request it waits until the item count changes (a page arrived or the list was
 * reloaded) before asking again.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * This must be the layout manager of the RecyclerView this listener is added to.
     */
    private final LinearLayoutManager mLinearLayoutManager;
    /** Page last asked for; the first page is 1, so the first request is for page 2. */
    private int currentPage = 1;
    /** Item count when the last request was made, -1 before any. */
    private int requestedAtCount = -1;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Layout passes report (0, 0); only a scroll by the user or code toward the end counts.
        if (dx <= 0 && dy <= 0) {
            return;
        }
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int lastVisible = mLinearLayoutManager.findLastVisibleItemPosition();
        // With 20 items and item 19 visible, page 2 is asked for once. There is no further request
        // until the count is no longer 20.
        if (totalItemCount > 0 && lastVisible == totalItemCount - 1 && totalItemCount != requestedAtCount) {
            requestedAtCount = totalItemCount;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    /**
     * Runs from the scroll callback; the first call asks for page 2.
     */
    public abstract void onLoadMore(int currentPage);
}
