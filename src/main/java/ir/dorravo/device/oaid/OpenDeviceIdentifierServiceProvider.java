package ir.dorravo.device.oaid;

/**
 * Holds the shared OpenDeviceIdentifierService, which DeviceIdentifiersProvider creates when it is missing.
 */
public final class OpenDeviceIdentifierServiceProvider {
    public static OpenDeviceIdentifierService instance;

    private OpenDeviceIdentifierServiceProvider() {}
}
