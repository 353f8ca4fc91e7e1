/*
 * Builds AttachmentConverter instances for Dagger and asks the provider for a Context on every get
 * call instead of holding one converter.
 */
package se.dravavia.tesapp.fragments.message;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentConverter_Factory implements Factory<AttachmentConverter> {
  private final Provider<Context> contextProvider;

  public AttachmentConverter_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public AttachmentConverter get() {    
    return new AttachmentConverter(contextProvider.get());
  }

  /**
   * Only wraps the provider; no Context is requested until get runs.
   */
  public static Factory<AttachmentConverter> create(Provider<Context> contextProvider) {    
    return new AttachmentConverter_Factory(contextProvider);
  }
}
