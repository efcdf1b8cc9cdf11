/*
 * A shared holder reached through the static instance field, whose set others add to and remove
 * from at run time.
 */
package app.libversion;

import java.util.HashSet;
import java.util.Set;

/**
 * The process-wide set of registered Library values, appended after the container's own by
 * LibraryVersionInfo. Readers and writers lock on the set itself.
 */
public class LibraryVersionRegistry {
    public static volatile LibraryVersionRegistry instance;

    public final Set<Library> registeredVersions = new HashSet<>();
}
