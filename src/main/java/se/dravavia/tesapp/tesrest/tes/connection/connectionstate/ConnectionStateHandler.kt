/*
 * Chooses the next connection state for each supported transition, with one nextState overload per
 * source state, so the argument types pick the transition at compile time. Each overload builds
 * the target state inside a try block. Any Exception thrown while building it becomes a
 * DeadConnectionState with the same configuration, so callers get a state back instead of an
 * exception. Where no transport exists yet, the configuration's transport picks the branch:
 * DEFAULT gives the plain states, any other value gives the waiting-for-transport ones. The object
 * keeps no state.
 */
package se.dravavia.tesapp.tesrest.tes.connection.connectionstate

import javax.net.ssl.SSLSocketFactory

import se.dravavia.tesapp.tesrest.tes.connection.Connection
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport.LoggedInConnectionState
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.notransport.LoggedOutConnectionState
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedInWaitingForTransportConnectionState
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedInWithTransportConnectionState
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedOutWaitingForTransportConnectionState
import se.dravavia.tesapp.tesrest.tes.connection.connectionstate.transport.LoggedOutWithTransportConnectionState

/**
 * Handler for state transitions between the connection states.
 * If a transition fails, the next state is a [DeadConnectionState].
 */
object ConnectionStateHandler {

    /**
     * Unconnected -> LoggedOut (normal transport channel) or LoggedOutWaitingForTransport
     */
    fun nextState(
        configuration: ConnectionConfiguration
    ): ConnectionState {
        // Only Exception subclasses are caught here and in every overload below, so an Error
        // thrown by a state constructor still reaches the caller.
        return try{
            // For example, a configuration whose transport is DEFAULT yields
            // LoggedOutConnectionState, while any other transport value yields
            // LoggedOutWaitingForTransportConnectionState, which moves on later through the
            // overload taking an SSLSocketFactory.
            if(configuration.transport == Connection.Transport.DEFAULT){
                LoggedOutConnectionState(configuration)
            } else {
                LoggedOutWaitingForTransportConnectionState(configuration)
            }
        }
        catch (e: Exception){
            DeadConnectionState(configuration)
        }
    }


    /**
     * LoggedOut -> LoggedIn
     */
    fun nextState(
            loggedOutConnectionState: LoggedOutConnectionState,
            token: String,
            personnelId: String,
            dm80Only: Boolean,
            dm80Uuid: String?
    ): ConnectionState {
        return try{
            // The logged-in state is built from the logged-out state plus the session values, and
            // a null dm80Uuid is passed through unchanged.
            LoggedInConnectionState(loggedOutConnectionState, token, personnelId, dm80Only, dm80Uuid)
        }
        catch (e: Exception){
            // The configuration is read from the source state, so recovering from this dead state
            // later rebuilds the same connection setup.
            DeadConnectionState(loggedOutConnectionState.configuration)
        }
    }


    /**
     * LoggedIn -> LoggedOut
     */
    fun nextState(loggedInConnectionState: LoggedInConnectionState): ConnectionState {
        return try{
            LoggedOutConnectionState(loggedInConnectionState)
        }
        catch (e: Exception){
            DeadConnectionState(loggedInConnectionState.configuration)
        }
    }

    /**
     * Unconnected -> LoggedIn (normal transport channel) or LoggedInWaitingForTransport
     */
    fun nextState(
            connectionConfiguration: ConnectionConfiguration,
            token: String,
            personnelId: String,
            dm80Only: Boolean,
            dm80Uuid: String?
    ): ConnectionState {
        return try{
            // This is the same transport test as the configuration-only overload, but the login
            // values go straight into the target state with no separate logged-out step.
            if(connectionConfiguration.transport == Connection.Transport.DEFAULT){
                LoggedInConnectionState(connectionConfiguration, token, personnelId, dm80Only, dm80Uuid)
            } else {
                LoggedInWaitingForTransportConnectionState(connectionConfiguration, token, personnelId, dm80Only, dm80Uuid)
            }
        }
        catch (e: Exception){
            DeadConnectionState(connectionConfiguration)
        }
    }

