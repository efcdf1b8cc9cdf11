/*
 * Abstract value type exposing a library's name and version as strings.
 */
package app.libversion;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Library {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
