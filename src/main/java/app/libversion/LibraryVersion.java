/*
 * Final name-and-version pair implementing Library, with value-based equality, hashing and a
 * readable toString.
 */
package app.libversion;

import java.util.Objects;

public final class LibraryVersion extends Library {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // Both fields are rejected with NullPointerException at construction when null, so equals,
        // hashCode and toString never meet a null field.
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any Library implementation with the same name and version counts as equal, not only
        // LibraryVersion instances.
        if (!(obj instanceof Library)) {
            return false;
        }
        Library library = (Library) obj;
        return this.libraryName.equals(library.getLibraryName()) && this.version.equals(library.getVersion());
    }

    @Override
    public int hashCode() {
        // The name and version hashes are mixed with the constant 1000003; the multiplication may
        // overflow, which Java int arithmetic simply wraps.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        builder.append(this.version);
        builder.append("}");
        return builder.toString();
    }
}
