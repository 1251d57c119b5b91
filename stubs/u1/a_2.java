/*
 * Stand-in for Jetpack Compose's accessibility action, which s.f0_2 builds from a label and what
 * it does; nothing here reads either.
 */
package u1;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    public a_2(String label, Function0 action) {
    }
}
