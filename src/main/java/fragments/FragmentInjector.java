package fragments;

/**
 * Marks a component that injects fragments.
 */
public interface FragmentInjector {
}
