package com.dx.prilalia.fragment;

/**
 * The only page of the main screen for hosts (user type 1): the bottom bar is hidden and the host
 * works from the message page (conversation list, visitors, notices).
 */
public class HostHomeFragment extends CallMessageCallback {
}
