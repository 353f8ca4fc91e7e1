/*
 * View type for the tablet main screen; it declares nothing beyond the base view.
 */
package se.dravavia.tesapp.fragments.tablet;

import se.dravavia.tesapp.mvp.views.View;

public interface MainTabletView extends View {

}
