/*
 * Value type around a model string. The constructor rejects a null model through getClass. equals
 * compares the model via rh2.b, hashCode is the model's own hash, and toString formats the model
 * through FormatUtils.format.
 */
package unnamed;

public final class ThisDevice implements DeviceModel {
    public final String model;

    public ThisDevice(String str) {
        str.getClass();
        this.model = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThisDevice)) {
            return false;
        }
        ThisDevice thisDevice = (ThisDevice) obj;
        return rh2.b(this.model, thisDevice.model);
    }

    @Override
    public final int hashCode() {
        return this.model.hashCode();
    }

    @Override
    public final String toString() {
        return FormatUtils.format("ThisDevice(model=", this.model, ")");
    }
}
