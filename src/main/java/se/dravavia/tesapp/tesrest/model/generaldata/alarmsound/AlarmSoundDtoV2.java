package se.dravavia.tesapp.tesrest.model.generaldata.alarmsound;

public class AlarmSoundDtoV2 extends AlarmSoundDto {

    private Integer volumeInPercentage;

    // Use the value from volumeInPercentage if it's set
    public int getVolume(int max) {
        // Both null and -1 mean no percentage is set, so the absolute volume is used; that volume
        // must then be non-null or unboxing throws.
        if (volumeInPercentage == null || volumeInPercentage == -1) {
            return volume;
        } else {
            // Convert volumeInPercentage to tablet's quota.
            return volumeInPercentage * max / 100;
        }
    }

    /**
     * Set the volume to the value that is set and also calculate the same amount in percentage of max
     * @param volume Set the volume by use of max value
     */
    public void setVolume(Integer volume, int max) {
        this.volume = volume;
        // Integer division truncates: volume 7 with max 15 gives 46 percent, and converting back
        // gives 6. A max of 0 throws.
        this.volumeInPercentage = volume * 100 / max;
    }

}
