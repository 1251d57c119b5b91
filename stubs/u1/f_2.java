/*
 * Stand-in for Jetpack Compose's semantics actions: request focus.
 */
package u1;

public final class f_2 extends r_2 {
    public static final f_2 s = new f_2();

    private f_2() {
    }
}
