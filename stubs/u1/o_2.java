/*
 * Stand-in for Jetpack Compose's semantics properties: focused.
 */
package u1;

public final class o_2 {
    public static final r_2 l = new r_2();

    private o_2() {}
}
