/*
 * Chooses between two search kinds; ordinal 0 is QUERY and ordinal 1 is PAGE.
 */
package unnamed;

public enum SearchMode {
  QUERY,
  PAGE;
}
