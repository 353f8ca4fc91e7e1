/*
 * Groups Service objects under one type string, in the order add receives them.
 */
package se.dravavia.tesapp.views.models;

import java.util.LinkedList;
import java.util.List;

import se.dravavia.tesapp.data.models.Service;

public class ServiceList {
	public final String Type;
	public final List<Service> Services;
	public ServiceList(String type){
		Type = type;
		Services = new LinkedList<Service>();
	}
	public void add(Service tli) {
		Services.add(tli);
	}
}
