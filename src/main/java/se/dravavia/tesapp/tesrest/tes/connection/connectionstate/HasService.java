package se.dravavia.tesapp.tesrest.tes.connection.connectionstate;

import se.dravavia.tesapp.tesrest.tes.TesService;

/**
 * A connection state that can call the server.
 */
public interface HasService {
    /**
     * The service used for calls to the server while in this state.
     */
    TesService getTesService();
}
