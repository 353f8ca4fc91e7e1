/*
 * Holds alarm sound settings: vibration, volume, sound file and a quiet-hours window kept as
 * strings.
 */
package se.dravavia.tesapp.tesrest.model.generaldata.alarmsound;

public class AlarmSoundDto {

    public Boolean vibration;
    public Integer volume;
    public Boolean sound;
    public String soundFile;

    public Boolean quietHours;
    public String quietFrom;
    public String quietTo;

}
