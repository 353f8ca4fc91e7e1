package se.dravavia.tesapp.tesrest.model.actiondata.login;

/**
 * Details of a failed login, sent with OutdatedVersion: the app version required and where to
 * get it.
 */
public class LoginError {
    /**
     * Text, so comparing it with the app version needs parsing.
     */
    public String requiredAppVersionAndroid;
    public String requiredAppUrlAndroid;
}
