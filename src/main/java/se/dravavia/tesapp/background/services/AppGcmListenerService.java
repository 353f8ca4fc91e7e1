/*
 * Handles incoming Firebase data messages by dispatching on the "message" field to device,
 * session, data and network helpers. Dependencies are injected on each message before any is used.
 * Most branches wake the phone and act only when a session exists, and data work is queued on the
 * data manager's thread. The log tree is held in a static field so a later message, handled by
 * another service instance, can remove it; the message sender and the ping subscription belong to
 * one instance and are created or replaced on use.
 */
package se.dravavia.tesapp.background.services;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.SdCardTree;
import se.dravavia.tesapp.TESApp;
import se.dravavia.tesapp.activities.DialogActivity;
import se.dravavia.tesapp.background.asynctasks.MessageSender;
import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.data.models.AlarmForward;
import se.dravavia.tesapp.data.models.AlarmRevoke;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.managers.device.DeviceManager;
import se.dravavia.tesapp.managers.login.LoginManager;
import se.dravavia.tesapp.managers.login.Session;
import se.dravavia.tesapp.managers.push.AlarmReceiverManager;
import se.dravavia.tesapp.network.RestDataDownloader;
import se.dravavia.tesapp.tesrest.MultipleUsersLoggedInException;
import se.dravavia.tesapp.tesrest.ServerHandler;
import se.dravavia.tesapp.views.helpers.TESToast;

import timber.log.Timber;

/**
 * Handles push messages. The message type is read from the "message" field and
 * most messages carry their data in the "extraData" field.
 * RevokeAlarm removes an alarm about to ring.
 */

public class AppGcmListenerService extends FirebaseMessagingService {

    /**
     * Subscription of the latest ping; disposed before a new ping starts.
     */
    private Disposable mConnectionTestSubs;

    @Inject
    DeviceManager mDeviceManager;

    @Inject
    Session mSession;

    @Inject
    DataManager mDataManager;

    @Inject
    ApplicationSettings mApplicationSettings;

    @Inject
    AlarmReceiverManager mAlarmReceiverManager;

    @Inject
    LoginManager mLoginManager;

    @Inject
    RestDataDownloader mRestDataDownloader;

    @Inject
    CheckFeature mCheckFeature;

    @Inject
    AlarmSoundManager mAlarmSoundManager;

    @Inject
    TESToast mTesToast;

    @Inject
    ServerHandler mServerHandler;

    private static SdCardTree mSdCardTree;

    private MessageSender mMessageSender;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        remoteMessage.getFrom();
        Map<String, String> data = remoteMessage.getData();
        // Injection must come before the first field use, including the server handler just below.
        TESApp.injector().inject(this);
        String message = data.get("message");
        String networkType = data.get("networkType");
        // The network type is reported only when the push carries a non-empty value.
        if(!TextUtils.isEmpty(networkType)) {
            mServerHandler.pushReceived(ServerHandler.getNetworkTransport(networkType));
        }

        Timber.d("Message is %s", message);

        String actionId = data.get("actionId");

