/*
 * Base for payload pieces that report their StampType and write themselves to a Moshi JsonWriter;
 * writing may throw IOException.
 */
package ir.dorravo.stamp;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public abstract class Stamp {
    public static final Companion Companion = new Companion();

    public abstract StampType getType();

    public abstract void writeJson(Moshi moshi, JsonWriter writer) throws java.io.IOException;

    public static final class Companion {}
}
