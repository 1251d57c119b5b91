/*
 * Stand-in for Jetpack Compose's semantics configuration: its properties by key, whether it merges
 * its descendants (b) and whether it clears what came before (c).
 */
package u1;

import java.util.LinkedHashMap;
import java.util.Map;

public final class g_2 {
    public final Map<Object, Object> values = new LinkedHashMap<>();
    public boolean b;
    public boolean c;

    public void e(Object key, Object value) {
        values.put(key, value);
    }
}
