/*
 * Builds a LibraryVersionInfo from the Library components the container provides plus one
 * process-wide LibraryVersionRegistry, creating that registry on first use.
 */
package app.libversion;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

public final class LibraryVersionComponent implements ComponentFactory {
    public static final LibraryVersionComponent INSTANCE = new LibraryVersionComponent();

    @Override
    public Object create(ComponentContainer componentContainer) {
        ComponentContainer container = componentContainer;
        // The Library set's joined text is fixed once LibraryVersionInfo is constructed.
        Set setOf = container.setOf(Library.class);
        // Lazily creates the shared registry (double-checked locking).
        LibraryVersionRegistry registry = LibraryVersionRegistry.instance;
        if (registry == null) {
            synchronized (LibraryVersionRegistry.class) {
                // Re-read under the lock because another thread may have created the registry
                // after the first unlocked check.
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
