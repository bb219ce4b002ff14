/*
 * Immutable value object that bundles twelve fields about an Android client device and build, with
 * field-by-field equality, a matching hash and a readable string form. equals and hashCode call
 * methods directly on this instance's fields, so every field must be non-null: a null field here
 * makes them throw NullPointerException. A null field on the other object only makes equals return
 * false.
 */
package unnamed;

public final class AndroidClientInfo extends InfoBase {
   public final Integer sdkVersion;
   public final String model;
   public final String hardware;
   public final String device;
   public final String product;
   public final String osBuild;
   public final String manufacturer;
   public final String fingerprint;
   public final String locale;
   public final String country;
   public final String mccMnc;
   public final String applicationBuild;

   public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
      this.sdkVersion = sdkVersion;
      this.model = model;
      this.hardware = hardware;
      this.device = device;
      this.product = product;
      this.osBuild = osBuild;
      this.manufacturer = manufacturer;
      this.fingerprint = fingerprint;
      this.locale = locale;
      this.country = country;
      this.mccMnc = mccMnc;
      this.applicationBuild = applicationBuild;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Equality needs the other object to be an AndroidClientInfo whose twelve fields all match
      // by equals. The fields are compared in declaration order, and the check stops at the first
      // mismatch.
      if (o instanceof AndroidClientInfo) {
         AndroidClientInfo other = (AndroidClientInfo) o;
         return this.sdkVersion.equals(other.sdkVersion)
            && this.model.equals(other.model)
            && this.hardware.equals(other.hardware)
            && this.device.equals(other.device)
            && this.product.equals(other.product)
            && this.osBuild.equals(other.osBuild)
            && this.manufacturer.equals(other.manufacturer)
            && this.fingerprint.equals(other.fingerprint)
            && this.locale.equals(other.locale)
            && this.country.equals(other.country)
            && this.mccMnc.equals(other.mccMnc)
            && this.applicationBuild.equals(other.applicationBuild);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Each step multiplies the running hash by the odd constant 1000003 and XORs in the next
      // field's hash, so field order matters. For example, starting from 1 with sdkVersion 30
      // gives 1000003 ^ 30 = 1000029 before the model is mixed in. Int overflow simply wraps
      // around, which is harmless for a hash.
      int h = 1;
      h = h * 1000003 ^ this.sdkVersion.hashCode();
      h = h * 1000003 ^ this.model.hashCode();
      h = h * 1000003 ^ this.hardware.hashCode();
      h = h * 1000003 ^ this.device.hashCode();
      h = h * 1000003 ^ this.product.hashCode();
      h = h * 1000003 ^ this.osBuild.hashCode();
      h = h * 1000003 ^ this.manufacturer.hashCode();
      h = h * 1000003 ^ this.fingerprint.hashCode();
      h = h * 1000003 ^ this.locale.hashCode();
      h = h * 1000003 ^ this.country.hashCode();
      h = h * 1000003 ^ this.mccMnc.hashCode();
      h = h * 1000003 ^ this.applicationBuild.hashCode();
      return h;
   }

   @Override
   public final String toString() {
      // Builds text such as AndroidClientInfo{sdkVersion=30, model=..., applicationBuild=...}. A
      // null field prints as null, and the last field goes with the closing brace to
      // StringHelpers.appendAndBuild.
      StringBuilder builder = (new StringBuilder()).append("AndroidClientInfo{sdkVersion=");
      builder = builder.append(this.sdkVersion).append(", model=").append(this.model);
      builder = builder.append(", hardware=").append(this.hardware).append(", device=").append(this.device);
      builder = builder.append(", product=").append(this.product).append(", osBuild=").append(this.osBuild);
      builder = builder.append(", manufacturer=").append(this.manufacturer).append(", fingerprint=");
      builder = builder.append(this.fingerprint).append(", locale=").append(this.locale).append(", country=");
      builder = builder.append(this.country).append(", mccMnc=").append(this.mccMnc).append(", applicationBuild=");
      return StringHelpers.appendAndBuild(builder, this.applicationBuild, "}");
   }
}
