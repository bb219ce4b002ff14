package unnamed;

import java.text.Normalizer;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Word lists and char tests that tell math from prose in a segment's text, read as an array of
 * code points (TextSegmenter.isLikelyTerm).
 */
public final class MathTokens {
    /** Short words of prose, which are never variables or function names. */
    public static final Set commonWords = words("a", "an", "as", "at", "be", "by", "do", "go", "he", "if", "in",
            "is", "it", "me", "my", "no", "of", "on", "or", "so", "to", "up", "us", "we", "i", "am", "ok");
    /** Names of functions that are written before a bracket. */
    public static final Set functionNames = words("sin", "cos", "tan", "cot", "sec", "csc", "sinh", "cosh",
            "tanh", "arcsin", "arccos", "arctan", "exp", "log", "ln", "lg", "max", "min", "sup", "inf", "lim",
            "det", "sqrt", "arg", "mod", "gcd", "lcm", "var", "cov", "tr", "rank", "dim", "ker", "diag", "sgn",
            "erf", "argmax", "argmin", "softmax", "pr");
    /** Words after a capital that show it is a variable ("X denotes"). */
    public static final Set variableFollowers = words("denotes", "denote", "represents", "represent", "stands",
            "equals", "satisfies", "satisfy", "varies", "increases", "decreases", "converges", "tends");
    /** Verbs that may follow a capital variable at the start of a clause ("X is"). */
    public static final Set clauseWords = words("is", "was", "are", "were", "has", "had", "can", "will", "must",
            "may", "should", "would", "could", "does", "did", "be");
    /** Nouns after a capital variable ("X axis"). */
    public static final Set variableSuffixWords = words("axis", "axes", "coordinate", "coordinates", "component",
            "components", "direction", "plane", "matrix", "vector", "value", "values", "variable", "variables");
    /** Words before a capital variable ("let X", "where X", "matrix X"). */
    public static final Set variablePrecursors = words("let", "where", "variable", "variables", "matrix", "vector",
            "set", "function", "constant", "parameter", "point", "node", "vertex", "angle", "coefficient", "denote",
            "denoted", "called", "define", "given", "random", "field", "operator", "space", "graph");
    /** Nouns before "of" that take a variable ("the value of X"). */
    public static final Set ofContexts = words("value", "values", "function", "size", "number", "length",
            "derivative", "sum", "product", "rank", "dimension", "transpose", "inverse", "norm", "entries",
            "elements", "subset", "component", "components", "power", "root", "order", "degree", "variance", "mean",
            "distribution", "determinant", "trace", "square", "logarithm");
    /** Words before "for" that take a variable ("solve for X"). */
    public static final Set forContexts = words("solve", "solving", "solved", "value", "values", "expression",
            "expressions", "formula", "equation", "bound", "estimate", "estimates");
    /** Words of 3 to 5 letters that show a text speaks of math. */
    public static final Set mathWords = words("let", "where", "sum", "mean", "plot", "axis", "value", "ratio",
            "rate", "max", "min", "log", "sin", "cos", "tan", "exp", "mod", "prob", "set", "sets", "graph",
            "slope", "area", "root", "roots", "sqrt", "solve", "equal", "given", "thus", "hence", "proof", "lemma",
            "limit", "curve", "angle", "point", "times", "minus", "plus", "over", "sigma", "delta", "theta", "alpha",
            "beta", "gamma", "lambda", "func", "var", "vars", "eq", "eqn");

