/*
 * Creates a new ServiceListPresenterImpl on every get, asking each of its three providers for a
 * value at that moment. The values are passed in data manager, navigator, interactor order. create
 * is a static shortcut to the constructor and does nothing else.
 */
package se.dravavia.tesapp.fragments.servicelist;

import dagger.internal.Factory;

import javax.inject.Provider;

import se.dravavia.tesapp.data.DataManager;
import se.dravavia.tesapp.domain.ServiceInteractor;
import se.dravavia.tesapp.managers.navigator.Navigator;

public final class ServiceListPresenterImpl_Factory implements Factory<ServiceListPresenterImpl> {
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ServiceInteractor> serviceInteractorProvider;

  public ServiceListPresenterImpl_Factory(
      Provider<DataManager> dataManagerProvider, 
      Provider<Navigator> navigatorProvider, 
      Provider<ServiceInteractor> serviceInteractorProvider) {  
    this.dataManagerProvider = dataManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.serviceInteractorProvider = serviceInteractorProvider;
  }

  @Override
  public ServiceListPresenterImpl get() {  
    // Each call builds a new presenter, so two presenters from this factory never share a loaded
    // visit or a view reference.
    return new ServiceListPresenterImpl(dataManagerProvider.get(), navigatorProvider.get(), serviceInteractorProvider.get());
  }

  public static Factory<ServiceListPresenterImpl> create(
      Provider<DataManager> dataManagerProvider, 
      Provider<Navigator> navigatorProvider, 
      Provider<ServiceInteractor> serviceInteractorProvider) {  
    return new ServiceListPresenterImpl_Factory(dataManagerProvider, navigatorProvider, serviceInteractorProvider);
  }
}
