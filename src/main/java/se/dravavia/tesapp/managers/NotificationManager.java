/*
 * Builds and posts the app's system notifications: an ongoing status notification, a reminder, a
 * missed-visit alert and chat alerts. Every notification goes through one shared builder, which
 * opens a start activity through a PendingIntent. The authorization flag drives the status text,
 * and signing out cancels the other alerts. Two pieces of UI state, whether the colleague list is
 * open and whose chat is open, are set from outside and decide whether a chat alert is posted or
 * reported to the callback. Chat alerts get stable per-sender ids, kept in a map that is never
 * cleared.
 */
package se.dravavia.tesapp.managers;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.LoginActivity;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.ColleagueInfo;
import se.dravavia.tesapp.di.app.ApplicationScope;
import se.dravavia.tesapp.domain.CheckPermission;
import se.dravavia.tesapp.utils.NavigationUtil;

@ApplicationScope
public class NotificationManager {
    public static final int STICKY_NOTIFICATION_ID = 1338;
    private static final int GROUP_CHAT_NOTIFICATION_ID = 90;
    private static final int START_CHAT_NOTIFICATION_ID = 91;
    private static final int REMINDER_NOTIFICATION_ID = 92;
    private static final int MISSED_VISIT_ID = 93;

    /**
     * Maps a sender's personnel code to that sender's chat notification id, and the null key to
     * the group id. A HashMap is needed here because it accepts a null key. cancelChatNotification
     * walks its values, and its size sets the next new id.
     */
    Map<String, Integer> mChatNotificationIdMap = new HashMap<>();

    private final Context mContext;
    private DataManager mDataManager;
    private android.app.NotificationManager mNotificationManager;

    private final CheckPermission mCheckPermission;

    private boolean mAuthorized;

    private ShowNotificationCallBack mShowNotificationCallBack;

    private boolean mIsInColleagueListFragment;

    private String mChattingWithPersonId;

    @Inject
    public NotificationManager(Context context, DataManager dataManager, android.app.NotificationManager notificationManger,
                               CheckPermission checkPermission) {
        mContext = context;
        mDataManager = dataManager;
        mNotificationManager = notificationManger;
        mCheckPermission = checkPermission;
    }

    /**
     * Replaces the ongoing notification in place, since it is always posted under the same id.
     */
    public void updateNotification() {
        mNotificationManager.notify(STICKY_NOTIFICATION_ID, buildStickyNotification(getNotificationMessage()));
    }

    private String getNotificationMessage() {
        String message = getString(R.string.notification_nothing_new);

        if (!mAuthorized) {
            message = getString(R.string.notification_not_signed_in);
        } else if (mDataManager.isUsable()) {
        }

        return message;
    }

    private String getString(@StringRes int resId) {
        return mContext.getString(resId);
    }

    private String getString(@StringRes int resId, Object... formatArgs) {
        return mContext.getString(resId, formatArgs);
    }

    /**
     * The quantity is the comma-separated count plus one. For example, "Anna,Bo" splits into 2
     * parts, so the quantity passed is 3. The whole string is also the single format argument.
     */
    private String getPluralString(@PluralsRes int resId, String arg) {
        return mContext.getResources().getQuantityString(resId, arg.split(",").length + 1, arg);
    }

    /**
     * The status refresh runs only when the flag actually changes, and it is queued on the
     * DataManager thread. The cancellations run on every call that leaves the flag false, even
     * when it was already false.
     */
    public void setAuthorized(boolean authorized) {
        if (mAuthorized != authorized) {
            mAuthorized = authorized;
            mDataManager.runOnDataManagerThread(this::updateNotification);
        }

        if (!mAuthorized) {
            cancelChatNotification();
            cancelReminderNotification();
            cancelVisitReminderNotification();
        }
    }

    private void cancelVisitReminderNotification() {
        mNotificationManager.cancel(MISSED_VISIT_ID);
    }

    public void cancelReminderNotification() {
        mNotificationManager.cancel(REMINDER_NOTIFICATION_ID);
    }

    /**
     * Returns the same status notification without posting it, so the caller decides how it is
     * shown.
     */
    public Notification createNotification() {
        return buildStickyNotification(getNotificationMessage());
    }

