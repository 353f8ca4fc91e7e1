/*
 * Keeps the sets of enabled DM80 and TES features that other classes query through hasFeature.
 * updateFeatures rebuilds both sets from the feature names held by the session. The DM80 set is
 * then adjusted on the DataManager thread by overrides stored for the logged-in user. Reads and
 * writes lock on this instance, so callers see each rebuild as a whole.
 */
package se.dravavia.tesapp.domain;

import io.reactivex.Observable;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.SessionUser;
import se.dravavia.tesapp.data.models.StoredFeature;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.managers.login.Session;

import timber.log.Timber;

/**
 * Keeps track of which DM80 and TES features are enabled.
 */
@ApplicationScope
public class CheckFeature {
    private static String TES_410 = "4.1.0";

    @Inject
    DataManager mDataManager;

    /**
     * TreeSet keeps the enum values in declaration order, which is the order getEnabledFeatures
     * lists them in.
     */
    private Set<Dm80Feature> mEnabledDm80Features = new TreeSet<>();
    private Set<TesFeature> mEnabledTesFeatures = new TreeSet<>();

    @Inject
    public CheckFeature() {

    }

    public synchronized boolean hasFeature(Dm80Feature feature) {
        return mEnabledDm80Features.contains(feature);
    }

    public synchronized boolean hasFeature(TesFeature feature) {
        return mEnabledTesFeatures.contains(feature);
    }

    public synchronized void addFeature(Dm80Feature feature) {
        mEnabledDm80Features.add(feature);
    }

    public synchronized void removeFeature(Dm80Feature feature) {
        mEnabledDm80Features.remove(feature);
    }

    public void updateFeatures(Session session) {
        Set<String> dm80Features = session.getEnabledDm80Features();
        Set<String> tesFeatures = session.getEnabledTesFeatures();

        handleDm80Features(dm80Features, session);
        handleTesFeatures(tesFeatures);
    }

    /**
     * The set is cleared, then rebuilt from names that match a constant. For example,
     * {"AlarmPeek", "Foo"} keeps AlarmPeek and logs a warning for "Foo". The stored overrides run
     * after the lock is released and asynchronously, so hasFeature can briefly see the session
     * features without them.
     */
    private void handleDm80Features(Set<String> dm80Features, Session session) {
        synchronized (this) {
            mEnabledDm80Features.clear();
            for (String stringFeature : dm80Features) {
                try {
                    Dm80Feature feat = Dm80Feature.valueOf(stringFeature);
                    mEnabledDm80Features.add(feat);
                } catch (IllegalArgumentException e) {
                    Timber.w("Unknown feature %s ", stringFeature);
                }
            }
        }
        handledStoredFeatures(session.getPersonnelId());
    }

    private synchronized void handleTesFeatures(Set<String> tesFeatures) {
        mEnabledTesFeatures.clear();
        for (String stringFeature : tesFeatures) {
            try {
                TesFeature feat = TesFeature.valueOf(stringFeature);
                mEnabledTesFeatures.add(feat);
            } catch (IllegalArgumentException e) {
                Timber.w("Unknown feature %s ", stringFeature);
            }
        }
    }

    /**
     * Returns a new list of names, DM80 features before TES features. fromIterable with forEach
     * runs synchronously under the lock.
     */
    public synchronized ArrayList<String> getEnabledFeatures() {
        ArrayList<String> allFeatures = new ArrayList<>();
        Observable.fromIterable(mEnabledDm80Features)
                .forEach(f -> allFeatures.add(f.toString()));
        Observable.fromIterable(mEnabledTesFeatures)
                .forEach(f -> allFeatures.add(f.toString()));
        return allFeatures;
    }

    /**
     * Disabled overrides are removed before enabled ones are added, so a feature listed in both
     * ends up enabled. The monitor is reentrant, so removeFeature and addFeature can lock again
     * inside it. If no user is stored, nothing changes.
     */
    private void handledStoredFeatures(String personnelId) {
        mDataManager.runOnDataManagerThread(() -> {
            SessionUser sessionUser = mDataManager.getSessionUser(personnelId);
            if (sessionUser != null) {
                synchronized (CheckFeature.this) {
                    RealmList<StoredFeature> disabledFeatures = sessionUser.getDisabledFeatures();
                    for(StoredFeature storedFeature : disabledFeatures) {
                        removeFeature(storedFeature.getStoredFeature());
                    }
                    RealmList<StoredFeature> enabledFeatures = sessionUser.getEnabledFeatures();
                    for(StoredFeature storedFeature : enabledFeatures) {
                        addFeature(storedFeature.getStoredFeature());
                    }
                }
            }
        });
    }
}
