/*
 * Stand-in for Jetpack Compose's layout coordinates: attached or not (r) and the size, width and
 * height packed in a long (v).
 */
package n1;

public interface m_2 {
    boolean r();

    long v();
}
