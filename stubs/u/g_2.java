/*
 * Stand-in for Jetpack Compose's mutable interaction source: the interactions emitted into it, in
 * order.
 */
package u;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    public final List<e_2> a = new ArrayList<>();

    public boolean b(e_2 interaction) {
        return a.add(interaction);
    }
}
