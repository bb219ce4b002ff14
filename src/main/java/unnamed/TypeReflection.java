/*
 * Static entry points for building Kotlin class references and type projections. The factory is
 * chosen once at class load: the full reflection implementation when it can be loaded and created
 * by name, otherwise the plain ReflectionFactory.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class TypeReflection {

   private static final String JVM_BUILTIN_IMPL = "kotlin.reflect.jvm.internal.ReflectionFactoryImpl";

   public static final ReflectionFactory factory = createKotlinReflectionFactory();

   private static ReflectionFactory createKotlinReflectionFactory() {
      ReflectionFactory impl = null;
      try {
         impl = (ReflectionFactory) Class.forName(JVM_BUILTIN_IMPL).newInstance();
      } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
         // fall back to the default factory below
      }
      return impl != null ? impl : new ReflectionFactory();
   }

   public static ClassReference getKClass(Class c) {
      // A new ClassReference is built on every call; nothing is cached.
      return new ClassReference(c);
   }

   public static void setUpperBounds(TypeParameter kTypeParameter, TypeProjection bound) {
      List bounds = Collections.singletonList(bound);
      // Bounds may be set once: a null field takes the one-element list, and any later call leaves
      // the existing bounds in place and goes to Failures.illegalState.
      if (kTypeParameter.upperBounds == null) {
         kTypeParameter.upperBounds = bounds;
         return;
      }
      Failures.illegalState("Upper bounds of type parameter '", kTypeParameter, "' have already been initialized.");
   }

   public static TypeProjection simpleType(Class c) {
      ClassReference kclass = getKClass(c);
      List emptyTypeArgs = Collections.EMPTY_LIST;
      // requireNonNull cannot fail on this constant list; the three builders differ only in the
      // argument list they pass.
      return new TypeProjection(kclass, Objects.requireNonNull(emptyTypeArgs), 0);
   }

   public static TypeProjection typeWithArgument(Class c, TypeArgument argument) {
      ClassReference kclass = getKClass(c);
      List typeArgs = Collections.singletonList(argument);
      return new TypeProjection(kclass, Objects.requireNonNull(typeArgs), 0);
   }

   public static TypeProjection typeWithArguments(Class c, TypeArgument... typeArguments) {
      ClassReference kclass = getKClass(c);
      // Unlike the other builders, this passes the list from SetFactory.asList without a null
      // check.
      List typeArgs = SetFactory.asList(typeArguments);
      return new TypeProjection(kclass, typeArgs, 0);
   }
}
