/*
 * A map stamp that reports the app's acquisition attribution as six fixed keys. Each getValues
 * call looks up the component, reads the holder's attribution data through its Kotlin property
 * delegate, and copies source, campaign, adSet, ad, trackerToken and subId into a map. Any
 * failure, including a missing component, is rethrown unchanged.
 */
package ir.dorravo.stamp;

import ir.dorravo.AttributionData;
import ir.dorravo.AttributionHolder;
import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class AcquisitionInfoStamp extends MapStamp {
    /**
     * Overwritten with the looked-up component on each successful getValues call.
     */
    public static MetrixComponent metrix;

    public static final StampType type = StampType.ACQUISITION_INFO_STAMP;

    /**
     * Single shared stamp object.
     */
    public static final AcquisitionInfoStamp INSTANCE = new AcquisitionInfoStamp();

    @Override
    public StampType getType() {
        return type;
    }

    @Override
    public Map<String, Object> getValues() {
        try {
            MetrixComponent metrixRef = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);

            // A missing component raises a MetrixException, which leaves through the catch below
            // as is.
            if (metrixRef == null) {
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            metrix = metrixRef;

            AttributionHolder attributionHolder = metrixRef.attribution();
            // Reads the delegated attributionData property directly through its delegate, using
            // entry 1 of the holder's delegated-property table.
            AttributionData attributionData = (AttributionData) attributionHolder.attributionData$delegate.getValue(attributionHolder, AttributionHolder.$$delegatedProperties[1]);

            // Kotlin mapOf keeps pair order, so the keys appear in the order listed here.
            return MapsKt.mapOf(new Pair[]{new Pair("source", attributionData.getAcquisitionSource()), new Pair("campaign", attributionData.getAcquisitionCampaign()), new Pair("adSet", attributionData.getAcquisitionAdSet()), new Pair("ad", attributionData.getAcquisitionAd()), new Pair("trackerToken", attributionData.getTrackerToken()), new Pair("subId", attributionData.getAcquisitionSubId())});
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler, and the
            // original throwable is what propagates.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under type erasure, so the original throwable is rethrown
        // without being wrapped.
        throw (T) thrown;
    }
}
