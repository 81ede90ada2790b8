/*
 * A second marker annotation with no members, likewise kept at runtime and limited to method
 * declarations.
 */
package com.dx.prilalia.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NotToastApiFail {
}
