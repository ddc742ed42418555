// Replacement for LRecyclerView's refresh callback (the library is not served here).
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
