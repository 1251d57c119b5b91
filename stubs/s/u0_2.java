/*
 * Stand-in for Jetpack Compose's traverse key of focused-bounds observers: the nodes whose focused
 * bounds were reported under it, in order.
 */
package s;

import java.util.ArrayList;
import java.util.List;

public final class u0_2 {
    public final List<r0.n_2> a = new ArrayList<>();
}
