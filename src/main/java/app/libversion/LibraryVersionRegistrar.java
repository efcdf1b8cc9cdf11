package app.libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Creates a LibraryVersion for a fixed name, resolving the version from the container's Context
 * each time create is called.
 */
public final class LibraryVersionRegistrar implements ComponentFactory {
    public final String libraryName;
    public final VersionResolver versionResolver;

    public LibraryVersionRegistrar(String libraryName, VersionResolver versionResolver) {
        this.libraryName = libraryName;
        this.versionResolver = versionResolver;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return new LibraryVersion(this.libraryName, this.versionResolver.resolve(componentContainer.get(Context.class)));
    }
}
