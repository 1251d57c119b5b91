/*
 * Stand-in for Jetpack Compose's placeable: its offset (e) and where it was last placed: the scope,
 * the packed position, the z index and the layer block.
 */
package n1;

import kotlin.jvm.functions.Function1;

public class z_2 {
    public long e;
    public y_2 scope;
    public long position;
    public float zIndex;
    public Function1 layerBlock;

    public void M(long position, float zIndex, Function1 layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }
}
