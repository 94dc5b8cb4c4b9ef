/*
 * Callback that performs a load for the container that asks for it.
 */
package support.widget.loadmore;

public interface LoadMoreHandler {

    public void onLoadMore(LoadMoreContainer loadMoreContainer);
}
