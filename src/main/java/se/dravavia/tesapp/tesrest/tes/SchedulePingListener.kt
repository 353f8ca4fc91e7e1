/*
 * Callback that receives an alarm list together with the DM80 uuid it belongs to.
 */
package se.dravavia.tesapp.tesrest.tes

import se.dravavia.tesapp.tesrest.model.generaldata.AlarmDto

interface SchedulePingListener{
    fun gotResponse(list: List<AlarmDto>, dm80Uuid: String)
}
