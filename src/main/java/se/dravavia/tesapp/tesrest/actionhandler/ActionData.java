package se.dravavia.tesapp.tesrest.actionhandler;

/**
 * Stored form of a persistable action: its request as JSON, its class name and its department.
 *
 * @see PersistableAction
 */
public interface ActionData {
    String getData();

    void setData(String data);

    String getClassName();

    void setClassName(String className);

    String getDepartmentGuid();

    void setDepartmentGuid(String departmentGuid);

    /**
     * The time stamp can only be set through this interface, never read back.
     */
    void setTimeStamp(long timeStamp);
}
