/*
 * Declares a fragment with no members of its own, relying wholly on BaseFragment.
 */
package com.dx.prilalia.fragment;

import com.prilalia.app.BaseFragment;

public class EmptyFragment extends BaseFragment {
}
