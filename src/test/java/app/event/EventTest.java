/*
 * Checks that Event and Encoding behave as values: equality and hash codes follow their fields,
 * and toString prints them in a fixed format.
 */
package app.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import messaging.MessagePayload;
import org.junit.Test;

public class EventTest {
  @Test
  public void eventsCompareByPayloadAndProductData() {
    MessagePayload payload = new MessagePayload();
    ProductData data = new ProductData();
    assertEquals(new Event(payload, null), new Event(payload, null));
    assertEquals(new Event(payload, data).hashCode(), new Event(payload, data).hashCode());
    assertNotEquals(new Event(payload, data), new Event(payload, null));
    // Two separately created payloads are not equal, so here the payload instance decides
    // equality.
    assertNotEquals(new Event(payload, null), new Event(new MessagePayload(), null));
    // The expected text also shows the defaults that a two-argument Event gets: a null code and
    // DEFAULT priority.
    assertEquals("Event{code=null, payload=" + payload + ", priority=DEFAULT, productData=null}",
        new Event(payload, null).toString());
  }

  @Test
  public void encodingsCompareByName() {
    assertEquals(new Encoding("json"), new Encoding("json"));
    assertNotEquals(new Encoding("json"), new Encoding("proto"));
    assertEquals("Encoding{name=\"json\"}", new Encoding("json").toString());
  }
}
