package ir.dorravo.device;

import java.util.Arrays;

public final class MacByteFormatter extends aa.h_2 implements z9.c_2 {  // class: MacByteFormatter
    public static final MacByteFormatter INSTANCE = new MacByteFormatter();

    public MacByteFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        // %02X always gives two uppercase digits: byte -1 prints as "FF:", byte 10 as "0A:".
        String formatted = String.format("%02X:", Arrays.copyOf(new Object[]{Byte.valueOf(((Number) value).byteValue())}, 1));
        f8.a_2.x(formatted, "java.lang.String.format(format, *args)");
        return formatted;
    }
}
