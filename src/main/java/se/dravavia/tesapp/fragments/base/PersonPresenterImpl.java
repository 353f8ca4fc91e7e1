package se.dravavia.tesapp.fragments.base;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Department;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.managers.navigator.Navigator;
import se.dravavia.tesapp.mvp.presenters.PersonPresenter;
import se.dravavia.tesapp.mvp.views.PersonView;

/**
 * Holds the shown person; most methods here need personInit to have run first, or mPerson is null.
 */
public abstract class PersonPresenterImpl<T extends PersonView> implements PersonPresenter<T> {

    /**
     * The {@link Navigator} used for navigating between fragments/activities.
     */
    protected final Navigator mNavigator;

    /**
     * The {@link DataManager} used for interacting with the system datastore.
     */
    protected final DataManager mDataManager;

    /**
     * The person to display information about.
     */
    protected Person mPerson;

    protected T mView;

    /**
     * @param navigator   The {@link Navigator} used for navigating between
     *                    fragments/activities.
     * @param dataManager The {@link DataManager} used for interacting with
     *                    system datastore.
     */
    protected PersonPresenterImpl(Navigator navigator,
                               DataManager dataManager) {
        mNavigator = navigator;
        mDataManager = dataManager;
    }

    /**
     * When the TBDN keychain is pressed, show the keychain dialog for the person.
     */
    @Override
    public void onKeychainClicked() {
        // Unlike onPersonInfoClick there is no null check; this relies on the keychain being shown
        // only after personInit has set mPerson.
        mNavigator.showKeychainDialog(mPerson.getID());
    }

    @Override
    public void onPersonInfoClick() {
        if (mPerson != null) {
            mNavigator.navigateToPersonInfo(mPerson.getID());
        }
    }

    @Override
    public void takeView(T view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    /**
     * Sets the current person and shows the person's name in the view.
     * Also shows the keychain if the person has locks with TBDN.
     * <p>
     * See {@link PersonView#showPersonName(String, boolean)}
     *
     * @param person The person to show details of
     */
    protected void personInit(Person person) {
        mPerson = person;
        // Needs an attached view; isInactive reads mPerson, so mPerson is assigned first.
        mView.showPersonName(mPerson.getName(), isInactive());

        // The keychain is only shown when at least one TBDN lock exists; it is never hidden here.
        if (mDataManager.getLocksWithTBDN(mPerson).size() > 0) {
            mView.showKeychain();
        }
    }

    /**
     * Checks if this person is inactive in the department
     *
     * @param dept The department to check
     * @return True if inactive, else false.
     */
    protected final boolean isInactiveInDepartment(Department dept) {
        // A null department, for example when no department is current, counts as active.
        return dept != null && dept.getInactives().contains(mPerson);
    }

    /**
     * Same as {@link #isInactiveInDepartment(Department)}, but checks in the
     * active department in the system datastore.
     *
     * @return True if inactive, else false.
     */
    protected boolean isInactive() {
        Department dept = mDataManager.getCurrentDepartment();
        return isInactiveInDepartment(dept);
    }
}
