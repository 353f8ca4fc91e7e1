/*
 * Dagger implementation of RestComponent. Its Builder collects a RestModule, build insists it was
 * set, and the component wraps the module's ServerHandler factory so getServerHandler returns one
 * cached instance. An EnvironmentModule given to the builder is only null-checked and then
 * dropped.
 */
package se.dravavia.tesapp.tesrest;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerRestComponent implements RestComponent {
  private Provider<ServerHandler> provideServerHandlerProvider;

  private DaggerRestComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck memoizes the first get, which gives the ApplicationScope binding a single
    // ServerHandler per component.
    this.provideServerHandlerProvider =
        DoubleCheck.provider(RestModule_ProvideServerHandlerFactory.create(builder.restModule));
  }

  @Override
  public ServerHandler getServerHandler() {
    return provideServerHandlerProvider.get();
  }

  public static final class Builder {
    private RestModule restModule;

    private Builder() {}

    public RestComponent build() {
      if (restModule == null) {
        // Calling build without restModule fails here with IllegalStateException instead of
        // leaving a null provider.
        throw new IllegalStateException(RestModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRestComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder environmentModule(EnvironmentModule environmentModule) {
      // A null argument is still rejected even though the module is otherwise ignored.
      dagger.internal.Preconditions.checkNotNull(environmentModule);
      return this;
    }

    public Builder restModule(RestModule restModule) {
      this.restModule = dagger.internal.Preconditions.checkNotNull(restModule);
      return this;
    }
  }
}
