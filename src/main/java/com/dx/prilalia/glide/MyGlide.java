/*
 * An empty public class with no fields, methods or explicit constructors.
 */
package com.dx.prilalia.glide;

public class MyGlide {
}