    /** Relation signs. */
    private static final String RELATIONS = "=<>\u2264\u2265\u2260\u2248\u223C\u2208\u2282\u2286\u2192"
            + "\u221D\u2261\u226A\u226B";
    /** Operator signs. */
    private static final String OPERATORS = "+-\u2212\u00D7\u00F7*/^\u00B1\u2213\u00B7\u22C5" + RELATIONS;
    /** Chars that glue a letter run into a name that is no math: "foo_bar", "a@b", "#x". */
    private static final String GLUE = "_@#$&\\~";
    /** Raised and lowered digits and signs. */
    private static final String SCRIPTS = "\u00B2\u00B3\u00B9\u2070\u2071\u2074\u2075\u2076\u2077\u2078\u2079"
            + "\u207A\u207B\u207C\u207D\u207E\u207F\u2080\u2081\u2082\u2083\u2084\u2085\u2086\u2087\u2088\u2089"
            + "\u208A\u208B\u208C\u208D\u208E";
    /** Letters of units that follow a Greek prefix or sign ("\u03BCm", "\u03A9"). */
    private static final String UNIT_LETTERS = "mgLlsAVFHWKJ";
    private static final Pattern NUMBER = Pattern.compile("[+\\-\u2212]?\\d*[.,]?\\d+([eE][+\\-\u2212]?\\d+)?%?");
    private static final Pattern LETTERS = Pattern.compile("\\p{L}+");

    private MathTokens() {
    }

    private static Set words(String... words) {
        return new HashSet(Arrays.asList(words));
    }

    /** text in normal form C with its space chars made plain spaces, so code points compare alike. */
    public static String normalize(String text) {
        String composed = Normalizer.normalize(text, Normalizer.Form.NFC);
        StringBuilder builder = new StringBuilder(composed.length());
        int index = 0;
        while (index < composed.length()) {
            int codePoint = composed.codePointAt(index);
            index += Character.charCount(codePoint);
            builder.appendCodePoint(Character.isSpaceChar(codePoint) ? ' ' : codePoint);
        }
        return builder.toString();
    }

    /**
     * Positions whose relation-like signs are no relations: those inside web addresses and tags
     * ("<b>"), and arrows such as "->", "<-", "=>" and "<=>".
     */
    public static HashSet excludedIndices(int[] points) {
        HashSet excluded = new HashSet();
        int start = 0;
        while (start < points.length) {
            if (isSpace(points[start])) {
                start++;
                continue;
            }
            int end = start;
            while (end < points.length && !isSpace(points[end])) {
                end++;
            }
            String token = substring(start, end, points);
            if (token.contains("://") || token.startsWith("www.") || token.matches("</?[A-Za-z][A-Za-z0-9]*/?>.*")) {
                for (int i = start; i < end; i++) {
                    excluded.add(i);
                }
            }
            start = end;
        }
        for (int i = 0; i + 1 < points.length; i++) {
            int first = points[i];
            int second = points[i + 1];
            boolean arrow = (first == '-' || first == '=') && second == '>'
                    || first == '<' && (second == '-' || second == '=');
            if (arrow) {
                excluded.add(i);
                excluded.add(i + 1);
                if (i + 2 < points.length && points[i + 2] == '>') {
                    excluded.add(i + 2);
                }
            }
        }
        return excluded;
    }

    /** True for the chars that glue a letter run into a name that is no math. */
    public static boolean isGlueChar(int codePoint) {
        return codePoint < 128 && GLUE.indexOf(codePoint) >= 0;
    }

    /** True for a Greek letter, plain or in the mathematical alphanumeric block. */
    public static boolean isGreek(int codePoint) {
        return codePoint >= 0x391 && codePoint <= 0x3A9 || codePoint >= 0x3B1 && codePoint <= 0x3C9
                || codePoint >= 0x3D0 && codePoint <= 0x3F5 || codePoint >= 0x1D6A8 && codePoint <= 0x1D7CB;
    }

    /** The code points start to end (end excluded) as a string. */
    public static String substring(int start, int end, int[] points) {
        return new String(points, start, end - start);
    }

    /** True when a number starts at index: a digit, or '.' or ',' before a digit. */
    public static boolean isNumberAt(int[] points, int index) {
        if (index < 0 || index >= points.length) {
            return false;
        }
        int point = points[index];
        if (Character.isDigit(point)) {
            return true;
        }
        return (point == '.' || point == ',') && index + 1 < points.length && Character.isDigit(points[index + 1]);
    }

    /** True for an operator or relation sign. */
    public static boolean isOperator(int codePoint) {
        return codePoint < 0x10000 && OPERATORS.indexOf(codePoint) >= 0;
    }

