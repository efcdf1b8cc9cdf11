package app.libversion;

import android.content.Context;

import c.d.c.k.d0;
import c.d.c.k.e_2;
import c.d.c.k.g;

/**
 * Creates a LibraryVersion for a fixed name, resolving the version from the container's Context
 * each time a.
 */
public final class LibraryVersionRegistrar implements g {
    public final String libraryName;
    public final VersionResolver versionResolver;

    public LibraryVersionRegistrar(String libraryName, VersionResolver versionResolver) {
        this.libraryName = libraryName;
        this.versionResolver = versionResolver;
    }

    @Override
    public Object a(e_2 componentContainer) {
        return new LibraryVersion(this.libraryName, this.versionResolver.resolve((Context) ((d0) componentContainer).a(Context.class)));
    }
}
