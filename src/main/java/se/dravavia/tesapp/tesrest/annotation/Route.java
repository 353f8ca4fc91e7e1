/*
 * Runtime-retained method annotation that tags a method with one of two Koala targets, DM80 or
 * TES, and uses TES when no value is given.
 */
package se.dravavia.tesapp.tesrest.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Route
{
    Koala value() default Koala.TES;

    public static enum Koala
    {
        DM80,
        TES
    }

}
