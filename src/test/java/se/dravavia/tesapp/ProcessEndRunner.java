package se.dravavia.tesapp;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Interceptor;
import org.robolectric.internal.bytecode.MethodRef;
import org.robolectric.internal.bytecode.MethodSignature;
import org.robolectric.util.Function;

/**
 * Test runner: Robolectric's, where app code that ends the process with System.exit throws
 * SecurityException("System.exit(status)") instead, so the test JVM lives on. It applies to the
 * classes the test has instrumented (@Config(instrumentedPackages = ...)).
 */
public class ProcessEndRunner extends RobolectricTestRunner {
    public ProcessEndRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected Collection<Interceptor> findInterceptors() {
        // Keeps Robolectric's own interceptors and adds this one to them.
        List<Interceptor> interceptors = new ArrayList<>(super.findInterceptors());
        interceptors.add(new ExitInterceptor());
        return interceptors;
    }

    /** Made again inside the sandbox by its name, so public with no arguments. */
    public static class ExitInterceptor extends Interceptor {
        public ExitInterceptor() {
            // Matches every System.exit call in the instrumented classes, whatever the status.
            super(new MethodRef(System.class, "exit"));
        }

        @Override
        public Function<Object, Object> handle(MethodSignature signature) {
            // The status is unboxed from the first argument. Null is returned because exit is
            // void.
            return (theClass, value, params) -> {
                exit((Integer) params[0]);
                return null;
            };
        }

        @Override
        public MethodHandle getMethodHandle(String name, MethodType type) throws NoSuchMethodException, IllegalAccessException {
            // The handle must match exit(int), i.e. void(int). findStatic from this class's own
            // lookup can reach the package-private method.
            return MethodHandles.lookup().findStatic(ExitInterceptor.class, "exit", MethodType.methodType(void.class, int.class));
        }

        static void exit(int status) {
            // The message carries the status, e.g. "System.exit(1)", so a test can assert on it.
            throw new SecurityException("System.exit(" + status + ")");
        }
    }
}
