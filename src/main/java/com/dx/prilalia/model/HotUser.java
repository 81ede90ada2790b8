/*
 * Holds one package-private name field with no accessors or other behaviour.
 */
package com.dx.prilalia.model;

public class HotUser {
    String name;
}
