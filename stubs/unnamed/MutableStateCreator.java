// Stand-in for the Parcelable creator of Compose's ParcelableSnapshotMutableState.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Restores a MutableState2 from a parcel: the value, then the policy code that
 * MutableState2.writeToParcel wrote (0 never equal, 1 structural, 2 referential).
 */
public final class MutableStateCreator implements Parcelable.ClassLoaderCreator<MutableState2> {

    /** A creator of the given kind; kind 0 creates MutableState2. */
    public MutableStateCreator(int kind) {
        if (kind != 0) {
            throw new IllegalArgumentException("Unknown creator kind " + kind);
        }
    }

    @Override
    public MutableState2 createFromParcel(Parcel parcel, ClassLoader loader) {
        Object value = parcel.readValue(loader != null ? loader : MutableState2.class.getClassLoader());
        int policyCode = parcel.readInt();
        MutationPolicy policy;
        switch (policyCode) {
            case 0:
                policy = PolicyHolder.neverEqual;
                break;
            case 1:
                policy = PolicyHolder.structuralEquality;
                break;
            case 2:
                policy = PolicyHolder.instance;
                break;
            default:
                throw new IllegalStateException("Unsupported MutableState policy " + policyCode + " was restored");
        }
        return new MutableState2(value, policy);
    }

    @Override
    public MutableState2 createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public MutableState2[] newArray(int size) {
        return new MutableState2[size];
    }
}
