/*
 * Contract for the LSS start screen. It lists persons with the current selection and signals
 * loading, refresh and fetch states. Mismatches are reported by separate methods for manual
 * selection and RFID, and one more reports an unknown NFC tag.
 */
package se.dravavia.tesapp.mvp.views;

import io.realm.RealmResults;

import java.util.List;

import se.dravavia.tesapp.data.models.Person;

public interface LssStartView extends View {
    /**
     * Persons arrive as Realm query results, and the already chosen ones as a separate plain List.
     */
    void showPersons(RealmResults<Person> persons, List<Person> selectedPersons);

    void showOngoingNotification(boolean show);

    void showRefreshFailed();

    void showRefreshSuccess();

    void hideLoading();

    void showLoading();

    void hideRefresh();

    void warningNotSamePerson();

    void warningNotSamePersonRFID();

    void showFailedFetchingDepartmentData();

    void nfcTagNotFound();
}
