/*
 * Custom Dagger scope: scoped bindings exist once per component instance carrying it.
 */
package se.dravavia.tesapp.di.fragment;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface FragmentScope {
}
