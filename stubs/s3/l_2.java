/*
 * Stand-in for Navigation's back stack entry: its route.
 */
package s3;

public final class l_2 {
    public final String route;

    public l_2(String route) {
        this.route = route;
    }
}
