// Stand-in for android.os.Parcelable under its minified name: the app's parcelable values
// implement it, so they pass wherever the framework takes a Parcelable.
package unnamed;

import android.os.Parcelable;

/** A value that can be written to a Parcel. */
public interface aq5 extends Parcelable {
}
