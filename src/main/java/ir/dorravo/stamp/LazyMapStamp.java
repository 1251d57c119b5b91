/*
 * Map stamp that writes its values as a JSON object. It keeps the first map getValues returns in a
 * Kotlin lazy and reuses it on later writes.
 */
package ir.dorravo.stamp;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import ir.dorravo.JsonUtils;

import java.util.Map;

public abstract class LazyMapStamp extends BaseMapStamp {
    public final kotlin.Lazy lazyValues;

    public LazyMapStamp() {
        // The values are computed on the first writeJson, not in the constructor, so subclass
        // fields are already set by the time getValues runs.
        this.lazyValues = kotlin.LazyKt.lazy(new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                return LazyMapStamp.this.getValues();
            }
        });
    }

    @Override
    public void writeJson(Moshi moshi, JsonWriter writer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moshi, "moshi");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
        JsonUtils.writeMap(moshi, writer, (Map) this.lazyValues.getValue());
    }
}
