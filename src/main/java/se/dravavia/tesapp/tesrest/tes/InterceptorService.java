/*
 * Wraps a service object in a dynamic proxy that checks each call's @Route annotation before
 * passing the call on. The static create builds the proxy for a given interface. Each call then
 * either reaches the delegate or returns a failed Observable. When dm80Only is set, calls routed
 * to TES are refused, while calls on other routes still pass.
 */
package se.dravavia.tesapp.tesrest.tes;

import io.reactivex.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import se.dravavia.tesapp.tesrest.annotation.Route;

import timber.log.Timber;

public class InterceptorService<E> {
    public static final String TAG = "InterceptorService";

    private final E delegate;
    private final boolean onlyDm80;

    private InterceptorService(boolean dm80Only, E delegate) {
        this.delegate = delegate;
        this.onlyDm80 = dm80Only;
    }

    public static <T> T create(boolean dm80Only, T delegate, Class<T> service) {
        return new InterceptorService<T>(dm80Only, delegate).create(service);
    }

    @SuppressWarnings("unchecked")
    private <E> E create(Class<E> service) {
        return (E) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                // Errors are returned as Observable.error rather than thrown, so callers see them
                // as onError events; this assumes each proxied method returns an Observable.
                Route route = method.getAnnotation(Route.class);
                Object result;
                if (route == null) {
                    Timber.e("You must add the @Route annotation to: " + method.getName());
                    result = Observable.error(new Exception("You must add the @Route annotation to " + method.getName()));
                } else if (route.value() == Route.Koala.TES && onlyDm80) {
                    String errorMessage = "This is DM80 only. No TES requests allowed: " + method.getName();
                    Timber.i(errorMessage);
                    result = Observable.error(new Exception(errorMessage));
                } else {
                    Timber.d("Service called: " + method.getName());
                    // Arguments and the return value pass through unchanged.
                    result = method.invoke(delegate, args);
                }
                return result;
            }
        });
    }
}
