package com.faceunity.nama.seekbar;

/**
 * Declares no members.
 */
public abstract class ProgressListenerBase {
}
