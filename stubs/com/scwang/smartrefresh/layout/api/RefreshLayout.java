// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/**
 * The refresh container as its listeners and creators see it.
 */
public interface RefreshLayout {
}
