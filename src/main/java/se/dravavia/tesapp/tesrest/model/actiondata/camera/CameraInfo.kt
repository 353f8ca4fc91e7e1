/*
 * Holds one camera's name, MAC, connected and active flags and a from/to date pair, as a
 * Serializable data class.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.camera

import java.io.Serializable
import java.util.Date

data class CameraInfo(val name:String,
                      val mac:String,
                      val connected:Boolean,
                      val active:Boolean,
                      val nextFrom:Date,
                      val nextTo:Date) : Serializable {

    /**
     * Returns only the name, replacing the generated text that would list every field.
     */
    override fun toString(): String {
        return name
    }
}
