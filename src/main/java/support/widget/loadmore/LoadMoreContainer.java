/*
 * Contract for a scrolling container with paged loading: it is given the footer view, a UI handler
 * and a load handler, and it is told each load's outcome through loadMoreFinish or loadMoreError.
 */
package support.widget.loadmore;

import android.view.View;
import android.widget.AbsListView;

public interface LoadMoreContainer {

    public void setLoadMoreView(View loadMoreView);

    public void setLoadMoreUIHandler(LoadMoreUIHandler loadMoreUIHandler);

    public void setLoadMoreHandler(LoadMoreHandler handler);

    public void setAutoLoadMore(boolean autoLoadMore);

    public void setShowLoadingForFirstPage(boolean showLoading);

    public void setOnScrollListener(AbsListView.OnScrollListener l);

    public void loadMoreFinish(boolean emptyResult, boolean hasMore);

    public void loadMoreError(int errorCode, String errorMessage);
}
