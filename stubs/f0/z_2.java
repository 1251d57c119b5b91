/*
 * Stand-in for Jetpack Compose's composition: the state objects it recorded as read, in order.
 */
package f0;

import java.util.ArrayList;
import java.util.List;

public final class z_2 implements i0_2 {
    public final List<Object> reads = new ArrayList<>();

    public void y(Object state) {
        reads.add(state);
    }
}
