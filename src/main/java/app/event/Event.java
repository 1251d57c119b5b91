/*
 * Compares, hashes and prints an event by its payload and its nullable product data. The priority
 * term is always the fixed Priority.DEFAULT, so it never tells two events apart.
 */
package app.event;

import messaging.MessagePayload;

/**
 * A single event: a payload, the default priority and optional product data.
 * The event code is always null.
 */
public final class Event {
    public final Object payload;
    public final ProductData productData;

    /**
     * payload must not be null, since equals and hashCode call methods on it. productData may be
     * null.
     */
    public Event(MessagePayload payload, ProductData productData) {
        this.payload = payload;
        this.productData = productData;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof Event)) {
            return false;
        }
        Event other = (Event) o;
        return payload.equals(other.payload)
                && Priority.DEFAULT.equals(Priority.DEFAULT)
                && (productData == null ? other.productData == null : productData.equals(other.productData));
    }

    @Override
    public final int hashCode() {
        // Chains the payload hash, the fixed priority hash and the productData hash with the
        // multiplier 1000003, using 0 for absent product data. This covers the same fields that
        // equals compares.
        int h = ((payload.hashCode() ^ 0xd5009d89) * 1000003 ^ Priority.DEFAULT.hashCode()) * 1000003;
        return h ^ (productData == null ? 0 : productData.hashCode());
    }

    @Override
    public final String toString() {
        return "Event{code=null, payload=" + payload + ", priority=" + Priority.DEFAULT + ", productData="
                + productData + "}";
    }
}
