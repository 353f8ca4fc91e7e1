package se.dravavia.tesapp.tesrest.model.generaldata

/**
 * Implementation of [AlarmDto] to be transferred between TES and TESapp Server, regarding alarm ping info
 * and containing also the department name of the alarm
 */
class AdminAlarmDto:AlarmDto(){
    /** The department name related to the alarm*/
    var departmentName:String?=null
}
