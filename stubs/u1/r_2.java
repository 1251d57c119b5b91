/*
 * Stand-in for Jetpack Compose's semantics property key.
 */
package u1;

public class r_2 {
    public final String name;

    public r_2(String name) {
        this.name = name;
    }

    public void a(g_2 config, Object value) {
        config.e(this, value);
    }

    @Override
    public String toString() {
        return name;
    }
}
