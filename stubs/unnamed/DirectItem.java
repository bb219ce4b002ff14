// Stands in for androidx.glance.appwidget.lazy.EmittableLazyListItem under a made-up name: a wrapper
// that is not translated itself.
package unnamed;

public class DirectItem extends GlanceItem {
}
