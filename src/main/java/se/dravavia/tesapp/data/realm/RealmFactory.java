/*
 * Builds and opens the app's encrypted Realm databases. These are app.realm, actiondata.realm and
 * one session-<name>.realm file per session. Every file uses the same 64-byte key, which is
 * generated once and kept Base64-encoded in private SharedPreferences. createOrRestoreSessionRealm
 * chooses the current session file, and the later session calls reuse it. The transaction helpers
 * open a Realm, run the transaction and then close that Realm. A Realm returned by a getter must
 * be closed by whoever called the getter.
 */
package se.dravavia.tesapp.data.realm;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Base64;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.exceptions.RealmFileException;

import java.security.SecureRandom;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.ErrorReporter;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.di.app.ApplicationScope;

import timber.log.Timber;

@ApplicationScope
public final class RealmFactory {

    private Context mContext;

    private final RealmConfiguration mAppConfiguration;
    private final RealmConfiguration mActionDataConfiguration;


    /**
     * Set only by createOrRestoreSessionRealm, so that method must run before getSessionRealm or
     * sessionTransaction.
     */
    private RealmConfiguration mSessionConfiguration;

    @Inject
    public RealmFactory(Context context) {
        mContext = context;
        // The key must exist before both configurations below are built, because both of them use
        // it.
        byte[] key = setupEncryptionKey();

        // A schema change wipes app.realm rather than migrating it, so the stored data is dropped
        // whenever the version or the module changes.
        mAppConfiguration = new RealmConfiguration.Builder()
                .name("app.realm")
                .encryptionKey(key)
                .schemaVersion(AppSchemaModule.SCHEMA_VERSION)
                .modules(new AppSchemaModule())
                .deleteRealmIfMigrationNeeded()
                .build();

        mActionDataConfiguration = new RealmConfiguration.Builder()
                .name("actiondata.realm")
                .encryptionKey(key)
                .schemaVersion(1)
                .modules(new ActionDataSchemaModule())
                .deleteRealmIfMigrationNeeded()
                .build();
    }


    /**
     * Remembers the configuration for realmName as the current session, then opens it, creating
     * the file if it does not exist.
     */
    public Realm createOrRestoreSessionRealm(String realmName) {
        mSessionConfiguration = getSessionConfiguration(realmName);
        Timber.d("Opening or creating realm %s", mSessionConfiguration.getRealmFileName());
        return getSessionRealm();
    }

    /**
     * If opening fails with RealmFileException, the error is reported, the file is deleted and a
     * fresh empty file is opened. Any data in the file is lost. A second failure is not caught.
     */
    private Realm getRealmInstance(RealmConfiguration configuration) {
        Realm realm;
        try {
            realm = Realm.getInstance(configuration);
        } catch (RealmFileException ex) {
            ErrorReporter.reportError(ex);
            Realm.deleteRealm(configuration);
            realm = Realm.getInstance(configuration);
        }
        return realm;
    }

    /**
     * Example: a realmName of "abc" gives the file "session-abc.realm". This uses the app key and
     * schema version 4, and the file is deleted when a migration is needed.
     */
    public RealmConfiguration getSessionConfiguration(String realmName) {

        return new RealmConfiguration.Builder()
                .name("session-" + realmName + ".realm")
                .encryptionKey(mAppConfiguration.getEncryptionKey())
                .schemaVersion(4)
                .modules(new SessionSchemaModule())
                .deleteRealmIfMigrationNeeded()
                .build();
    }

    public Realm getSessionRealm() {
        return getRealmInstance(mSessionConfiguration);
    }

    /**
     * The Realm is opened just for this transaction and closed right after it, so the transaction
     * must not keep managed objects for later use.
     */
    public void sessionTransaction(Realm.Transaction transaction) {
        Realm sessionRealm = getSessionRealm();
        executeTransaction(sessionRealm, transaction);
    }

    public Realm getActionDataRealm() {
        return getRealmInstance(mActionDataConfiguration);
    }

    public void actionDataTransaction(Realm.Transaction transaction) {
        Realm myRealm = getActionDataRealm();
        executeTransaction(myRealm, transaction);
    }

    public Realm getAppRealm() {
        return getRealmInstance(mAppConfiguration);
    }

    public void appTransaction(Realm.Transaction transaction){
        Realm myRealm = getAppRealm();
        executeTransaction(myRealm, transaction);
    }


    /**
     * The Realm is closed only after executeTransaction returns.
     */
    private void executeTransaction(Realm realm, Realm.Transaction transaction) {
        realm.executeTransaction(transaction);
        realm.close();
    }


    /**
     * Reads the stored key, and an empty result means no key has been saved yet. In that case it
     * makes a new key and stores it, so every later start reuses the same key and can open the
     * existing files.
     */
    private byte[] setupEncryptionKey() {

        byte[] key;
        SharedPreferences preferences = mContext.getSharedPreferences("REALM_FACTORY", Context.MODE_PRIVATE);

        key = getRealmKey(preferences);

        if (key.length == 0) {
            key = generateKey();
            saveRealmKey(preferences, key);
        }

        return key;
    }

    /**
     * Fills 64 bytes from SecureRandom, the key length that Realm encryption requires.
     */
    public byte[] generateKey() {
        byte[] key = new byte[64];

        SecureRandom random = new SecureRandom();
        random.nextBytes(key);

        return key;
    }

    @NonNull
    private byte[] getRealmKey(SharedPreferences preferences) {

        String s = preferences.getString("REALM_KEY", null);

        if (s != null) {
            return Base64.decode(s, Base64.DEFAULT);
        } else {
            // An empty array marks the missing key instead of null, which keeps the @NonNull
            // contract.
            return new byte[0];
        }
    }

    private void saveRealmKey(SharedPreferences preferences, byte[] key) {
        preferences.edit().putString("REALM_KEY", Base64.encodeToString(key, Base64.DEFAULT)).apply();
    }


    /**
     * Reads each SessionUser's realm name from app.realm and deletes that session file. It then
     * closes app.realm and deletes it last, because the session names are read from app.realm and
     * Realm will not delete a file that is still open.
     */
    public void deleteAllRealms() {
        Realm realm = getAppRealm();
        List<SessionUser> sessionUsers = realm.where(SessionUser.class).findAll();
        for (SessionUser s : sessionUsers) {
            Realm.deleteRealm(getSessionConfiguration(s.getRealmName()));
        }
        realm.close();

        Realm.deleteRealm(mAppConfiguration);
    }
}
