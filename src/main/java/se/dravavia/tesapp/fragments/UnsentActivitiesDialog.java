/*
 * Shows a dialog that tracks the sending of stored actions for one personalId. It counts them when
 * it opens, listens to the live Realm query and moves a progress bar as the count falls. It also
 * offers a logout button that defers to the listener. The constructor opens a Realm that the
 * dialog owns until dismiss closes it. It then injects ServerHandler, shows itself and asks the
 * server handler to restore failed sends, whose changes updateView reacts to.
 */
package se.dravavia.tesapp.fragments;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.base.DrawerActivity;
import se.dravavia.tesapp.data.actionpersistence.ActionDataImpl;
import se.dravavia.tesapp.data.actionpersistence.RealmActionPersister;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.views.helpers.TESDialog;

public class UnsentActivitiesDialog extends TESDialog {

    private final ProgressBar mProgressBar;
    private final TextView mSentCount;
    private final TextView mStatusText;
    private final UnsentActivitiesDialogListener mListener;
    /**
     * Count of unsent actions when the dialog opened. It stays fixed as the progress maximum and
     * as the total in the x of y text.
     */
    private final int mInitialUnset;
    private final Context mContext;

    @Inject
    ServerHandler mServerHandler;

    private final RealmChangeListener<RealmResults<ActionDataImpl>> mRealmChangeListener;
    private final RealmResults<ActionDataImpl> mUnsentMessages;
    private final Realm mRealm;

    public UnsentActivitiesDialog(DrawerActivity activity, RealmFactory realmFactory,
                                  String personalId, UnsentActivitiesDialogListener listener) {
        super(activity);
        mContext = activity;
        mListener = listener;

        mRealm = realmFactory.getActionDataRealm();
        // RealmResults stay live, so later changes to the matching records update this list and
        // fire the change listener.
        mUnsentMessages = RealmActionPersister.getActionDataQuery(mRealm, personalId).findAll();
        mInitialUnset = mUnsentMessages.size();

        View content = View.inflate(activity, R.layout.dialog_unsent_messages, null);
        mStatusText = (TextView) content.findViewById(R.id.unsent_messages);
        mSentCount = (TextView) content.findViewById(R.id.send_count);
        mProgressBar = (ProgressBar) content.findViewById(R.id.sent_progress);
        mSentCount.setText(mContext.getString(R.string.x_of_y, 0, mInitialUnset));
        mProgressBar.setMax(mInitialUnset);
        // Stays indeterminate until the first change event, because no sent count is known before
        // then.
        mProgressBar.setIndeterminate(true);

        mRealmChangeListener = actionDataRealmResults -> updateView();
        mUnsentMessages.addChangeListener(mRealmChangeListener);

        setTitle(R.string.unsent_messages);
        setContent(content);
        showCancelButton();
        setPrimaryButton(R.string.logout, v -> mListener.onLogoutClick());

        // Dismiss detaches the listener before closing the Realm, so no update runs against a
        // closed Realm.
        setDismissListener(dialog -> {
            mUnsentMessages.removeChangeListener(mRealmChangeListener);
            mRealm.close();
        });

        TESApp app = (TESApp) activity.getApplicationContext();
        // Injection must come before restoreFailed below, because mServerHandler is only set by
        // this call.
        app.component().inject(this);

        show();
        mServerHandler.restoreFailed();
    }

    private void updateView() {
        mProgressBar.setIndeterminate(false);

        // The sent count is the initial count minus those still unsent. For example, 5 at open
        // with 3 left gives 2, shown as 2 of 5 and as progress 2.
        int current = (int) (mInitialUnset - getUnsent());
        mProgressBar.setProgress(current);
        mProgressBar.setSecondaryProgress(current);
        mStatusText.setText(R.string.sending_messages);
        mSentCount.setText(mContext.getString(R.string.x_of_y, current, mInitialUnset));

        // Replaces the sending text set above once the query is empty.
        if (getUnsent() == 0) {
            mStatusText.setText(R.string.all_messages_sent);
        }
    }

    public long getUnsent() {
        return mUnsentMessages.size();
    }

    public interface UnsentActivitiesDialogListener {
        void onLogoutClick();
    }
}
