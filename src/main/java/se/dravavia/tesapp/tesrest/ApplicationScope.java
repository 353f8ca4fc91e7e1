/*
 * Dagger scope annotation: a binding marked with it yields one cached instance per component.
 */
package se.dravavia.tesapp.tesrest;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationScope {
}
