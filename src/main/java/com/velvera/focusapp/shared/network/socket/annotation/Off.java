/*
 * Runtime-retained method annotation whose string value may be left out where it is used, unlike
 * On and Once.
 */
package com.velvera.focusapp.shared.network.socket.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Off {
    String value() default "";
}
