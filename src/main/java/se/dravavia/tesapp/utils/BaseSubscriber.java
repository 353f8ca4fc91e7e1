/*
 * Base Reactive Streams subscriber: subclasses supply onSubscribe and onNext, while completion and
 * errors are only logged.
 */
package se.dravavia.tesapp.utils;

import org.reactivestreams.Subscriber;

import timber.log.Timber;

public abstract class BaseSubscriber<T> implements Subscriber<T> {
    @Override
    public void onComplete() {
        Timber.d("Subscriber completed");
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e, "Error in subscriber!");
    }
}
