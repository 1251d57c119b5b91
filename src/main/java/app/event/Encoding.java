/*
 * Wraps a required encoding name as a value object whose equality, hash and text form depend only
 * on that name.
 */
package app.event;

/**
 * Holds the name of a data encoding.
 */
public final class Encoding {
    public final String name;

    /**
     * @throws NullPointerException is name is null
     */
    public Encoding(String name) {
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof Encoding)) {
            return false;
        } else {
            Encoding encoding = (Encoding) o;
            return this.name.equals(encoding.name);
        }
    }

    @Override
    public final int hashCode() {
        // XOR with a fixed constant keeps the hash in line with equals, which compares names only.
        // For example, two instances named "json" get equal hashes.
        return 1000003 ^ this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