    private Notification buildStickyNotification(String message) {
        Intent notificationIntent = new Intent(mContext, LoginActivity.class);
        notificationIntent.setAction(Intent.ACTION_MAIN);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        // Request code 0 comes from the three-argument builder overload.
        return getNotificationBuilder(notificationIntent, message, true).build();
    }

    /**
     * Cancels the per-sender and group chat notifications, but leaves the map unchanged, so the
     * same senders get the same ids again later.
     */
    private void cancelChatNotification() {
        for (Integer notificationId : mChatNotificationIdMap.values()) {
            mNotificationManager.cancel(notificationId);
        }
    }

    public void showReminderNotification(String message) {
        Intent notificationIntent = new Intent(mContext, NavigationUtil.getStartActivityClass(mCheckPermission));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The notification id doubles as the PendingIntent request code. With FLAG_CANCEL_CURRENT,
        // this keeps each alert's intent separate from the others.
        Notification notification = getNotificationBuilder(notificationIntent, message, false, REMINDER_NOTIFICATION_ID)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .build();

        mNotificationManager.notify(REMINDER_NOTIFICATION_ID, notification);
    }

    public void showMissedVisitNotification(String message) {
        Intent notificationIntent = new Intent(mContext, NavigationUtil.getStartActivityClass(mCheckPermission));
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Lets the start activity tell that it was opened from a missed-visit alert.
        notificationIntent.putExtra("NOTIFICATION_MISSED_VISIT", true);

        Notification notification = getNotificationBuilder(notificationIntent, message, false, MISSED_VISIT_ID)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .build();

        mNotificationManager.notify(MISSED_VISIT_ID, notification);
    }

    // Returns true when the chat is already visible to the user, so the system
    // notification is skipped and the callback is told instead.
    private boolean shouldShowChatNotification(List<ColleagueInfo> listOfSenders) {
        // The method also changes the caller's list: it removes the first entry whose personnel
        // code matches the open chat. showChatNotification then builds its text and id from the
        // shortened list.
        boolean show = false;
        boolean chatWithPersonRemoved = false;

        if (mChattingWithPersonId != null) {
            for (int i = 0; i < listOfSenders.size(); i++) {
                ColleagueInfo colleagueInfo = listOfSenders.get(i);
                if (colleagueInfo.getPersonnelCode().equals(mChattingWithPersonId)) {
                    listOfSenders.remove(i);
                    chatWithPersonRemoved = true;
                    break;
                }
            }
        }

        // Suppressed when the colleague list is open, or when the open chat's person was the only
        // sender. An empty list passed in with no match is not suppressed and gets the generic
        // text.
        if (mIsInColleagueListFragment || (listOfSenders.isEmpty() && chatWithPersonRemoved)) {
            show = true;
            if (mShowNotificationCallBack != null) {
                mShowNotificationCallBack.onShow();
            }
        }
        return show;
    }

    public void showChatNotification(List<ColleagueInfo> listOfSenders) {
        if (shouldShowChatNotification(listOfSenders)) {
            return;
        }

        Intent notificationIntent = new Intent(mContext, NavigationUtil.getStartActivityClass(mCheckPermission));
        notificationIntent.putExtra("NOTIFICATION_TO_COLLEAGUE", true);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        String message;
        if (!listOfSenders.isEmpty()) {
            message = getChatMessageText(listOfSenders);
            String personnelCode = null;
            if (listOfSenders.size() == 1) {
                personnelCode = listOfSenders.get(0).getPersonnelCode();
            }
            // The key is always added. Its value is null unless exactly one sender remains, so the
            // activity can only jump to a single colleague.
            notificationIntent.putExtra("NOTIFICATION_FROM_A_COLLEAGUE", personnelCode);
        } else {
            message = getString(R.string.chat_notification_text);
        }

        // Has to run after the sender list has been trimmed, because the id depends on how many
        // senders remain.
        int notificationId = getChatNotificationId(listOfSenders);
        Notification notification = getNotificationBuilder(notificationIntent, message, false, notificationId)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .build();

        mNotificationManager.notify(notificationId, notification);
    }

