/*
 * Stand-in for the property list of Jetpack Compose's semantics properties; nothing here reads its
 * entries.
 */
package u1;

import kotlin.reflect.KProperty;

public final class q_2 {
    public static final KProperty[] a = new KProperty[5];

    private q_2() {}
}
