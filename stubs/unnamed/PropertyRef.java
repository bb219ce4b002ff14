// Stand-in for the property references Kotlin keeps for delegated properties
// (kotlin.jvm.internal.MutablePropertyReference1Impl in $$delegatedProperties) under a made-up name.
// It is that class, so it is a real KMutableProperty1.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

/** A reference to one delegated semantics property, by name and JVM getter signature. */
public final class PropertyRef extends MutablePropertyReference1Impl {
    public PropertyRef(String name, String signature) {
        super(SemanticsPropertiesKt.class, name, signature, 1);
    }
}
