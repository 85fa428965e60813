// Stand-in for the load-more library's container interface (com.colin.library.loadmore, not
// served by any registry): what a list screen tells its load-more footer.
package com.colin.library.loadmore;

public interface LoadMoreView {
    void useDefaultFooter();

    void setLoadMoreListener(LoadMoreListener listener);

    /** A page arrived: emptyResult when the whole list is empty, hasMore when another page exists. */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    /** The last page request failed; the footer offers a retry. */
    void loadMoreError();
}
