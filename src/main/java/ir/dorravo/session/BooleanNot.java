/*
 * Shared Function1 that returns the negation of its Boolean argument; for example, true gives
 * false.
 */
package ir.dorravo.session;

public final class BooleanNot extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BooleanNot INSTANCE = new BooleanNot();

    public BooleanNot() {
        super(1);
    }

    @Override
    public Object invoke(Object isOn) {
        return Boolean.valueOf(!((Boolean) isOn).booleanValue());
    }
}
