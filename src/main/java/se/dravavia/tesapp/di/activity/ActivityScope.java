/*
 * Scope annotation tying a binding to one ActivityComponent instance.
 */
package se.dravavia.tesapp.di.activity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
