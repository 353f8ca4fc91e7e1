package se.dravavia.tesapp.tesrest.model.generaldata

import se.dravavia.tesapp.tesrest.model.actiondata.connection.CheckConnectionReceivedData

/**
 * Schedule ping information per DM80: the connection health info and the list of alarms
 */
class SchedulePingDto(val healthyInfo: CheckConnectionReceivedData, val alarmsList: List<AlarmDto>)
