/*
 * Forwards to the page loader's reload or refresh, adding nothing.
 */
package unnamed

suspend fun reloadPages(loader: PageLoader) { loader.reload() }

suspend fun refreshPages(loader: PageLoader) { loader.refresh() }
