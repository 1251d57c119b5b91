/*
 * Stand-in for Jetpack Compose's placement scope: it notes itself on what it places.
 */
package n1;

public class y_2 {
    public static void b(y_2 scope, z_2 placeable) {
        placeable.scope = scope;
    }
}
