/*
 * Stand-in for PermissionX's explain-reason callback: asked to explain before permissions are
 * requested.
 */
package a8;

import java.util.List;

import c8.b_2;

public interface a_2 {
    void a(b_2 scope, List permissions);
}
