package unnamed;

/** A sign of math found in a segment's text. */
public enum MathFeature {
    /** A single letter used as a variable. */
    VARIABLE,
    /** A function applied to an argument, such as "f(x)" or "sin(x)". */
    CALL,
    /** A letter fused to a digit, such as "x2". */
    FUSION,
    /** A relation sign between two operands. */
    RELATION,
    /** A Greek letter standing alone. */
    GREEK,
    /** A math symbol. */
    SYMBOL,
    /** A raised or lowered char, or '^' between operands. */
    SCRIPT,
    /** A '/' between two numbers or letters. */
    FRACTION,
    /** '+' or '*' between two operands. */
    OPERATOR
}
