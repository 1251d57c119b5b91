package ir.dorravo.device.oaid;

/**
 * Holds the shared OpenDeviceIdentifierClient, which DeviceIdentifiersProvider creates when it is missing.
 */
public final class OpenDeviceIdentifierClientProvider {
    public static OpenDeviceIdentifierClient instance;

    private OpenDeviceIdentifierClientProvider() {}
}
