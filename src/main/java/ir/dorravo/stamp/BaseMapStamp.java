/*
 * Stamp whose payload is a String-keyed map that each subclass supplies through getValues.
 */
package ir.dorravo.stamp;

import java.util.Map;

public abstract class BaseMapStamp extends Stamp {
    public abstract Map<String, Object> getValues();
}
