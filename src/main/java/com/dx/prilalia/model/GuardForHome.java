package com.dx.prilalia.model;

/**
 * The guard information shown on a profile page.
 */
public class GuardForHome {
}