    /**
     * The token holding index: the run of chars between spaces around it, less brackets and
     * trailing punctuation, with its kind.
     */
    public static MathToken tokenAt(int[] points, int index) {
        int start = index;
        while (start > 0 && !isSpace(points[start - 1])) {
            start--;
        }
        int end = index;
        while (end < points.length && !isSpace(points[end])) {
            end++;
        }
        while (start < end && "([{\"'".indexOf(points[start]) >= 0) {
            start++;
        }
        while (end > start && ")]}\"'.,;:!?".indexOf(points[end - 1]) >= 0) {
            end--;
        }
        String token = substring(start, end, points);
        TokenKind kind;
        if (NUMBER.matcher(token).matches()) {
            kind = TokenKind.NUMBER;
        } else if (LETTERS.matcher(token).matches()) {
            kind = TokenKind.WORD;
        } else {
            kind = TokenKind.OTHER;
        }
        return new MathToken(kind, start, end);
    }

    /** True for whitespace and space chars. */
    public static boolean isSpace(int codePoint) {
        return Character.isWhitespace(codePoint) || Character.isSpaceChar(codePoint);
    }

    /**
     * The word before index, reached over spaces; with acrossPunctuation also over commas, colons,
     * semicolons, brackets and quotes. Null when something else comes first or no word is left.
     */
    public static WordRef previousWord(int index, boolean acrossPunctuation, int[] points) {
        int end = index;
        while (end > 0 && (isSpace(points[end - 1])
                || acrossPunctuation && ",;:()[]\"'".indexOf(points[end - 1]) >= 0)) {
            end--;
        }
        int start = end;
        while (start > 0 && Character.isLetter(points[start - 1])) {
            start--;
        }
        return start < end ? new WordRef(substring(start, end, points), start) : null;
    }

    /** The word after index, reached over spaces only; null when something else comes first. */
    public static WordRef nextWord(int[] points, int index) {
        int start = index;
        while (start < points.length && isSpace(points[start])) {
            start++;
        }
        int end = start;
        while (end < points.length && Character.isLetter(points[end])) {
            end++;
        }
        return start < end ? new WordRef(substring(start, end, points), end) : null;
    }

    /** True when index starts a clause: only spaces, or '.', ',', ';', ':' or '(' and spaces, lie before it. */
    public static boolean isAtClauseStart(int[] points, int index) {
        int before = index - 1;
        while (before >= 0 && isSpace(points[before])) {
            before--;
        }
        return before < 0 || ".,;:(".indexOf(points[before]) >= 0;
    }

    /** True when the first char after index, past spaces, is a relation sign. */
    public static boolean isFollowedByRelation(int[] points, int index) {
        int next = index;
        while (next < points.length && isSpace(points[next])) {
            next++;
        }
        return next < points.length && points[next] < 0x10000 && RELATIONS.indexOf(points[next]) >= 0;
    }

    /**
     * For the single letter at index followed by '.': true when that '.' closes a sentence (the
     * text ends, or a space and a capital or digit follow) and no '.' stands right before the
     * letter, so "x." ends a sentence while "e.g." and "i.e." stay abbreviations.
     */
    public static boolean isAbbreviationAt(int[] points, int index) {
        if (index > 0 && points[index - 1] == '.') {
            return false;
        }
        int after = index + 2;
        if (after >= points.length) {
            return true;
        }
        if (!isSpace(points[after])) {
            return false;
        }
        while (after < points.length && isSpace(points[after])) {
            after++;
        }
        return after >= points.length || Character.isUpperCase(points[after]) || Character.isDigit(points[after]);
    }

    /**
     * True when the sign at index stands between two operands: a non-space char before and after
     * it (past spaces), and no other relation sign right next to it.
     */
    public static boolean isRelationAt(int[] points, int index) {
        int before = index - 1;
        while (before >= 0 && isSpace(points[before])) {
            before--;
        }
        int after = index + 1;
        while (after < points.length && isSpace(points[after])) {
            after++;
        }
        if (before < 0 || after >= points.length) {
            return false;
        }
        boolean doubled = index > 0 && isRelationSign(points[index - 1])
                || index + 1 < points.length && isRelationSign(points[index + 1]);
        if (doubled) {
            return false;
        }
        if (points[index] == 0xD7) {
            return Character.isLetterOrDigit(points[before]) && Character.isLetterOrDigit(points[after]);
        }
        return true;
    }

