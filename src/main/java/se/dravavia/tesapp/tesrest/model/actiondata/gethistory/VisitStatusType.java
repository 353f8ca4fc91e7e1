/*
 * Visit states found in visit history. Each constant's @SerializedName equals its own name, so
 * Gson reads and writes exactly these strings.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.gethistory;

import com.google.gson.annotations.SerializedName;

public enum VisitStatusType
{
    @SerializedName("Planned")
    Planned,
    @SerializedName("Started")
    Started,
    @SerializedName("Done")
    Done,
    @SerializedName("PartiallyDone")
    PartiallyDone,
    @SerializedName("Skipped")
    Skipped,
    @SerializedName("Cancelled")
    Cancelled
}
