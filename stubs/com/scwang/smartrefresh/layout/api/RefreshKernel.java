// Stand-in for the old SmartRefreshLayout package (not served): the served layout's kernel under the old name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel extends com.scwang.smart.refresh.layout.api.RefreshKernel {
}
