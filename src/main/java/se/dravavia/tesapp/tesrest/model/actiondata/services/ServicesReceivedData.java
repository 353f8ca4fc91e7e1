/*
 * Response wrapper; services stays null until the response fills it.
 */
package se.dravavia.tesapp.tesrest.model.actiondata.services;

import java.util.List;

/**
 * The department's services.
 */
public class ServicesReceivedData {
    public List<ServiceDto> services;
}
