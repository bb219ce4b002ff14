/*
 * A StringValuesMap that is also a ParameterValues, whose toString prints "Parameters " followed
 * by entries().
 */
package unnamed;

import java.util.Map;

public final class ParameterMap
    extends StringValuesMap
    implements ParameterValues {

    public ParameterMap(Map map, boolean flag) {
        super(map, flag);
    }

    @Override
    public final String toString() {
        return "Parameters "
            + entries();
    }
}
