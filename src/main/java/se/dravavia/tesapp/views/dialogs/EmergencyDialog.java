/*
 * Shows a full-screen alert for one alarm that the user cannot cancel. It displays the alarm type,
 * the person's name or code, and either the SSN or the alarm code depending on a feature flag. The
 * confirm button is the only way out: it stops the alarm sound, marks the alarm completed now with
 * no verification, posts an acknowledgement and closes the dialog. setupDialog runs from the
 * constructor, so every field must be assigned before that call.
 */
package se.dravavia.tesapp.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Date;

import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.domain.AlarmInteractor;
import se.dravavia.tesapp.domain.CheckFeature;
import se.dravavia.tesapp.domain.Dm80Feature;
import se.dravavia.tesapp.domain.VerificationMethod;
import se.dravavia.tesapp.managers.AlarmSoundManager;
import se.dravavia.tesapp.network.RestDataPoster;

public class EmergencyDialog extends Dialog {

    private final Alarm mAlarm;
    private final AlarmSoundManager mAlarmSoundManager;
    private final RestDataPoster mRestDataPoster;
    private final AlarmInteractor mAlarmInteractor;

    /**
     * Read once during setup to decide whether the italic line shows the SSN or the alarm code.
     */
    private CheckFeature mFeature;

    public EmergencyDialog(Alarm alarm, Context context,
                           AlarmSoundManager alarmSoundManager,
                           RestDataPoster restDataPoster,
                           AlarmInteractor alarmInteractor,
                           CheckFeature feature) {
        super(context, R.style.DialogFullscreen);
        mAlarm = alarm;
        mAlarmSoundManager = alarmSoundManager;
        mRestDataPoster = restDataPoster;
        mAlarmInteractor = alarmInteractor;
        mFeature = feature;

        setupDialog();
    }

    private void setupDialog() {
        View view =
                LayoutInflater.from(getContext()).inflate(R.layout.dialog_emergency, null);
        setContentView(view);

        TextView alarmType = (TextView) view.findViewById(R.id.type);
        // A null or empty type description falls back to the generic emergency alarm text.
        if (TextUtils.isEmpty(mAlarm.getTypeDescription())) {
            alarmType.setText(R.string.emergency_alarm);
        } else {
            alarmType.setText(mAlarm.getTypeDescription());
        }

        TextView mSSN = (TextView) view.findViewById(R.id.social_security_nbr);
        mSSN.setTypeface(null, Typeface.ITALIC);
        TextView mName = (TextView) view.findViewById(R.id.name);
        mName.setText(mAlarm.getPersonNameOrCode());

        // With ShowSSN enabled the italic line shows the SSN, otherwise the alarm code, so one
        // view carries either identifier.
        if (mFeature.hasFeature(Dm80Feature.ShowSSN)) {
            mSSN.setText(mAlarm.getSSN());
        } else {
            mSSN.setText(mAlarm.getCode());
        }

        TextView confirmBtn = (TextView) view.findViewById(R.id.positive);
        confirmBtn.setOnClickListener(v ->{
            // Stops the sound registered under this alarm's ID first, then records completion
            // locally and posts the acknowledgement. Dismiss comes last, so the dialog stays up
            // until all three calls have returned.
            mAlarmSoundManager.stopPlaying(mAlarm.getID());
            mAlarmInteractor.completeAlarm(mAlarm, new Date(), VerificationMethod.None);
            mRestDataPoster.postAlarmAck(mAlarm);
            dismiss();
        });

        // Window size and flags are set after setContentView, making the dialog fill the screen
        // and hiding the status bar. Together with setCancelable(false), back presses and outside
        // taps cannot close it.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setCancelable(false);
    }
}
