package com.dx.prilalia.model;

/**
 * The call a video is attached to.
 */
public class AttachCallInfo {
}
