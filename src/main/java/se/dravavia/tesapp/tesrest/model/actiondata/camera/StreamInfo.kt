package se.dravavia.tesapp.tesrest.model.actiondata.camera

/**
 * Information about a camera stream.
 */
data class StreamInfo(val url:String,
                      val timeout:Int,
                      val visitGuid:String,
                      val statusCode:Int,
                      val message:String)
