package se.dravavia.tesapp.mvp.views;

/**
 * Root of all screen contracts; presenters depend only on these interfaces, never on concrete
 * screens.
 */
public interface View {
    //Used to interact with the view and used to display stuff in the view
}
