// Replacement for LRecyclerView's load-more callback (the library is not served here).
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
