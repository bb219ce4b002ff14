/*
 * A Holder whose value can be read with getValue and replaced with setValue.
 */
package unnamed;

public interface ValueStore extends Holder {

    Object getValue();

    void setValue(Object value);
}
