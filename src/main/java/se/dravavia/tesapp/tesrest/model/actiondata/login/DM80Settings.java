/*
 * Holds DM80 feature names and a version string, nested in the login response.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.login;

import java.util.List;

public class DM80Settings {
    public List<String> features;
    public String version;
}
