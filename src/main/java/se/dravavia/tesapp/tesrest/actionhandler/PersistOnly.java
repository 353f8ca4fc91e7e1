package se.dravavia.tesapp.tesrest.actionhandler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope annotation, retained at runtime.
 *
 * @see ActionExecutor
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PersistOnly {
}
