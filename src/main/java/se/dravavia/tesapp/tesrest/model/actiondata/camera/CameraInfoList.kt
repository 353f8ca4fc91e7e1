package se.dravavia.tesapp.tesrest.model.actiondata.camera

/**
 * Holds a list of CameraInfo.
 */
data class CameraInfoList(val personCameras: List<CameraInfo>)
