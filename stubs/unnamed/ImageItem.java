// Stands in for androidx.glance.EmittableImage under a made-up name.
package unnamed;

public final class ImageItem extends GlanceItem {
    public DrawableProvider provider;
}
