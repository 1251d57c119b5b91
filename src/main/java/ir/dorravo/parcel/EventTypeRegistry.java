/*
 * Builds a list of stamp singletons, one for each StampType constant, in StampType's declaration
 * order. createHandlers() walks StampType.values() and maps each ordinal from 0 to 11 to a fixed
 * stamp. An ordinal outside that range throws NoWhenBranchMatchedException, so a StampType
 * constant added without a matching case here makes every call fail. Each call returns a new list,
 * but the stamps inside are the shared INSTANCE objects.
 */
package ir.dorravo.parcel;

import java.util.ArrayList;
import java.util.List;

import ir.dorravo.stamp.AcquisitionInfoStamp;
import ir.dorravo.stamp.AppInfoStamp;
import ir.dorravo.stamp.ConfigStamp;
import ir.dorravo.stamp.ConnectionInfoStamp;
import ir.dorravo.stamp.DeviceInfoStamp;
import ir.dorravo.stamp.LocationInfoStamp;
import ir.dorravo.stamp.ReferrerInfoStamp;
import ir.dorravo.stamp.ReferrerListStamp;
import ir.dorravo.stamp.SimInfoStamp;
import ir.dorravo.stamp.Stamp;
import ir.dorravo.stamp.StampType;
import ir.dorravo.stamp.SystemAttributesStamp;
import ir.dorravo.stamp.UserGlobalAttributesStamp;
import ir.dorravo.stamp.UserInfoStamp;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class EventTypeRegistry {

    public final List<Stamp> createHandlers() {
        Iterable<StampType> stampTypes = ArraysKt.asIterable(StampType.values());

        // The 10 is only an initial capacity hint; the list grows to hold every stamp.
        List<Stamp> stamps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stampTypes, 10));

        for (StampType type : stampTypes) {
            Stamp stamp;
            // Each stamp type, by declaration order, maps to its stamp.
            switch (type.ordinal()) {
                case 0:
                    stamp = AcquisitionInfoStamp.INSTANCE;
                    break;
                case 1:
                    stamp = AppInfoStamp.INSTANCE;
                    break;
                case 2:
                    stamp = ReferrerInfoStamp.INSTANCE;
                    break;
                case 3:
                    stamp = LocationInfoStamp.INSTANCE;
                    break;
                case 4:
                    stamp = ConnectionInfoStamp.INSTANCE;
                    break;
                case 5:
                    stamp = DeviceInfoStamp.INSTANCE;
                    break;
                case 6:
                    stamp = SimInfoStamp.INSTANCE;
                    break;
                case 7:
                    stamp = UserInfoStamp.INSTANCE;
                    break;
                case 8:
                    stamp = SystemAttributesStamp.INSTANCE;
                    break;
                case 9:
                    stamp = UserGlobalAttributesStamp.INSTANCE;
                    break;
                case 10:
                    stamp = ReferrerListStamp.INSTANCE;
                    break;
                case 11:
                    stamp = ConfigStamp.INSTANCE;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            stamps.add(stamp);
        }
        return stamps;
    }
}
