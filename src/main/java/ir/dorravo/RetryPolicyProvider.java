package ir.dorravo;

/**
 * Holds the shared RetryPolicy, which the first provider that needs it creates.
 */
public final class RetryPolicyProvider {
    public static RetryPolicy cached;

    private RetryPolicyProvider() {}
}
