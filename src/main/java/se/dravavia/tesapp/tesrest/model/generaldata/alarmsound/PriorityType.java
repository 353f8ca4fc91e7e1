/*
 * Four priority levels, declared from priority1 to priority4.
 */
package se.dravavia.tesapp.tesrest.model.generaldata.alarmsound;

public enum PriorityType {

    priority1,
    priority2,
    priority3,
    priority4;

}
