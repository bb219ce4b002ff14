package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
  public FieldDescriptor(String name, Map annotations) {
    this.name = name;
    this.properties = annotations;
  }

  public static TaggedName tagged(String name) {
    return new TaggedName(9, name);
  }

  /**
   * Creates a {@code FieldDescriptor} with the given name and no properties.
   */
  public static FieldDescriptor ofName(String name) {
    return new FieldDescriptor(name, Collections.EMPTY_MAP);
  }

  /**
   * Returns the annotation stored for the given annotation type, or null if there is none.
   */
  public final Annotation getAnnotation(Class annotationType) {
    return (Annotation) properties.get(annotationType);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor otherField = (FieldDescriptor) other;
    return name.equals(otherField.name) && properties.equals(otherField.properties);
  }

  @Override
  public final int hashCode() {
    return 31 * name.hashCode() + properties.hashCode();
  }

  @Override
  public final String toString() {
    return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + '}';
  }

  /** The name of the field. */
  public final String name;

  /**
   * Map from annotation's class to the actual annotation instance.
   */
  public final Map properties;
}
