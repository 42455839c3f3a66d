/*
 * Runtime-retained scope annotation marking the per-activity lifetime of ActivityComponent
 * bindings.
 */
package com.zenrilin.sh.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