    private int getChatNotificationId(List<ColleagueInfo> listOfSenders) {
        int notificationId;

        // Zero or several senders share the group id. It is stored under the null key so that it
        // is cancelled together with the rest on sign-out.
        if (listOfSenders.isEmpty() || listOfSenders.size() > 1) {
            notificationId = GROUP_CHAT_NOTIFICATION_ID;
            mChatNotificationIdMap.put(null, GROUP_CHAT_NOTIFICATION_ID);
        } else {
            String personnelCode = listOfSenders.get(0).getPersonnelCode();

            Integer id = mChatNotificationIdMap.get(personnelCode);
            if (id != null) {
                notificationId = id;
            } else {
                // Ids grow with map size and step over REMINDER_NOTIFICATION_ID and MISSED_VISIT_ID.
                notificationId = START_CHAT_NOTIFICATION_ID + mChatNotificationIdMap.size();
                if (notificationId >= REMINDER_NOTIFICATION_ID) {
                    // Example with an empty map: the first sender gets 91 + 0 = 91. The next
                    // sender gives 91 + 1 = 92, which is at least 92, so 2 is added and the result
                    // is 94. If the group entry is already in the map, it also adds to the size.
                    notificationId += MISSED_VISIT_ID - REMINDER_NOTIFICATION_ID + 1;
                }
                mChatNotificationIdMap.put(personnelCode, notificationId);
            }
        }

        return notificationId;
    }

    @NonNull
    private String getChatMessageText(List<ColleagueInfo> listOfSenders) {
        // Names are joined with commas and no spaces. The comma count later sets the plural
        // quantity.
        String listOfSendersString = "";
        for (int i = 0; i < listOfSenders.size(); i++) {
            ColleagueInfo colleagueInfo = listOfSenders.get(i);
            listOfSendersString += colleagueInfo.getName();
            if (i != listOfSenders.size() - 1) {
                listOfSendersString += ",";
            }
        }
        String message = getPluralString(R.plurals.chat_notification_text, listOfSendersString);
        return message;
    }

    private Notification.Builder getNotificationBuilder(Intent notificationIntent, String message, boolean isSticky) {
        return getNotificationBuilder(notificationIntent, message, isSticky, 0);
    }

    private Notification.Builder getNotificationBuilder(Intent notificationIntent, String message, boolean isSticky, int requestCode) {
        // The app name and company name form the second line, while the message itself becomes the
        // title.
        String subTitle = String.format("%s - %s", getString(R.string.app_name), getString(R.string.company_name));
        Notification.Builder notificationBuilder = new Notification.Builder(mContext)
                .setOngoing(isSticky)
                .setContentTitle(message)
                .setContentText(subTitle)
                .setContentIntent(PendingIntent.getActivity(mContext, requestCode, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT))
                .setSmallIcon(R.drawable.ic_notification);

        if (Build.VERSION.SDK_INT >= 21) {
            // setColor exists only from API 21 onward. The colour is a fully opaque red.
            notificationBuilder.setColor(Color.argb(255, 237, 27, 44));
        }

        return notificationBuilder;
    }

    /**
     * Opening the list cancels only the group alert. Per-sender alerts stay until their chat is
     * opened or the user signs out.
     */
    public void setIsInColleagueListFragment(boolean mBlockChatNotification) {
        this.mIsInColleagueListFragment = mBlockChatNotification;
        if (this.mIsInColleagueListFragment) {
            mNotificationManager.cancel(GROUP_CHAT_NOTIFICATION_ID);
        }
    }

    public void setShowNotificationCallBack(ShowNotificationCallBack showNotificationCallBack) {
        this.mShowNotificationCallBack = showNotificationCallBack;
    }

    public void setChattingWithPersonId(String chattingWithPersonId) {
        // Cancels that sender's existing alert before recording the chat as open. Passing null
        // looks up the null key, which is the group id, so it cancels the group alert if one was
        // posted.
        Integer id = mChatNotificationIdMap.get(chattingWithPersonId);
        if (id != null) {
            mNotificationManager.cancel(id);
        }
        mChattingWithPersonId = chattingWithPersonId;
    }

    public interface ShowNotificationCallBack {
        void onShow();
    }
}
