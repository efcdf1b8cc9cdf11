/*
 * Reports library versions as one space-separated string: entries from a set given at
 * construction, followed by any held in a shared registry at call time.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class LibraryVersionInfo implements InfoSource {
    public final String info;
    public final LibraryVersionRegistry registry;

    public LibraryVersionInfo(Set<Library> set, LibraryVersionRegistry libraryVersionRegistry) {
        // Joined once here, so later changes to the given set do not alter info.
        this.info = joinVersions(set);
        this.registry = libraryVersionRegistry;
    }

    /**
     * Writes each entry as name/version and separates entries with single spaces; a set holding
     * (a, 1.0) then (b, 2) in iteration order gives "a/1.0 b/2", and an empty set gives an empty
     * string.
     */
    public static String joinVersions(Set<Library> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<Library> it = set.iterator();
        while (it.hasNext()) {
            Library next = it.next();
            sb.append(next.getLibraryName());
            sb.append('/');
            sb.append(next.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getInfo() {
        LibraryVersionRegistry registry = this.registry;
        Set registered;
        synchronized (registry.registeredVersions) {
            registered = Collections.unmodifiableSet(registry.registeredVersions);
        }
        // With nothing registered the result is just the construction-time string, with no
        // trailing space.
        if (registered.isEmpty()) {
            return this.info;
        }
        LibraryVersionRegistry currentRegistry = this.registry;
        Set current;
        synchronized (currentRegistry.registeredVersions) {
            current = Collections.unmodifiableSet(currentRegistry.registeredVersions);
        }
        return this.info + ' ' + joinVersions(current);
    }
}
