/*
 * Carries a seen notice from one personnel id to another.
 */
package se.dravavia.tesapp.tesrest.model.generaldata;

/**
 * DTO for sending TesSeen to backend
 */
public class SeenDto {
    public String fromPersonnelId;
    public String toPersonnelId;

    /**
     * colleague becomes the sender and userId the receiver.
     */
    public SeenDto(final String colleague, final String userId) {
        fromPersonnelId = colleague;
        toPersonnelId = userId;
    }

}
