/*
 * Dagger component that exposes the application-scoped ServerHandler. Initializer.init builds it
 * from a ConnectivityManager, a user agent and a Context.
 */
package se.dravavia.tesapp.tesrest;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.Component;

@ApplicationScope
@Component(modules = { EnvironmentModule.class, RestModule.class })
public interface RestComponent {

    ServerHandler getServerHandler();

    class Initializer {
        public static RestComponent init(ConnectivityManager connectivityManager, String userAgent, Context context) {
            // The EnvironmentModule is accepted but ignored by the built component. Only
            // RestModule is required, and it constructs its ServerHandler as soon as it is
            // created.
            return DaggerRestComponent.builder()
                    .environmentModule(new EnvironmentModule(connectivityManager, context))
                    .restModule(new RestModule(context, userAgent))
                    .build();
        }
    }
}
