/*
 * Pages data into the list child as the user scrolls, driven by a footer view and two handlers.
 * onFinishInflate takes the list from the subclass, installs its own scroll listener and attaches
 * any footer set earlier. Reaching the bottom either starts a load or asks the UI handler to offer
 * one. A load sets isLoading, then calls onLoading and onLoadMore. The caller must end it with
 * loadMoreFinish or loadMoreError, which clear isLoading and update hasMore, listEmpty and
 * loadError. DefaultFooterView is a ready-made footer that shows each state as text.
 */
package support.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import txkj.support.R;

/**
 * 加载更多的容器: 包含一个列表(第一个子 View), 滑到底部时通过 LoadMoreHandler 加载下一页,
 * 列表底部的 footer 显示加载状态
 */
public abstract class LoadMoreContainerBase extends LinearLayout implements LoadMoreContainer {

    /**
     * Set only in onFinishInflate; until then setLoadMoreView stores the footer without attaching
     * it.
     */
    private AbsListView absListView;
    /**
     * The caller's listener; the container's own listener stays on the list and forwards every
     * event to it.
     */
    private AbsListView.OnScrollListener onScrollListener;
    private LoadMoreUIHandler loadMoreUIHandler;
    private LoadMoreHandler loadMoreHandler;
    private View footerView;

    private boolean autoLoadMore = true;
    private boolean showLoadingForFirstPage = false;
    private boolean isLoading;
    /**
     * hasMore starts false and listEmpty true, so before the first loadMoreFinish a scroll loads
     * only when showLoadingForFirstPage is on.
     */
    private boolean hasMore = false;
    private boolean listEmpty = true;
    /**
     * Set by loadMoreError, it blocks scroll-triggered loads until a footer click or
     * loadMoreFinish clears it.
     */
    private boolean loadError = false;

    public LoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        absListView = retrieveAbsListView();
        absListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // 最后一项可见时到达底部
                if (visibleItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Example: with items 10 to 19 visible out of 20, 10 + 10 >= 20 holds. Every
                    // scroll event at the bottom gets here, so repeated loads are stopped by the
                    // isLoading guard.
                    onReachBottom();
                }
            }
        });
        if (footerView != null) {
            addFooterView(footerView);
        }
    }

    private void onReachBottom() {
        if (loadError) {
            return;
        }
        // With autoLoadMore off, scrolling never loads; the UI handler shows a prompt and a footer
        // click starts the load.
        if (autoLoadMore) {
            tryToPerformLoadMore();
        } else if (hasMore && loadMoreUIHandler != null) {
            loadMoreUIHandler.onWaitToLoadMore(this);
        }
    }

    private void tryToPerformLoadMore() {
        if (isLoading) {
            return;
        }
        // Proceeds when more pages exist, or for the first page when the list is empty and
        // showLoadingForFirstPage is on.
        if (!hasMore && !(listEmpty && showLoadingForFirstPage)) {
            return;
        }
        // Set before the handlers run, so a scroll event during onLoadMore cannot start a second
        // load.
        isLoading = true;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoading(this);
        }
        if (loadMoreHandler != null) {
            loadMoreHandler.onLoadMore(this);
        }
    }

    /**
     * 使用默认的文字 footer
     */
    public void useDefaultFooter() {
        DefaultFooterView footer = new DefaultFooterView(getContext());
        // GONE until the first onLoading call makes it visible.
        footer.setVisibility(GONE);
        setLoadMoreView(footer);
        setLoadMoreUIHandler(footer);
    }

    @Override
    public void setLoadMoreView(View view) {
        footerView = view;
        // A tap clears a previous error and retries through the same guards, so it does nothing
        // while loading or once no pages remain.
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadError = false;
                tryToPerformLoadMore();
            }
        });
        // Before inflation finishes, the view is only stored, and onFinishInflate attaches it.
        if (absListView != null) {
            addFooterView(view);
        }
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        loadMoreUIHandler = handler;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    @Override
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    @Override
    public void setShowLoadingForFirstPage(boolean showLoading) {
        showLoadingForFirstPage = showLoading;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        onScrollListener = l;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        loadError = false;
        // A caller reporting an empty result keeps listEmpty true, which keeps the first-page
        // condition in tryToPerformLoadMore open.
        listEmpty = emptyResult;
        isLoading = false;
        this.hasMore = hasMore;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoadFinish(this, emptyResult, hasMore);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        isLoading = false;
        loadError = true;
        if (loadMoreUIHandler != null) {
            loadMoreUIHandler.onLoadError(this, errorCode, errorMessage);
        }
    }

    /**
     * 把 footer 加到列表底部
     */
    protected abstract void addFooterView(View view);

    /**
     * 容器中的列表
     */
    protected abstract AbsListView retrieveAbsListView();

    /**
     * 默认 footer: 一行文字显示加载状态
     */
    static class DefaultFooterView extends TextView implements LoadMoreUIHandler {

        DefaultFooterView(Context context) {
            super(context);
            setId(R.id.cube_views_load_more_default_footer_text_view);
            setGravity(Gravity.CENTER);
            // 12 dp converted with the display density, e.g. 24 px at density 2.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(0, padding, 0, padding);
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onLoading(LoadMoreContainer container) {
            setVisibility(VISIBLE);
            setText(R.string.cube_views_load_more_loading);
        }

        @Override
        public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
            if (hasMore) {
                // INVISIBLE rather than GONE keeps the footer's height while the next page is
                // awaited.
                setVisibility(INVISIBLE);
            } else {
                setVisibility(VISIBLE);
                setText(empty ? R.string.cube_views_load_more_loaded_empty
                        : R.string.cube_views_load_more_loaded_no_more);
            }
        }

        @Override
        public void onWaitToLoadMore(LoadMoreContainer container) {
            setVisibility(VISIBLE);
            setText(R.string.cube_views_load_more_click_to_load_more);
        }

        @Override
        public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
            setVisibility(VISIBLE);
            setText(R.string.cube_views_load_more_error);
        }
    }
}
