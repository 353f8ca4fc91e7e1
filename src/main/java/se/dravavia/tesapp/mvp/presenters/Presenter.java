/*
 * Root contract that every presenter here extends: attach and detach a View, and subscribe and
 * unsubscribe.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.View;

public interface Presenter<V extends View> {
    void takeView(V view);

    void detachView();

    void subscribe();

    void unsubscribe();
}