    /**
     * DeadConnectionState -> LoggedOut (normal transport channel) or LoggedOutWaitingForTransport
     */
    fun nextState(deadConnectionState: DeadConnectionState): ConnectionState {
        // Recovery from a dead state always restarts logged out, because only the configuration is
        // passed on, so a login transition is needed afterwards.
        return try{
            if(deadConnectionState.configuration.transport == Connection.Transport.DEFAULT){
                LoggedOutConnectionState(deadConnectionState.configuration)
            } else {
                LoggedOutWaitingForTransportConnectionState(deadConnectionState.configuration)
            }
        }
        catch (e: Exception){
            // On failure the same dead instance is returned rather than a new one, so repeated
            // calls leave the caller in that dead state.
            deadConnectionState
        }
    }

    /**
     * LoggedInWithTransport -> LoggedInWaitingForTransport
     */
    fun nextState(loggedInWithTransportConnectionState: LoggedInWithTransportConnectionState,
                  connectionToRemoteState: Connection.ConnectionToRemoteState): ConnectionState {
        return try{
            // Losing the transport keeps the logged-in side and only switches back to waiting, and
            // the supplied remote state is handed to the new state.
            LoggedInWaitingForTransportConnectionState(loggedInWithTransportConnectionState, connectionToRemoteState)
        }
        catch (e: Exception){
            DeadConnectionState(loggedInWithTransportConnectionState.configuration)
        }
    }

    /**
     * LoggedOutWithTransport -> LoggedOutWaitingForTransport
     */
    fun nextState(loggedOutWithTransportConnectionState: LoggedOutWithTransportConnectionState,
                  connectionToRemoteState: Connection.ConnectionToRemoteState): ConnectionState {
        return try{
            LoggedOutWaitingForTransportConnectionState(loggedOutWithTransportConnectionState, connectionToRemoteState)
        }
        catch (e: Exception){
            DeadConnectionState(loggedOutWithTransportConnectionState.configuration)
        }
    }

    /**
     * LoggedOutWaitingForTransport -> LoggedOutWithTransport
     */
    fun nextState(loggedOutWaiting: LoggedOutWaitingForTransportConnectionState,
                  sslSocketFactory: SSLSocketFactory,
                  connectionToRemoteState: Connection.ConnectionToRemoteState): ConnectionState {
        return try{
            // Only the two waiting-to-with-transport overloads take an SSLSocketFactory, while
            // logging in or out over an existing transport passes none.
            LoggedOutWithTransportConnectionState(loggedOutWaiting, sslSocketFactory, connectionToRemoteState)
        }
        catch (e: Exception){
            DeadConnectionState(loggedOutWaiting.configuration)
        }
    }

    /**
     * LoggedInWithTransport -> LoggedOutWithTransport
     */
    fun nextState(loggedInWithTransportConnectionState: LoggedInWithTransportConnectionState): ConnectionState {
        return try{
            // Logging out while a transport is up keeps the transport, so the target is the
            // with-transport logged-out state, not LoggedOutConnectionState.
            LoggedOutWithTransportConnectionState(loggedInWithTransportConnectionState)
        }
        catch (e: Exception){
            DeadConnectionState(loggedInWithTransportConnectionState.configuration)
        }
    }



    /**
     * LoggedInWaitingForTransport -> LoggedInWithTransport
     */
    fun nextState(loggedInWaitingForTransportConnectionState: LoggedInWaitingForTransportConnectionState,
                  sslSocketFactory: SSLSocketFactory,
                  connectionToRemoteState: Connection.ConnectionToRemoteState): ConnectionState {
        return try{
            // This is the logged-in counterpart of the logged-out waiting transition, and its
            // failure likewise falls back to a dead state holding the waiting state's
            // configuration.
            LoggedInWithTransportConnectionState(loggedInWaitingForTransportConnectionState,
                    sslSocketFactory, connectionToRemoteState)
        }
        catch (e: Exception){
            DeadConnectionState(loggedInWaitingForTransportConnectionState.configuration)
        }
    }

    /**
     * LoggedOutWithTransport -> LoggedInWithTransport
     */
    fun nextState(loggedOutWithTransportConnectionState: LoggedOutWithTransportConnectionState,
                  token: String,
                  personnelId: String,
                  dm80Only: Boolean,
                  dm80Uuid: String?): ConnectionState {
        return try{
            // Logging in over an existing transport needs the same session values as the plain
            // login, and on failure the transport state is replaced by an unconnected dead state.
            LoggedInWithTransportConnectionState(loggedOutWithTransportConnectionState, token,
                    personnelId, dm80Only, dm80Uuid)
        }
        catch (e: Exception){
            DeadConnectionState(loggedOutWithTransportConnectionState.configuration)
        }
    }



}
