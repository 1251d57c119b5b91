/*
 * Stand-in for Jetpack Compose's semantics property key.
 */
package u1;

public class r_2 {
    public void a(g_2 config, Object value) {
        config.e(this, value);
    }
}
