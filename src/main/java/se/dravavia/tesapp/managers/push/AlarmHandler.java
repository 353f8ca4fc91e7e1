/*
 * Contract for passing on a received alarm list with its dm80uuid, and for starting a stored
 * alarm's forward-revoke timer.
 */
package se.dravavia.tesapp.managers.push;

import java.util.List;

import se.dravavia.tesapp.data.models.Alarm;
import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto;

public interface AlarmHandler {
    void newAlarmsReceived(List<? extends AlarmDto> alarms, String dm80uuid);

    void revokeForwardAlarmTimer(Alarm alarm);
}
