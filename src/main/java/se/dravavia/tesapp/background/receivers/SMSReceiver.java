/*
 * Receives SMS broadcasts, parses their messages and, for a command text from the configured
 * server address, wipes app data, texts a status reply and ends the process. The flow is
 * onReceive, then getMessages, then handleMessages, which calls deleteEverything and
 * sendSMSResponse. The shared fields mContext and mActionsPerformed carry state between these
 * calls. The injected fields are only set once handleMessages has run its injection step.
 */
package se.dravavia.tesapp.background.receivers;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Telephony;
import android.support.annotation.NonNull;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import se.dravavia.tesapp.Config;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.realm.RealmFactory;
import se.dravavia.tesapp.di.app.TESComponent;
import se.dravavia.tesapp.managers.login.Session;

import timber.log.Timber;

/**
 * Handles incoming SMS messages, and performs the corresponding actions.
 */
public class SMSReceiver extends BroadcastReceiver {
    /**
     * Both command constants are compared against the lower-cased message body, so they must stay
     * lower-case to ever match.
     */
    private static final String SMS_WIPE = "sttdeletepersoninfo";
    private static final String SMS_TEST = "tes_test";
    private static final String SMS_ACTION = "android.provider.Telephony.SMS_RECEIVED";

    /**
     * Set on each broadcast before any other method runs; both handleMessages and deleteEverything
     * read it.
     */
    private Context mContext;
    /**
     * Collects labels for the steps deleteEverything finishes, so the reply lists exactly what got
     * done for the current message.
     */
    private List<String> mActionsPerformed;

    /**
     * The four injected fields stay null until handleMessages calls inject, so no method may use
     * them before that call.
     */
    @Inject
    protected ApplicationSettings mApplicationSettings;
    @Inject
    protected DataManager mDataManager;
    @Inject
    protected RealmFactory mRealmFactory;
    @Inject
    protected Session mSession;

    @Override
    public void onReceive(Context context, Intent intent) {
        Timber.d("Received SMS!");

        mContext = context;
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals(SMS_ACTION)) {
                SmsMessage[] messages = getMessages(intent);
                if (messages != null) {
                    handleMessages(messages);
                }
            }
        }
    }

    /**
     * Handles SMS commands that we support.
     * @param messages The messages received.
     */
    private void handleMessages(@NonNull SmsMessage[] messages) {
        // Injection is done here rather than in onReceive, so the dependencies are only built for
        // a parsed, non-null message array.
        TESApp app = ((TESApp) mContext.getApplicationContext());
        TESComponent applicationComponent = app.component();
        applicationComponent.inject(this);

        for (SmsMessage message : messages) {
            // Commands are taken from the PNC sms server only.
            if (!Config.PNC_SMS_SERVER.equals(message.getOriginatingAddress())) {
                // The return leaves the method at once, so the remaining messages are not checked
                // and System.exit is not reached.
                return;
            }
            // A fresh list for each message keeps one message's actions out of another message's
            // reply.
            mActionsPerformed = new LinkedList<>();

            try {
                // Lower-casing makes the match case-insensitive, so "TES_TEST" also triggers the
                // same full wipe as the wipe command.
                switch (message.getMessageBody().toLowerCase()) {
                    case SMS_WIPE:
                    case SMS_TEST:
                        deleteEverything();
                        sendSMSResponse(message, "Request handled. Status: OK");
                        break;
                    default:
                        return;
                }
            } catch (Exception e) {
                Timber.e(e, "Exception when performing sms action: %s", message.getMessageBody());
                // The reply still lists any steps finished before the exception, since
                // mActionsPerformed keeps them.
                sendSMSResponse(message, "Request handled. Status: Exception");
            }

            mActionsPerformed.clear();
        }

        // Terminate the process
        System.exit(0);
    }

    private void deleteEverything() {
        boolean deleted = false;
        // On KitKat and later the system call is tried first; the manual steps below run only when
        // it is unavailable or returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (am.clearApplicationUserData()) {
                deleted = true;
                mActionsPerformed.add("All data cleared");
            }
        } if (!deleted) {
            mActionsPerformed.add("Disconnected");
            mSession.clear();
            mActionsPerformed.add("Session logged out");
            mApplicationSettings.clear();
            mActionsPerformed.add("Application settings cleared");
            // The session realm is closed before all realms are deleted, so that deletion does not
            // run against a realm this code still holds open.
            mDataManager.closeSessionRealm();
            mRealmFactory.deleteAllRealms();
            mActionsPerformed.add("All data cleared");
        }
    }

    private void sendSMSResponse(SmsMessage message, String statusMessage) {
        SmsManager smsManager = SmsManager.getDefault();

        if (message.getOriginatingAddress() != null) {
            // With status "Request handled. Status: OK" and one action, the text becomes the
            // status, a blank line, the heading, and " - All data cleared ".
            String smsResponse = String.format("%s \n\nActions successfully performed:\n\n", statusMessage);

            for (String action : mActionsPerformed) {
                smsResponse += String.format(" - %s \n", action);
            }

            // Passing null for both pending intents means no callback reports whether the reply
            // was sent or delivered.
            smsManager.sendTextMessage(message.getOriginatingAddress(), null, smsResponse, null, null);
        }
    }

    @SuppressWarnings("deprecation")
    private SmsMessage[] getMessages(Intent intent) {
        SmsMessage[] messages = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        } else {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Before KitKat the raw PDUs are read from the "pdus" extra; a missing bundle or
                // extra leaves the result null, which onReceive skips.
                Object pdus[] = (Object[]) bundle.get("pdus");
                if (pdus != null) {
                    messages = new SmsMessage[pdus.length];
                    for (int i = 0; i < pdus.length; i++) {
                        messages[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                    }
                }
            }
        }

        return messages;
    }
}
