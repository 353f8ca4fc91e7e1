/*
 * Dagger factory that fetches the ServerHandler from a RestModule on each get. The component wraps
 * it in DoubleCheck for caching, and the static proxy calls the module with no null check.
 */
package se.dravavia.tesapp.tesrest;

import dagger.internal.Factory;

public final class RestModule_ProvideServerHandlerFactory implements Factory<ServerHandler> {
  private final RestModule module;

  public RestModule_ProvideServerHandlerFactory(RestModule module) {
    this.module = module;
  }

  @Override
  public ServerHandler get() {
    // A null handler from the module throws NullPointerException here rather than reaching
    // callers.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideServerHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerHandler> create(RestModule module) {
    return new RestModule_ProvideServerHandlerFactory(module);
  }

  /** Proxies {@link RestModule#provideServerHandler()}. */
  public static ServerHandler proxyProvideServerHandler(RestModule instance) {
    return instance.provideServerHandler();
  }
}
