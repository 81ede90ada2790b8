/*
 * Reads the device's OpenID from the com.heytap.openid service. The first call on an instance
 * checks that the service package is installed and records the result in static flags. Lookups
 * then go through the shared OpenIdHolder.helper under its lock, binding IdentifyService when it
 * has no host yet. The result is null for a null context or a missing package, and an empty string
 * when the service can't be reached.
 */
package media.player;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.os.RemoteException;

import app.callback.ServiceConnectionListener;

import app.ui.ViewHelper;

import identity.IdProvider;

import openid.OpenIdHolder;

/**
 * Copy of Heytap OpenID SDK internals (OaidHelper): the OpenID support check, service binding and
 * id lookup that OaidHelper held, moved here unchanged. The library runs its own copy; this
 * reaches non-public members.
 */
final class OaidHelperLibraryCopies implements IdProvider {
	public boolean initialized;

	public String getDeviceId(Context adContext) {
		if(adContext != null) {
			if(!this.initialized) {
				// the OpenID service counts as supported when its package is installed
				Context appContext = adContext.getApplicationContext();
				boolean supported = false;
				try {
					PackageInfo packageInfo = appContext.getPackageManager().getPackageInfo("com.heytap.openid", 0);
					// From API 28 the long version code is read instead of the int one.
					// NameNotFoundException means the package is absent and leaves supported
					// false.
					if(Build.VERSION.SDK_INT >= 28 ? packageInfo != null && packageInfo.getLongVersionCode() >= 1L
							: packageInfo != null && packageInfo.versionCode >= 1) {
						supported = true;
					}
				} catch(PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				com.valmeza.etas.utils.b_2.b = supported;
				com.valmeza.etas.utils.b_2.a = true;
				this.initialized = true;
			}

			String mOAID = null;
			if(!com.valmeza.etas.utils.b_2.a) {
				throw new RuntimeException("SDK Need Init First!");
			} else if(com.valmeza.etas.utils.b_2.b) {
				if(!com.valmeza.etas.utils.b_2.a) {
					throw new RuntimeException("SDK Need Init First!");
				} else {
					ViewHelper oaidHelper = OpenIdHolder.helper;
					Context context = adContext.getApplicationContext();
					// The lock serialises callers that share one helper, and the main-thread check
					// throws inside it.
					synchronized(oaidHelper) {
						if(Looper.myLooper() == Looper.getMainLooper()) {
							throw new IllegalStateException("Cannot run on MainThread");
						}

						if(oaidHelper.host == null) {
							Intent intent = new Intent();
							intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
							intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
							// Flag 1 is Context.BIND_AUTO_CREATE, and on a failed bind no wait
							// happens, so host is checked at once.
							boolean bindResult = context.bindService(intent, (ServiceConnectionListener) oaidHelper.source, 1);
							if(bindResult) {
								//获取到服务
								synchronized (oaidHelper.data) {
									try {
										// Waits at most 3000 ms while still holding the helper
										// lock, and an interrupt only ends the wait early.
										oaidHelper.data.wait(3000);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}
							// If host is still null after the wait, the result is an empty string
							// rather than null.
							if (oaidHelper.host != null) {
								try {
									mOAID = oaidHelper.getOpenId(context);
								} catch (RemoteException e) {
									e.printStackTrace();
									mOAID = "";
								}
							} else {
								mOAID = "";
							}
						} else try {
							mOAID = oaidHelper.getOpenId(context);
						} catch (RemoteException e) {
							e.printStackTrace();
							mOAID = "";
						}
					}
					return mOAID;
				}
			}
		}

		return null;
	}
}
