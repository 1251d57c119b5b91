/*
 * Stand-in for PermissionX's request task: its explain scope (c), and its end, which reports the
 * sorted permissions.
 */
package c8;

public class a_2 {
    private final k_2 request;
    public final b_2 c;

    public a_2(k_2 request) {
        this.request = request;
        c = new b_2(request);
    }

    public void a() {
        request.finish();
    }
}
