package app.libversion;

import c.d.c.k.d0;
import c.d.c.k.e_2;
import c.d.c.k.g;

import java.util.Set;

/**
 * Builds LibraryVersionInfo from every Library in the container, sharing one process-wide
 * registry.
 */
public final class LibraryVersionComponent implements g {
    public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();

    @Override
    public Object a(e_2 componentContainer) {
        d0 container = (d0) componentContainer;
        Set setOf = container.c(Library.class);
        // Lazily creates the shared registry (double-checked locking).
        LibraryVersionRegistry registry = LibraryVersionRegistry.instance;
        if (registry == null) {
            synchronized (LibraryVersionRegistry.class) {
                // The re-read under the lock makes a thread that lost the race reuse the registry
                // already stored rather than replace it.
                registry = LibraryVersionRegistry.instance;
                if (registry == null) {
                    registry = new LibraryVersionRegistry();
                    LibraryVersionRegistry.instance = registry;
                }
            }
        }
        return new LibraryVersionInfo(setOf, registry);
    }
}
