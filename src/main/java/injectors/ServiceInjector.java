package injectors;

/**
 * Marks a component that injects these targets.
 */
public interface ServiceInjector {
}
