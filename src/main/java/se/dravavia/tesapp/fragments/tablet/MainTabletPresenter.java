/*
 * Presenter contract for the tablet main screen; it adds nothing to the generic presenter.
 */
package se.dravavia.tesapp.fragments.tablet;

import se.dravavia.tesapp.mvp.presenters.Presenter;

public interface MainTabletPresenter extends Presenter<MainTabletView> {

}
