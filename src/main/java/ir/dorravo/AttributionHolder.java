package ir.dorravo;

import ir.dorravo.internal.MetrixStorage;
import ir.dorravo.internal.PersistedItem;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * Keeps the install's attribution, and whether the server has attributed it yet.
 */
public final class AttributionHolder {
    public static final KProperty[] $$delegatedProperties = {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AttributionHolder.class, "attributed", "getAttributed()Z", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(AttributionHolder.class, "attributionData",
                    "getAttributionData()Lir/dorravo/AttributionData;", 0))
    };
    public final PersistedItem attributed$delegate;
    public final PersistedItem attributionData$delegate;

    public AttributionHolder(MetrixStorage metrixStorage) {
        this.attributed$delegate = metrixStorage.storedBoolean("attributed", false);
        this.attributionData$delegate = metrixStorage.storedObject("attribution_data",
                new AttributionData(null, null, null, null, null, null), AttributionData.class);
    }
}
