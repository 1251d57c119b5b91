/*
 * Callback for a successful send: given the ResponseModel, it passes the bound parcel's events
 * together with that response to ParcelPoster.onParcelsSent, so the poster knows which events the
 * response covers.
 */
package ir.dorravo.parcel;

import ir.dorravo.network.ResponseModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResponseHandler extends Lambda implements Function1 {

    public final ParcelPoster sender;
    public final StampedParcel request;

    public ResponseHandler(ParcelPoster eventTracker, StampedParcel request) {
        super(1);
        this.sender = eventTracker;
        this.request = request;
    }

    @Override
    public final Object invoke(Object value) {
        ResponseModel it = (ResponseModel) value;
        Intrinsics.checkNotNullParameter(it, "it");
        this.sender.onParcelsSent(this.request.events, it);
        return Unit.INSTANCE;
    }
}
