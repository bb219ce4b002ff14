/*
 * A mutable int box whose toString prints the element and Object.hashCode in base 16, for example
 * IntRef(element = 5)@1b6d3586.
 */
package unnamed;

public final class IntRefHolder {

    public int element = 0;

    @Override
    public final String toString() {

        int value = element;

        int code = hashCode();
        CharUtils.checkRadix(16);

        String hex = Integer.toString(code, 16);
        hex.getClass();

        return "IntRef(element = " + value + ")@" + hex;
    }
}
