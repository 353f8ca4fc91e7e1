package se.dravavia.tesapp.tesrest.rxjavautils;

import io.reactivex.CompletableTransformer;
import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

/**
 * Holds a compile-time switch deciding whether stream errors are swallowed or passed on.
 */
public class SkipErrorOperatorUtil {

    /**
     * If set to true, will swallow all errors, returning early once an onError event occurs.
     * This is possible since {@link Observable#onErrorResumeNext} doesnt rethrow the exception to RxJavaPlugins
     */
    private static final boolean SKIP_ERROR = true;

    private SkipErrorOperatorUtil() {
    }

    /**
     * @return true if an error should not be swallowed, thus allowing errors to bubble up
     */
    public static boolean showError() {
        // Always false while SKIP_ERROR stays true.
        return !SKIP_ERROR;
    }

    public static <T> ObservableTransformer<T, T> skipError() {
        return upStreamObservable -> {
            if (SKIP_ERROR) {
                // An error ends the stream as a normal completion, and items sent before the error
                // are kept.
                return upStreamObservable.onErrorResumeNext(Observable.empty());
            } else {
                return upStreamObservable;
            }
        };
    }

    public static CompletableTransformer skipErrorCompletable() {
        return upStreamCompletable -> {
            if (SKIP_ERROR) {
                // An error is turned into normal completion, so the cause is lost downstream.
                return upStreamCompletable.onErrorComplete();
            } else {
                return upStreamCompletable;
            }
        };
    }
}
