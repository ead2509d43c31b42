/*
 * Runtime-retained marker for methods with no value, so reflection can detect it on a method at
 * run time.
 */
package com.velvera.focusapp.shared.network.socket.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Disconnect {
}
