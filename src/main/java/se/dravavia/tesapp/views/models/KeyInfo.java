/*
 * Summarises a person's key code, door code and lock battery states and binds them into a key-info
 * view. The constructor scans the person's locks once, keeping one battery status for gate locks
 * and one for locks of installation type 1. showKeyInfo then uses those two statuses and the two
 * codes to decide which rows and icons are visible, and leaves the icon choice to LockIcon.
 */
package se.dravavia.tesapp.views.models;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import se.dravavia.android.network.dtos.LockDto;
import se.dravavia.tesapp.R;
import se.dravavia.tesapp.data.models.LockInfo;
import se.dravavia.tesapp.data.models.Person;

public class KeyInfo {
    /**
     * Key text and door code taken from the person. When one is empty or null its row is hidden,
     * unless a battery status exists for that kind.
     */
    private String mKey, mGateKey;
    private LockDto.BatteryStatus mPersonalBattery;
    /**
     * Null when no lock of that kind was found, which also hides the matching icon.
     */
    private LockDto.BatteryStatus mGateBattery;

    public KeyInfo(Person person) {
        getWorstLockBatteries(person.getLocks());
        mKey = person.getKeyInfo();
        mGateKey = person.getDoorCode();
    }

    /**
     * Shows lock and gate battery status and key nbr if there is one or both
     * @return true if key info will be shown
     */
    public boolean showKeyInfo(Context context, View v) {
        boolean visible = true;
        View keyInfo = (View) v.findViewById(R.id.key_info);
        TextView keyView = (TextView) v.findViewById(R.id.key_nbr);
        TextView gateKeyView = (TextView) v.findViewById(R.id.gate_key);

        ImageView personalLock = (ImageView) v.findViewById(R.id.lock_icon);
        ImageView gateLock = (ImageView) v.findViewById(R.id.lock_gate_icon);

        keyView.setText(Html.fromHtml(String.format(context.getString(R.string.key_nbr), mKey)));
        gateKeyView.setText(Html.fromHtml(String.format(context.getString(R.string.gate_nbr), mGateKey)));

        // The container starts hidden and is made visible only by one of the two row checks below.
        // Its final visibility decides whether icons are set and what the method returns.
        keyInfo.setVisibility(View.GONE);

        if (! TextUtils.isEmpty(mGateKey) || mGateBattery != null) {
            keyInfo.setVisibility(View.VISIBLE);
            gateKeyView.setVisibility(View.VISIBLE);
        } else {
            gateKeyView.setVisibility(View.GONE);
        }

        if (! TextUtils.isEmpty(mKey) || mPersonalBattery != null) {
            keyInfo.setVisibility(View.VISIBLE);
            keyView.setVisibility(View.VISIBLE);
        } else {
            keyView.setVisibility(View.GONE);
        }

        if (keyInfo.getVisibility() == View.VISIBLE) {
            showLockIcons(personalLock, gateLock);
            keyView.setText(Html.fromHtml(String.format(context.getString(R.string.key_nbr), mKey)));
            gateKeyView.setText(Html.fromHtml(String.format(context.getString(R.string.gate_nbr), mGateKey)));
        } else {
            visible = false;
        }

        return visible;
    }

    private void showLockIcons(ImageView personalLock, ImageView gateLock) {
        if (mPersonalBattery != null) {
            LockIcon.setLockStatusIcon(mPersonalBattery, personalLock, LockIcon.NORMAL);
        } else {
            personalLock.setVisibility(View.GONE);
        }

        if (mGateBattery != null) {
            LockIcon.setLockStatusIcon(mGateBattery, gateLock, LockIcon.GATE);
        } else {
            gateLock.setVisibility(View.GONE);
        }
    }

    /**
     * For each kind, keeps the status with the highest ordinal in BatteryStatus. Locks that are
     * neither gate locks nor of installation type 1 are ignored, and a null list leaves both
     * statuses null.
     */
    private void getWorstLockBatteries(List<LockInfo> items) {
        if (items != null) {
            for (LockInfo lock : items) {
                LockDto.BatteryStatus status = lock.getBattStatus();

                if (lock.isGateLock()) {
                    // E.g. gate statuses with ordinals 0, then 2, then 1 end with the one of
                    // ordinal 2.
                    if (mGateBattery == null || status.ordinal() > mGateBattery.ordinal()) {
                        mGateBattery = status;
                    }
                } else if (lock.getInstallationType() == 1) {
                    if (mPersonalBattery == null ||
                            status.ordinal() > mPersonalBattery.ordinal()) {
                        mPersonalBattery = status;
                    }
                }
            }
        }
    }
}
