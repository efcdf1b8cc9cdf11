/*
 * Declares one method that returns a descriptive string on demand.
 */
package app.libversion;

public interface InfoSource {
    String getInfo();
}
