package ir.dorravo;

/**
 * Holds the shared Authentication, which the first provider that needs it creates.
 */
public final class AuthenticationProvider {
    public static Authentication instance;

    private AuthenticationProvider() {}
}
