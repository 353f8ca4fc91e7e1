/*
 * Base for states that own a TesService. The subclass builds the service once in its super call,
 * and it stays fixed for the life of the state. A login, a logout or a transport change therefore
 * produces a new state object with a new service rather than changing this one.
 */
package se.dravavia.tesapp.tesrest.tes.connection.connectionstate;

import android.support.annotation.NonNull;

import se.dravavia.tesapp.tesrest.Preconditions;
import se.dravavia.tesapp.tesrest.tes.TesService;
import se.dravavia.tesapp.tesrest.tes.connection.Connection;

public abstract class ConnectionWithServiceState extends ConnectionState implements HasService
{
    private final TesService tesService;

    protected ConnectionWithServiceState(@NonNull Connection.ConnectionToRemoteState connectionToRemoteState,
                                         @NonNull TesService tesService)
    {
        super(connectionToRemoteState);
        Preconditions.notNull(tesService, "tesService");
        this.tesService = tesService;
    }

    @Override
    public final TesService getTesService()
    {
        return tesService;
    }
}
