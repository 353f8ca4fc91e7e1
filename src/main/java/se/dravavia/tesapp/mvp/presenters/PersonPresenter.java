/*
 * Generic base for presenters of any PersonView, adding person info and keychain clicks.
 */
package se.dravavia.tesapp.mvp.presenters;

import se.dravavia.tesapp.mvp.views.PersonView;

public interface PersonPresenter<T extends PersonView> extends Presenter<T>  {
    void onPersonInfoClick();

    void onKeychainClicked();
}
