/*
 * A Realm model for one action performed for a service. It holds flags for done, planned, auto
 * journaling, manual selection and time selection, plus an item count, a time and exception
 * details. It can be built from a Service or from a ScheduledService, and both go through one
 * private constructor that marks the action done and turns on time selection when the item count
 * is zero.
 */
package se.dravavia.tesapp.data.models;

import io.realm.RealmObject;

public class Action extends RealmObject {

    private String ActionID;
    private String ExceptionID;
    private String ServiceID;
    private String Name;
    private String ExceptionText;
    private boolean AutoJournal;
    private boolean ManualSelection;
    private boolean Done;
    private boolean Planned;
    private int Count;
    private int Time;
    private boolean TimeSelection;

    /**
     * Realm needs a public no-argument constructor to create instances, and this one leaves every
     * field at its default value.
     */
    public Action() {

    }

    /**
     * Also takes the service's default time, and Planned stays false.
     */
    public Action(Service service) {
        this(service.getId(), service.getText(), service.isAutoJournal(), service.getItemCount());
        this.Time = service.getDefaultTime();
    }

    /**
     * Marks the action as planned, while Time stays 0 because a scheduled service supplies no
     * default time here.
     */
    public Action(ScheduledService scheduledService) {
        this(scheduledService.getServiceID(), scheduledService.getServiceName(), scheduledService.isAutoJournal(), scheduledService.getItemCount());
        this.Planned = true;
    }

    /**
     * ActionID, ExceptionID, ExceptionText and ManualSelection stay unset.
     */
    private Action(String serviceID, String name, boolean autoJournal, int itemCount) {
        this.ServiceID = serviceID;
        this.Name = name;
        this.AutoJournal = autoJournal;
        this.Done = true;
        this.Count = itemCount;
        // For example, an item count of 0 sets TimeSelection to true, while an item count of 3
        // sets it to false.
        this.TimeSelection = this.Count == 0;
    }

    public String getServiceID() {
        return ServiceID;
    }

    public void setServiceID(String serviceID) {
        ServiceID = serviceID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isDone() {
        return Done;
    }

    public void setDone(boolean done) {
        Done = done;
    }

    public boolean isPlanned() {
        return Planned;
    }

    public void setPlanned(boolean planned) {
        Planned = planned;
    }

    public boolean isAutoJournal() {
        return AutoJournal;
    }

    public void setAutoJournal(boolean autoJournal) {
        AutoJournal = autoJournal;
    }

    public String getExceptionID() {
        return ExceptionID;
    }

    public void setExceptionID(String exceptionID) {
        ExceptionID = exceptionID;
    }

    public void setCount(int count) {
        Count = count;
    }

    public int getCount() {
        return Count;
    }

    public void setTime(int time) {
        Time = time;
    }

    public int getTime() {
        return Time;
    }

    public boolean isTimeSelection() {
        return TimeSelection;
    }

    public void setTimeSelection(boolean timeSelection) {
        TimeSelection = timeSelection;
    }

    public String getExceptionText() {
        return ExceptionText;
    }

    public void setExceptionText(String exceptionText) {
        ExceptionText = exceptionText;
    }

    public boolean isManualSelection() {
        return ManualSelection;
    }

    public void setManualSelection(boolean manualSelection) {
        ManualSelection = manualSelection;
    }

    public String getActionID() {
        return ActionID;
    }

    public void setActionID(String actionID) {
        this.ActionID = actionID;
    }
}
