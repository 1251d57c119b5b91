package components;

/**
 * Gives the component that it builds and holds.
 */
public interface ComponentProvider {
    Object generatedComponent();
}
