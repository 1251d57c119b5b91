/*
 * Builds the referrer-list stamp from the referrer store of the MetrixComponent found through
 * MetrixInternals, producing one map per referrer record. Each map holds availability, store, ibt
 * (from getInstallBeginTime), referral time and referrer. Any failure, including a missing
 * component, is rethrown unchanged through sneakyThrow.
 */
package ir.dorravo.stamp;

import ir.dorravo.di.MetrixComponent;
import ir.dorravo.internal.MetrixException;
import ir.dorravo.internal.MetrixInternals;
import ir.dorravo.referrer.ReferrerData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;


public final class ReferrerListStamp extends ListStamp {
    /**
     * Overwritten with the located component on every collectMaps call; nothing else in this class
     * reads it.
     */
    public static MetrixComponent metrixComponent;
    public static final ReferrerListStamp INSTANCE = new ReferrerListStamp();
    public static final StampType type = StampType.REFERRERS_LIST_STAMP;

    @Override
    public StampType getType() {
        return type;
    }

    @Override
    public List<Map<String, Object>> collectMaps() {
        try {
            MetrixComponent component = MetrixInternals.INSTANCE.getComponent(MetrixComponent.class);
            if (component == null) {
                throw new MetrixException("Error trying to retrieve Metrix instance in stamp data provider");
            }
            metrixComponent = component;
            Iterable allReferrerData = component.referrerStore().getAllReferrerData();
            // Presizes the list to the store's size when the data is a Collection, otherwise to
            // 10.
            ArrayList<Map<String, Object>> maps = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(allReferrerData, 10));
            Iterator iterator = allReferrerData.iterator();
            while (iterator.hasNext()) {
                kotlin.Pair[] pairs = new kotlin.Pair[5];
                ReferrerData data = (ReferrerData) iterator.next();
                pairs[0] = new kotlin.Pair("available", data.getAvailability());
                pairs[1] = new kotlin.Pair("store", data.getStore());
                pairs[2] = new kotlin.Pair("ibt", data.getInstallBeginTime());
                pairs[3] = new kotlin.Pair("referralTime", data.getReferralTime());
                pairs[4] = new kotlin.Pair("referrer", data.getReferrer());
                // mapOf keeps the pair order, so each map lists available, store, ibt,
                // referralTime and referrer in that order.
                maps.add(kotlin.collections.MapsKt.mapOf(pairs));
            }
            return maps;
        } catch (Throwable thrown) {
            // The MetrixException from a missing component and any error from the store leave as
            // the same object, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