        // A missing or empty message, or one that matches no branch, is ignored.
        if (!TextUtils.isEmpty(message)) {
            if (message.equals("GcmValid")) {
                // GcmValid is answered only when an actionId came with it, and that id is echoed
                // back in the reply bundle.
                if (actionId != null) {
                    Bundle dataToSend = new Bundle();
                    dataToSend.putString("Message", "GcmValid");
                    dataToSend.putString("ActionId", actionId);
                    sendMessage(dataToSend);
                }
            } else if (message.equals("MultipleUsersLoggedIn")) {
                // Throw out the active user.
                if (mSession.hasSession()) {
                    mDeviceManager.wakePhone();

                    // The extraData text is carried into the exception handed to the login
                    // manager.
                    mLoginManager.throwOutMultiUser(new MultipleUsersLoggedInException(data.get("extraData")));
                }
            } else if (message.equals("Alarms")) {
                if (mSession.hasSession()) {
                    mDeviceManager.wakePhone();
                    mRestDataDownloader.getAlarms(data.get("dm80uuid"));
                }
            } else if (message.equals("ChatMassage")) {
                // Chat pushes also need the Chatting feature; extraData is passed on as the sender
                // id.
                if (mSession.hasSession() && mCheckFeature.hasFeature(Dm80Feature.Chatting)) {
                    mDeviceManager.wakePhone();
                    getNewChatMessage(data.get("extraData"));
                }
            } else if (message.equals("RevokeAlarm")) {
                if (mSession.hasSession()) {
                    mDeviceManager.wakePhone();
                    String extraData = data.get("extraData");
                    String extraDataJson = data.get("extraDataJson");
                    AlarmRevoke alarmRevoke;
                    // The JSON form is preferred; without it an AlarmRevoke is built from the
                    // plain extraData and a null second value.
                    if(extraDataJson != null){
                        alarmRevoke = new Gson().fromJson(extraDataJson, AlarmRevoke.class);
                    }else{
                        alarmRevoke = new AlarmRevoke(extraData, null);
                    }
                    handleAlarmRevoke(alarmRevoke);
                }
            } else if (message.equals("RejectedForwardedAlarm")) {
                if (mSession.hasSession()) {
                    mDeviceManager.wakePhone();
                    handleRejectedForwardedAlarm(data.get("extraData"));
                }
            } else if (message.equals("KeepAliveRequest")) {
                // Keep-alive does not require a session and uses only a partial wake before
                // starting KeepAliveService with the send action.
                mDeviceManager.wakePhonePartial();

                Intent intent = new Intent(this, KeepAliveService.class);
                intent.setAction("send_keep_alive");
                startService(intent);
            } else if (message.equals("Feature")) {
                // The feature list broadcast goes out even if parsing failed, since handleFeature
                // catches its own errors.
                handleFeature(data);
                broadcastFeatureList();
            } else if (message.equals("Enable_Log")) {
                // Plants a new file-logging tree and keeps it in the static field so Disable_Log
                // can find it.
                mSdCardTree = new SdCardTree();
                Timber.plant(mSdCardTree);
            } else if (message.equals("Disable_Log")) {

                // Uprooting and clearing the tree before the upload stops further lines being
                // written to the file during the send. The tree is kept across service instances,
                // since the service stops after each message.
                if (mSdCardTree != null) {
                    Timber.uproot(mSdCardTree);
                    mSdCardTree = null;
                }
                // The log file is sent whether or not a tree was planted.
                sendLogFileToFtp(data);
            } else if (message.equals("FeatureRequest")) {
                sendEnabledFeatures();
            } else if (message.equals("ShowDialog")) {
                //Show message to user
                String text = data.get("text");
                String title = data.get("title");
                showDialogActivity(title, text);

            } else if (message.equals("Send_Ping")) {
                Timber.d("Send Ping");
                if (mSession.hasSession()) {
                    mDeviceManager.wakePhonePartial();
                    // A null dm80uuid makes sendPing use the ping to all targets instead of one.
                    sendPing(data.get("dm80uuid"));
                }
            }
        }
    }


    /**
     * The colleague is looked up before the forwarded alarm is removed, and the rejection toast
     * shows only when a colleague was found.
     */
    private void handleRejectedForwardedAlarm(String forwardedAlarmId) {
        mDataManager.runOnDataManagerThread(() -> {
            ColleagueInfo colleague = mDataManager.getForwardedAlarmColleague(forwardedAlarmId);
            mDataManager.removeForwardedAlarm(forwardedAlarmId);

            if(colleague != null) {
                mTesToast.error(R.string.alarm_forward_rejected, colleague.getName());
            }
        });
    }

    /**
     * Nothing happens for an unknown alarm id. For a known one it stores the revoked state with
     * who took it, cancels its revoke timer and stops its sound. If the alarm was forwarded, it
     * also removes the forward and shows a success toast.
     */
    private void handleAlarmRevoke(AlarmRevoke alarmRevoke) {
        mDataManager.runOnDataManagerThread(() -> {
            String alarmId = alarmRevoke.getAlarmId();
            String takenBy = alarmRevoke.getTakenBy();

            Alarm alarm = mDataManager.getAlarm(alarmId);
            if (alarm != null) {
                mDataManager.saveAlarmRevoked(alarm, takenBy);
                // Inside the lambda, this still refers to the service, which is passed as the
                // context.
                mAlarmReceiverManager.cancelRevokeTimer(this, alarmId);
                mAlarmSoundManager.stopPlaying(alarmId);

                AlarmForward forwardedAlarm = mDataManager.getForwardedAlarm(alarmId);
                if (forwardedAlarm != null) {
                    mDataManager.removeForwardedAlarm(alarmId);
                    mTesToast.success(R.string.alarm_forward_taken);
                }
            }
        });

    }

    private void getNewChatMessage(String senderId) {
        mDataManager.runOnDataManagerThread(() -> {
            // The stored sequence number between this user and the sender is passed with both ids
            // to the chat-history download.
            int seqNumber = mDataManager.getSeqNumberBetween(mSession.getPersonnelId(), senderId);
            mRestDataDownloader.getChatsHistory(mSession.getPersonnelId(), senderId, seqNumber, false);
        });
    }

    /**
     * Nothing is sent when no feature is enabled.
     */
    private void sendEnabledFeatures() {
        Bundle bundle = new Bundle();

        ArrayList<String> enabledFeatures = mCheckFeature.getEnabledFeatures();
        if (enabledFeatures.size() > 0) {
            bundle.putStringArrayList("EnabledFeatures", enabledFeatures);
            sendMessage(bundle);
        }

    }

    /**
     * Reads the "features" JSON object, whose keys are feature names and whose values are status
     * strings. Each entry is applied to CheckFeature and Session at once and stored for the
     * current personnel id on the data manager's thread. For example
     * {"Presence":"true","Chatting":"no"} enables Presence and broadcasts presence true, and
     * disables Chatting because Boolean.valueOf is true only for "true" in any letter case.
     */
    private void handleFeature(Map<String, String> data) {
        try {
            JSONObject features = new JSONObject(data.get("features"));
            Iterator<String> featureList = features.keys();
            while (featureList.hasNext()) {
                String feature = featureList.next();
                // Empty keys and empty statuses are skipped without changing anything.
                if (!TextUtils.isEmpty(feature)) {
                    String status = features.getString(feature);
                    if (!TextUtils.isEmpty(status)) {
                        //Add feature to available feature list or remove from list
                        Dm80Feature dm80Feature = Dm80Feature.valueOf(feature);
                        if (Boolean.valueOf(status)) {
                            mCheckFeature.addFeature(dm80Feature);
                            mSession.removeFromDisabledFeatures(dm80Feature);
                            // CheckFeature and Session change right away, while the stored feature
                            // list is updated later on the data manager's thread.
                            mDataManager.runOnDataManagerThread(() ->{
                                mDataManager.addEnabledFeature(mSession.getPersonnelId(), feature);
                            });
                        } else {
                            mCheckFeature.removeFeature(dm80Feature);
                            mSession.addToDisabledFeatures(dm80Feature);
                            mDataManager.runOnDataManagerThread(() ->{
                                mDataManager.addDisabledFeature(mSession.getPersonnelId(), feature);
                            });
                        }

                        //Check for presence
                        if (dm80Feature.equals(Dm80Feature.Presence)) {
                            broadcastPresenceUpdate(Boolean.valueOf(status));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or lookup failure lands here and is only logged.
            Timber.e("exception %s", e.toString());
        }

    }

    /**
     * Sent as an implicit broadcast whose extra carries the new presence state.
     */
    private void broadcastPresenceUpdate(Boolean enabled) {
        Intent msgIntent = new Intent();
        msgIntent.setAction("com.dravavia.tesapp.update.presence");
        msgIntent.putExtra("presence_enabled", enabled);
        sendBroadcast(msgIntent);

    }

    /**
     * The sender is created on first use and shared with sendLogFileToFtp for the life of this
     * instance.
     */
    private void sendMessage(Bundle data) {
        Timber.d("sendMessage ()");
        if (mMessageSender == null) {
            mMessageSender = new MessageSender();
        }

        mMessageSender.sendMessage(data);
    }

    private void sendLogFileToFtp(Map<String, String> data) {

        if (mMessageSender == null) {
            mMessageSender = new MessageSender();
        }

        mMessageSender.sendLogFile(data, mApplicationSettings);
    }

    private void broadcastFeatureList() {
        Intent msgIntent = new Intent();
        msgIntent.setAction("com.dravavia.tesapp.update.features");
        sendBroadcast(msgIntent);

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context. The title goes
     * under the "tilte" key and the text under "message".
     */
    private void showDialogActivity(String title, String text) {
        Intent intent = new Intent(this, DialogActivity.class);
        intent.setAction("com.dravavia.show.message_to_user");
        intent.putExtra("tilte", title);
        intent.putExtra("message", text);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Disposes any earlier ping subscription so this instance holds at most one. It then pings the
     * target given by dm80Uuid, or all targets when it is null. Results and errors are ignored;
     * the subscription only serves to run the ping.
     */
    private void sendPing(String dm80Uuid){

        if(mConnectionTestSubs != null) mConnectionTestSubs.dispose();

        if(dm80Uuid != null){

            mConnectionTestSubs = mServerHandler.pingFromPushDm80(dm80Uuid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {}, error -> {});

        } else {

            mConnectionTestSubs = mServerHandler.pingV2AllDm80s()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {}, o -> {});
        }
    }

}
