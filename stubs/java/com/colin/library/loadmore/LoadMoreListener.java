// Stand-in for the load-more library's listener (com.colin.library.loadmore, not served by any
// registry): called when the user reaches the end of a list that has more to load.
package com.colin.library.loadmore;

public interface LoadMoreListener {
    void onLoadMore();
}
