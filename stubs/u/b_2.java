/*
 * Stand-in for Jetpack Compose's unfocus interaction: the focus it closes was lost.
 */
package u;

public final class b_2 implements e_2 {
    public final a_2 a;

    public b_2(a_2 focus) {
        a = focus;
    }
}
