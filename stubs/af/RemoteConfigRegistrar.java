// Stand-in for firebase-config's component registrar, which no registry serves here: it lets
// FirebaseApp.get(af.f_2.class) answer. The manifest names it under ComponentDiscoveryService.
package af;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

/**
 * Registers the remote config component, made from the app's context.
 */
public class RemoteConfigRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // Only Context is required here, while Firebase's own remote config registrar also
        // requires FirebaseApp and Installations.
        return Collections.singletonList(Component.builder(f_2.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new f_2(container.get(Context.class)))
                .build());
    }
}
