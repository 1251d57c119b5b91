/*
 * Stand-in for Jetpack Compose's mutable state holder: a value that is read and replaced.
 */
package f0;

public class o1_2 {
    private volatile Object value;

    public o1_2(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
