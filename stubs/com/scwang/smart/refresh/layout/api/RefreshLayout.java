// Stand-in for SmartRefreshLayout (served builds need the old support library): the refresh layout as listeners see it.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);
}
