/*
 * Turns server result codes and failed requests into app-level reactions for the screen or
 * application that owns this handler. kind picks how target is cast: 0 is a BaseActivity, 1 a
 * BaseDialogFragment, 2 a BaseFragment, and any other value the MyApplication itself.
 * onCodeProcess sends codes 201 to 205 to the matching MyApplication handler. onCallFailed may
 * show an error or empty view for selected request paths, and onCallFailedSuc hides that view
 * again.
 */
package com.prilalia.app;

import android.content.ComponentCallbacks;
import android.view.View;

import com.dx.prilalia.model.XtomResult;

import java.util.Iterator;

public final class CallResultHandler extends BaseRequestManager {
    /**
     * Chooses the cast applied to target in every callback. A kind that does not match target's
     * class fails with ClassCastException on the first callback.
     */
    public final int kind;
    public final ComponentCallbacks target;

    @Override
    public void onCodeProcess(int i, XtomResult xtomResult) {
        // Every owner kind maps codes the same way: 201 token expiry, 202 need gender, 203 no
        // money, 204 user forbidden with the result passed on, 205 unsubscribe. Any other code
        // does nothing; only the route to MyApplication differs.
        int kind = this.kind;
        ComponentCallbacks target = this.target;
        switch (kind) {
            case 0:
                // BaseActivity's getApplicationContext yields the MyApplication whose handlers are
                // called.
                BaseActivity baseActivity = (BaseActivity) target;
                if (i == 201) {
                    baseActivity.getApplicationContext().onTokenExpire();
                    return;
                } else if (i == 202) {
                    baseActivity.getApplicationContext().onNeedGender();
                    return;
                } else if (i == 203) {
                    baseActivity.getApplicationContext().onNoMoney();
                    return;
                } else if (i == 204) {
                    baseActivity.getApplicationContext().onUserForbidden(xtomResult);
                    return;
                } else if (i == 205) {
                    baseActivity.getApplicationContext().onUnsubscribe();
                    return;
                } else {
                    return;
                }
            case 1:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) target;
                if (i == 201) {
                    baseDialogFragment.getApp().onTokenExpire();
                    return;
                } else if (i == 202) {
                    baseDialogFragment.getApp().onNeedGender();
                    return;
                } else if (i == 203) {
                    baseDialogFragment.getApp().onNoMoney();
                    return;
                } else if (i == 204) {
                    baseDialogFragment.getApp().onUserForbidden(xtomResult);
                    return;
                } else if (i == 205) {
                    baseDialogFragment.getApp().onUnsubscribe();
                    return;
                } else {
                    return;
                }
            case 2:
                BaseFragment baseFragment = (BaseFragment) target;
                if (i == 201) {
                    baseFragment.getApp().onTokenExpire();
                    return;
                } else if (i == 202) {
                    baseFragment.getApp().onNeedGender();
                    return;
                } else if (i == 203) {
                    baseFragment.getApp().onNoMoney();
                    return;
                } else if (i == 204) {
                    baseFragment.getApp().onUserForbidden(xtomResult);
                    return;
                } else if (i == 205) {
                    baseFragment.getApp().onUnsubscribe();
                    return;
                } else {
                    return;
                }
            default:
                MyApplication myApplication3 = (MyApplication) target;
                if (i == 201) {
                    myApplication3.onTokenExpire();
                    return;
                } else if (i == 202) {
                    myApplication3.onNeedGender();
                    return;
                } else if (i == 203) {
                    myApplication3.onNoMoney();
                    return;
                } else if (i == 204) {
                    myApplication3.onUserForbidden(xtomResult);
                    return;
                } else if (i == 205) {
                    myApplication3.onUnsubscribe();
                    return;
                } else {
                    return;
                }
        }
    }

    private final void clearState() {
    }

    // Shows the network error view only for failed calls whose path is in the owner's list
    @Override
    public boolean onCallFailed(String s) {
        switch (this.kind) {
            case 0: {
                BaseActivity baseActivity = (BaseActivity) this.target;
                // The loop stops at the first entry of failedShowErrPaths contained in s and
                // returns the result of showNetError. Example: entry user/info matches s
                // api/user/info. No match, or a list rejected by isListNull, gives false. s must
                // be non-null whenever entries exist, because contains is called on it.
                boolean listNull = baseActivity.isListNull(baseActivity.failedShowErrPaths);
                boolean shown = false;
                if (!listNull) {
                    Iterator iterator = baseActivity.failedShowErrPaths.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return shown;
                        }
                    } while (!s.contains((String) iterator.next()));
                    shown = baseActivity.showNetError();
                }
                return shown;
            }
            case 1: {
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) this.target;
                // Dialog fragments scan apiPaths2 but never show anything; this branch returns
                // false whatever matches.
                if (!baseDialogFragment.isListEmpty2(baseDialogFragment.apiPaths2)) {
                    Iterator iterator = baseDialogFragment.apiPaths2.iterator();
                    while (iterator.hasNext() && !s.contains((String) iterator.next())) {
                    }
                }
                return false;
            }
            case 2: {
                BaseFragment baseFragment = (BaseFragment) this.target;
                // Fragments use the same first-match scan over apiPaths, returning showEmptyView()
                // on a match and false otherwise.
                if (!baseFragment.isListEmpty(baseFragment.apiPaths)) {
                    Iterator iterator = baseFragment.apiPaths.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return false;
                        }
                    } while (!s.contains((String) iterator.next()));
                    return baseFragment.showEmptyView();
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public void onCallFailedSuc() {
        // Undoes what onCallFailed shows: the activity hides its net error view and the fragment
        // hides its empty view when one exists. Dialog fragments and the application change
        // nothing.
        switch (this.kind) {
            case 0:
                ((BaseActivity) this.target).hideNetError();
                return;
            case 1:
                ((BaseDialogFragment) this.target).getClass();
                return;
            case 2:
                View emptyView = ((BaseFragment) this.target).emptyView;
                if (emptyView != null) {
                    emptyView.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * An application-owned handler: kind 3 falls to the default branches, so codes go straight to
     * MyApplication and failures never show a view.
     */
    public CallResultHandler(MyApplication myApplication) {
        super("MyApplication");
        this.kind = 3;
        this.target = myApplication;
    }

    public CallResultHandler(int kind, String str, Object target) {
        super(str);
        this.kind = kind;
        // The cast here makes an object that is not a ComponentCallbacks fail at construction
        // rather than in a callback.
        this.target = (ComponentCallbacks) target;
    }
}
