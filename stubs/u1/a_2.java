/*
 * Stand-in for Jetpack Compose's accessibility action: its label and what it does.
 */
package u1;

import kotlin.jvm.functions.Function0;

public final class a_2 {
    public final String label;
    public final Function0 action;

    public a_2(String label, Function0 action) {
        this.label = label;
        this.action = action;
    }
}
