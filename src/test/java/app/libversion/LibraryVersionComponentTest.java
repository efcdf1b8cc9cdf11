/*
 * Checks two firebase-components wirings on a ComponentRuntime that runs work on the calling
 * thread and has no registrars. The first checks that LibraryVersionComponent's InfoSource joins
 * the container's Library set and then the registry's entries. The second checks that
 * LibraryVersionRegistrar builds its Library from a resolver applied to the Context the container
 * provides.
 */
package app.libversion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryVersionComponentTest {

    private static ComponentRuntime runtime(Component<?>... components) {
        // Runnable::run runs any asynchronous work on the calling thread, keeping the test
        // synchronous. The empty list means only the components passed here exist.
        return new ComponentRuntime(Runnable::run, Collections.emptyList(), components);
    }

    @Test
    public void infoJoinsContainerLibrariesThenRegisteredOnes() {
        InfoSource info = runtime(
                Component.intoSet(new LibraryVersion("a", "1"), Library.class),
                Component.intoSet(new LibraryVersion("b", "2"), Library.class),
                Component.builder(InfoSource.class).add(Dependency.setOf(Library.class))
                        .factory(LibraryVersionComponent.INSTANCE).build()).get(InfoSource.class);
        String joined = info.getInfo();
        // The order is that of the container's set (a HashSet).
        assertTrue(joined, joined.equals("a/1 b/2") || joined.equals("b/2 a/1"));

        LibraryVersion registered = new LibraryVersion("c", "3");
        // Requires the registry's instance to be set already. The entry is removed in finally, so
        // the shared static set does not carry it into other tests.
        LibraryVersionRegistry.instance.registeredVersions.add(registered);
        try {
            assertEquals(joined + " c/3", info.getInfo());
        } finally {
            LibraryVersionRegistry.instance.registeredVersions.remove(registered);
        }
    }

    @Test
    public void registrarResolvesVersionFromContainerContext() {
        Context context = RuntimeEnvironment.getApplication();
        ComponentRuntime runtime = runtime(
                Component.of(context, Context.class),
                Component.intoSetBuilder(Library.class).add(Dependency.required(Context.class))
                        .factory(new LibraryVersionRegistrar("app",
                                (VersionResolver<Context>) Context::getPackageName)).build());
        // The resolver reads the package name from the Context the container supplies, so the set
        // holds exactly one LibraryVersion, named app.
        assertEquals(Collections.singleton(new LibraryVersion("app", context.getPackageName())),
                runtime.setOf(Library.class));
    }
}
