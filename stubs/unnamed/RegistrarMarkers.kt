// Stand-ins under made-up names for two library roles an object can be registered in:
// ComponentRegistrar for Firebase's component registrar, EquivalenceChecker for Guava's
// Equivalence. The code that registers them calls no member of either.
package unnamed

/** A provider of components, as Firebase's registrar discovers it. */
interface ComponentRegistrar

/** A test of whether two values are equivalent, as Guava's Equivalence is used. */
interface EquivalenceChecker
