package se.dravavia.tesapp.tesrest.model.actiondata.presence;

/**
 * Pauses or resumes the presence with this guid.
 */
public class PausePresenceSentData {
    public String guid;
    /**
     * true pauses and false resumes. A primitive, so it is always sent.
     */
    public boolean pause;

    public PausePresenceSentData(String guid, boolean pause) {
        this.guid = guid;
        this.pause = pause;
    }
}
