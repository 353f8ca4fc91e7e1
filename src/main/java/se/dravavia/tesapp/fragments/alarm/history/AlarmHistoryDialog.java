/*
 * Shows one Alarm's details in a dialog: the person, code, received and acknowledged times,
 * reason, verification method and a list of its actions. All fields are filled once in the
 * constructor from the given alarm. show() then resets the scroll position. Tapping the person's
 * name opens that person's info fragment through the activity and closes the dialog.
 */
package se.dravavia.tesapp.fragments.alarm.history;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.activities.base.BaseActivity;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.domain.VerificationMethod;
import se.dravavia.tesapp.fragments.person.PersonInfoFragment;
import se.dravavia.tesapp.fragments.visit.ServiceListAdapter;
import se.dravavia.tesapp.utils.CalendarUtil;
import se.dravavia.tesapp.utils.Utility;
import se.dravavia.tesapp.views.helpers.TESDialog;

public class AlarmHistoryDialog extends TESDialog {

    /**
     * Kept after construction to open fragments and resolve strings.
     */
    BaseActivity mActivity;
    /**
     * Root of the inflated content, kept so show() can scroll it back to the top.
     */
    private final ScrollView mView;

    public AlarmHistoryDialog(BaseActivity activity, Alarm alarm) {
        super(activity);
        mActivity = activity;
        // Inflated with the dialog's content group only for layout parameters and not attached
        // (false). setContent attaches it further down.
        mView = (ScrollView) LayoutInflater.from(activity).inflate(R.layout.dialog_alarm_history, getContentViewGroup(), false);
        final TextView userinfo =  mView.findViewById(R.id.userinfo);
        final TextView code =  mView.findViewById(R.id.code);
        final TextView receivedTime =  mView.findViewById(R.id.received_time);
        final TextView acknowledgeTime =  mView.findViewById(R.id.acknowledge_time);
        final TextView reason =  mView.findViewById(R.id.reason);
        final TextView reasonLabel =  mView.findViewById(R.id.reason_label);
        final TextView verificationMethod = mView.findViewById(R.id.verification_method);
        final TextView actionsLabel = mView.findViewById(R.id.actions_label);
        final ListView actionList = mView.findViewById(R.id.list);
        final ServiceListAdapter adapter = new ServiceListAdapter(mActivity);
        adapter.setList(alarm.getActions(), false);
        adapter.hideEditAction();
        actionList.setAdapter(adapter);
        // Called only after the adapter has its list and is set on the ListView, so it sees the
        // alarm's actual action rows.
        Utility.setListViewHeightBasedOnChildren(actionList);
        // With no actions only the label is hidden; the list itself stays, with no rows.
        if (adapter.isEmpty()) {
            actionsLabel.setVisibility(View.GONE);
        }

        // Only alarms with a person get a clickable name. showPersonFragment calls
        // getPerson().getID(), so this check keeps it from running on a null person.
        if (alarm.getPerson() != null) {
            userinfo.setText(alarm.getPersonNameOrCode());
            userinfo.setOnClickListener(v -> {
                showPersonFragment(alarm);
                dismiss();
            });
        } else {
            userinfo.setVisibility(View.GONE);
        }
        code.setText(alarm.getCode());
        receivedTime.setText(CalendarUtil.getFormattedTime(alarm.getTimeReceived()));
        acknowledgeTime.setText(CalendarUtil.getFormattedTime(alarm.getTimeAcknowledged()));
        // TextUtils.isEmpty is true for both null and "", so an alarm without a reason hides the
        // value and its label together.
        if (TextUtils.isEmpty(alarm.getReasonName())) {
            reason.setVisibility(View.GONE);
            reasonLabel.setVisibility(View.GONE);
        } else {
            reason.setText(alarm.getReasonName());
        }
        verificationMethod.setText(getVerification(alarm.getPresenceVerification()));

        setContent(mView);
        setTitle(alarm.getTypeDescription());
        setCancelButton(R.string.ok);
    }

    @Override
    public void show() {
        super.show();
        // The scroll is posted so it runs after show() has laid out the view. Scrolling directly
        // at this point could happen before the content is measured.
        mView.post(() -> mView.scrollTo(0, 0));
    }

    private void showPersonFragment(Alarm alarm) {
        mActivity.showFragment(PersonInfoFragment.newInstance(alarm.getPerson().getID()));
    }

    /**
     * Maps the stored method string to display text. Lock gives the lock button label, RFID is
     * shown as its own name, and anything else, including null, reads as manual. Null is handled
     * because the constant is the receiver of equals.
     */
    private String getVerification(String verificationMethod) {
        if (VerificationMethod.Lock.toString().equals(verificationMethod))
            return mActivity.getString(R.string.button_lock);
        if (VerificationMethod.RFID.toString().equals(verificationMethod))
            return VerificationMethod.RFID.toString();
        return mActivity.getString(R.string.manual);
    }

}
