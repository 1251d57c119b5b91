package scopes;

/**
 * Marks a component that injects at this scope.
 */
public interface ActivityScopedInjector {
}
