/*
 * Carries a person ID, an optional visit GUID and a camera MAC.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.camera

class CloseCameraSentData (val personId:String, val visitguid:String?, val mac:String)
