// Stands in for androidx.glance.layout.EmittableBox under a made-up name.
package unnamed;

import java.util.ArrayList;

public final class BoxItem extends GlanceItem {
    public final ArrayList children = new ArrayList();
}
