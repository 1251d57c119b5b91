/*
 * Shared Function1 that returns its Boolean argument unchanged; a null or non-Boolean argument
 * fails on the cast or unboxing.
 */
package ir.dorravo.session;

public final class BooleanIdentity extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BooleanIdentity INSTANCE = new BooleanIdentity();

    public BooleanIdentity() {
        super(1);
    }

    @Override
    public Object invoke(Object isOn) {
        return Boolean.valueOf(((Boolean) isOn).booleanValue());
    }
}
