/*
 * Converts a value of type T into a version string.
 */
package app.libversion;

public interface VersionResolver<T> {
    String resolve(T t);
}
