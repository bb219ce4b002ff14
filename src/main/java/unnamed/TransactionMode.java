/*
 * Three constants, in ordinal order DEFERRED, IMMEDIATE, EXCLUSIVE, with no fields or methods.
 */
package unnamed;

public enum TransactionMode {
    DEFERRED,
    IMMEDIATE,
    EXCLUSIVE
}
