package com.dx.prilalia.model;

/**
 * The id of a request the server accepted.
 */
public class RequestId {
}
