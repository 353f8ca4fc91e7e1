package se.dravavia.tesapp.fragments.base;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.ToolbarActivity;
import se.dravavia.tesapp.mvp.presenters.PersonPresenter;
import se.dravavia.tesapp.mvp.views.PersonView;

/**
 * Passes onKeychainClick to the owning presenter
 * when the keychain is clicked.
 * <p>
 * Inheretors implement the method {@link #showPersonName(String)} to show the person's name
 * in the top layout.
 * <p>
 * The fragment registers itself as keychain listener in the
 * {@link se.dravavia.tesapp.activities.base.ToolbarActivity} when {@link #showKeychain()} is called.
 * See {@link ToolbarActivity#setKeychainListener(KeychainListener)} for more
 * information about pressing keychain.
 *
 * @param <T> Presenter-type
 * @param <V> View-type
 */
public abstract class PersonFragment<T extends PersonPresenter<V>, V extends PersonView> extends
        SessionFragment<T, V> implements PersonView, KeychainListener {

    /**
     * By default the keychain is hidden until {@link #showKeychain()} is called.
     */
    private boolean mKeychainHidden = true;

    /**
     * Show a persons name on screen.
     *
     * @param name the name to display
     */
    protected abstract void showPersonName(String name);


    /* We need to show the keychain in this layout
     */
    @Override public void showKeychain() {
        // Set before registering so that the next onResume shows the keychain instead of hiding
        // it.
        mKeychainHidden = false;
        ((ToolbarActivity) getActivity()).setKeychainListener(this);
    }

    @Override protected boolean shouldHideKeyChain() {
        return mKeychainHidden;
    }

    /**
     * The raw cast drops the generic type; it relies on mPresenter always being a PersonPresenter,
     * which the bound on T guarantees.
     */
    @Override public final void onKeychainClicked() {
        ((PersonPresenter) mPresenter).onKeychainClicked();
    }

    @Override public final void showPersonName(String name, boolean inactive) {
        if (inactive) {
            // An inactive person shows the name with the inactive label in parentheses after it.
            showPersonName(String.format("%s (%s)",
                    name,
                    getString(R.string.person_inactive))
            );
        } else {
            showPersonName(name);
        }
    }

    /**
     * Make sure we remove the keychain listener when destroying the view
     */
    @Override
    public void onDestroyView() {
        // Assumes the activity is a ToolbarActivity and still attached; any other host throws
        // ClassCastException.
        super.onDestroyView();
        ((ToolbarActivity) getActivity()).removeKeyChainListener(this);
    }

}
