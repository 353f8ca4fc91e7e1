/*
 * Dagger factory whose get builds a new TESToast from the Context the provider returns at that
 * moment; the static create wraps a Context provider in such a factory.
 */
package se.dravavia.tesapp.views.helpers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TESToast_Factory implements Factory<TESToast> {
  private final Provider<Context> contextProvider;
  
  public TESToast_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TESToast get() {    
    return new TESToast(contextProvider.get());
  }

  public static Factory<TESToast> create(Provider<Context> contextProvider) {    
    return new TESToast_Factory(contextProvider);
  }
}
