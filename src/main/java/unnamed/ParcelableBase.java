/*
 * Abstract aq5 base whose final describeContents always returns 0.
 */
package unnamed;

public abstract class ParcelableBase implements aq5 {
    @Override
    public final int describeContents() {
        return 0;
    }
}