    private static boolean isRelationSign(int codePoint) {
        return codePoint < 0x10000 && RELATIONS.indexOf(codePoint) >= 0;
    }

    /** The code point as a string. */
    public static String charString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    /** True when a letter stands right before or after index, so the char there belongs to a word. */
    public static boolean isPartOfWord(int[] points, int index) {
        return index > 0 && Character.isLetter(points[index - 1])
                || index + 1 < points.length && Character.isLetter(points[index + 1]);
    }

    /**
     * True when the char at index is used as a unit or unit prefix: a number stands before it
     * (past spaces), or a unit letter follows it and ends the word ("5 \u03A9", "\u03BCm").
     */
    public static boolean isUnitContext(int[] points, int index) {
        int before = index - 1;
        while (before >= 0 && isSpace(points[before])) {
            before--;
        }
        if (before >= 0 && Character.isDigit(points[before])) {
            return true;
        }
        int next = index + 1;
        return next < points.length && points[next] < 128 && UNIT_LETTERS.indexOf(points[next]) >= 0
                && (next + 1 >= points.length || !Character.isLetter(points[next + 1]));
    }

    /**
     * True for a math symbol outside ASCII: math symbols (Unicode Sm), arrows, the math operator
     * blocks, letterlike symbols (\u211D, \u2126, ...) and mathematical alphanumerics.
     */
    public static boolean isSymbol(int codePoint) {
        if (codePoint < 128) {
            return false;
        }
        return Character.getType(codePoint) == Character.MATH_SYMBOL || codePoint >= 0x2100 && codePoint <= 0x22FF
                || codePoint >= 0x27C0 && codePoint <= 0x2AFF || codePoint >= 0x1D400 && codePoint <= 0x1D7FF;
    }

    /**
     * The math sign of the char at index that is neither Greek nor a symbol: a raised or lowered
     * char, or '^' between operands (SCRIPT); '/' between digits or single letters (FRACTION);
     * '+' or '*' between operands (OPERATOR). Null for anything else.
     */
    public static MathFeature classifyAt(int[] points, int index) {
        int point = points[index];
        if (point < 0x10000 && SCRIPTS.indexOf(point) >= 0) {
            return MathFeature.SCRIPT;
        }
        boolean hasBefore = index > 0 && isOperand(points[index - 1]);
        boolean hasAfter = index + 1 < points.length && isOperand(points[index + 1]);
        if (point == '^' && hasBefore && hasAfter) {
            return MathFeature.SCRIPT;
        }
        if (point == '/' && hasBefore && hasAfter && isShortOperand(points, index - 1, -1)
                && isShortOperand(points, index + 1, 1)) {
            return MathFeature.FRACTION;
        }
        if (point == '+' || point == '*') {
            int before = index - 1;
            while (before >= 0 && points[before] == ' ') {
                before--;
            }
            int after = index + 1;
            while (after < points.length && points[after] == ' ') {
                after++;
            }
            if (before >= 0 && after < points.length && before >= index - 2 && after <= index + 2
                    && isOperand(points[before]) && isOperand(points[after])) {
                return MathFeature.OPERATOR;
            }
        }
        return null;
    }

    /** Letters, digits and brackets can stand beside an operator. */
    private static boolean isOperand(int codePoint) {
        return Character.isLetterOrDigit(codePoint) || codePoint == '(' || codePoint == ')';
    }

    /** True when the operand reached from index in direction is a number or a single letter. */
    private static boolean isShortOperand(int[] points, int index, int direction) {
        if (Character.isDigit(points[index])) {
            return true;
        }
        int next = index + direction;
        boolean alone = next < 0 || next >= points.length || !Character.isLetter(points[next]);
        return Character.isLetter(points[index]) && alone;
    }
}
