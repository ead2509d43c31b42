/*
 * Marks a method parameter with a required string value, kept at run time so that reflection can
 * read it.
 */
package com.velvera.focusapp.shared.network.socket.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface Header {
    String value();
}
