/*
 * Runtime-retained method annotation with a required string value, which reflection can read from
 * the annotated method.
 */
package com.velvera.focusapp.shared.network.socket.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Emit {
    String value();
}
