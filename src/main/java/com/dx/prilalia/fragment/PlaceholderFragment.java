/*
 * Adds no members, so it behaves exactly as BaseFragment does.
 */
package com.dx.prilalia.fragment;

import com.prilalia.app.BaseFragment;

public class PlaceholderFragment extends BaseFragment {
}
