/*
 * Three stages whose declaration order fixes ordinal() as START 0, SETUP 1, NOTHING 2.
 */
package unnamed;

public enum InitStage {
    START,
    SETUP,
    NOTHING
}
