/*
 * Formats one byte as two uppercase hex digits plus a colon, for joining a hardware address.
 * Negative bytes print unsigned, e.g. -1 gives "FF:".
 */
package ir.dorravo.device;

import java.util.Arrays;

public final class MacByteFormatter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {  // class: MacByteFormatter
    public static final MacByteFormatter INSTANCE = new MacByteFormatter();

    public MacByteFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a Number, or the cast throws.
        String formatted = String.format("%02X:", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
        return formatted;
    }
}
