/*
 * Enumerates twenty-one feature constants with no fields or methods. Renaming or reordering them
 * changes their names and ordinals wherever those are used.
 */
package se.dravavia.tesapp.domain;

public enum Dm80Feature {
    PresenceReason,
    Colleagues,
    Presence,
    ShowSSN,
    ShowAlarmLog,
    StaffSecurity,
    Assistance,
    AlarmSendBack,
    AlarmForward,
    SeparateDoneVisit,
    PresenceReminder,
    Chatting,
    LoadAllColleagues,
    ColleaguesSchedule,
    EditVisit,
    EditActionTime,
    TimeStamp,
    FinishPresenceReminder,
    AlarmPeek,
    SoundByAdmin,
    PlannedVisitReminder
}
