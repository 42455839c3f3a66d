/*
 * Empty class with no fields or methods.
 */
package com.zenrilin.sh.model;

public class NullEntity {
}
