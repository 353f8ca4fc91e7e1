/*
 * Groups services into titled ServiceList sections for display. Granted services come first under
 * the injected title. The remaining services follow, grouped by type (or by type plus sub type)
 * and sorted by section name, unless the person is set to see only granted services. Granted ids
 * are added to the exclusion list so those services are not repeated in the typed sections. The
 * public overloads fill in a null person and null exclusions and fetch granted services from
 * DataManager.
 */
package se.dravavia.tesapp.domain;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import se.dravavia.tesapp.data.ApplicationSettings;
import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.data.models.Person;
import se.dravavia.tesapp.data.models.Service;
import se.dravavia.tesapp.views.models.ServiceList;

public class ServiceInteractor {

    private DataManager mDataManager;
    private ApplicationSettings mApplicationSettings;
    private String mGrantedServicesTitle;

    @Inject
    public ServiceInteractor(DataManager dataManager, ApplicationSettings applicationSettings,
                             @Named("GrantedServices") String grantedServicesTitle) {
        mDataManager = dataManager;
        mApplicationSettings = applicationSettings;
        mGrantedServicesTitle = grantedServicesTitle;
    }

    public List<ServiceList> getServices() {
        return getServices((Person)null);
    }

    public List<ServiceList> getServices(Person p) {
        return getServices(p, (List<String>) null);
    }

    public List<ServiceList> getServices(Person person, List<String> excludeThese) {
        return getServices(person, mDataManager.getGrantedServices(person, excludeThese), excludeThese);
    }

    private List<ServiceList> getServices(@Nullable Person person, @Nullable List<Service> grantedServices,
                                          @Nullable List<String> excludeThese  ) {
        List<ServiceList> tesServiceList = new ArrayList<>();

        // When excludeThese is not null, the granted ids are appended to that caller-supplied list
        // itself; when it is null, a fresh list is used.
        List<String> filteredIds = excludeThese == null ? new ArrayList<>() : excludeThese;

        // Add granted services if any
        if (grantedServices != null && grantedServices.size() > 0) {
            ServiceList grantedServiceList = new ServiceList(mGrantedServicesTitle);

            for (Service item : grantedServices) {
                grantedServiceList.add(item);
                filteredIds.add(item.getId());
            }
            // Index 0 keeps the granted section ahead of the typed sections appended below.
            tesServiceList.add(0, grantedServiceList);
        }

        final boolean notSpecificPerson = person == null;
        // With no person, all typed sections are added. With a person whose
        // isShowOnlyGrantedServices is true, only the granted section is returned. Any other
        // person gets both.
        final boolean notOnlyGrantedServices = !notSpecificPerson && !person.isShowOnlyGrantedServices();
        if (notSpecificPerson || notOnlyGrantedServices) {
            tesServiceList.addAll(getServiceLists(filteredIds));
        }

        return tesServiceList;
    }

    private List<ServiceList> getServiceLists(@NonNull List<String> filter) {
        List<Service> tesItems = mDataManager.getServices(filter);

        List<ServiceList> tesServiceList = new ArrayList<>();

        for (Service item : tesItems) {
            ServiceList list = null;

            // Services with a null type are left out of every section.
            String listName = item.getType();
            if (listName != null) {
                // For example, type "Home care" with sub type "Evening" gives the section "Home
                // care / Evening" when sorting by sub category is on, and just "Home care" when it
                // is off.
                if (mApplicationSettings.getSortBySubCategory()) {
                    listName += " / " + item.getSubType();
                }

                // Each name gets only one section, so at most one match is found.
                for (ServiceList l : tesServiceList) {
                    if (l.Type.equals(listName)) list = l;
                }

                if (list == null) {
                    list = new ServiceList(listName);
                    tesServiceList.add(list);
                }

                list.add(item);
            }
        }
        // Sort
        Collections.sort(tesServiceList, (first, second) -> first.Type.compareTo(second.Type));

        return tesServiceList;
    }
}
