/*
 * Stand-in for Navigation's back stack entry.
 */
package s3;

public final class l_2 {
}
