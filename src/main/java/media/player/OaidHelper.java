/*
 * Keeps a process-wide singleton with an initialized flag and a shared, lazily created
 * OssUploadCallback configuration. getInstance builds the singleton with double-checked locking,
 * makes sure the configuration exists first, and marks the instance initialized. initSdkConfig
 * sets the configuration only if none is set yet, using the caller's value or a default.
 * markInitialized and markUninitialized change the flag under the instance lock, and setting it
 * wakes threads waiting on that lock.
 */
package media.player;

import account.listeners.AuthHolder;

import app.album.AlbumItemClickListener;

import java.util.LinkedHashMap;

/**
 * The OPPO/Heytap OpenID lookup (getDeviceId of IdProvider) was a copy of the vendor SDK's own
 * internals; it now stands in OaidHelperLibraryCopies.
 */
public final class OaidHelper {
	public boolean initialized;
	/**
	 * Volatile, so the unlocked check in getInstance sees a fully built instance.
	 */
	public static volatile OaidHelper instance;
	public static OssUploadCallback sdkConfig;

	public OaidHelper(boolean enabled) {
		initialized = enabled;
	}

	public OaidHelper() {}

	public boolean isSupported(AlbumItemClickListener adContext) {
		return this.initialized;
	}

	public boolean isEnabled() {
		return this.initialized;
	}

	public static OssUploadCallback getSdkConfig() {
		// Passing null means a default configuration is created only if none exists yet.
		initSdkConfig((OssUploadCallback) null);
		return sdkConfig;
	}

	public static OaidHelper getInstance() {
		if(instance == null) {
			synchronized(OaidHelper.class) {
				if(instance == null) {
					OaidHelper oaidHelper = new OaidHelper();
					new LinkedHashMap<>();
					OssUploadCallback sdkConfig1 = getSdkConfig();

					sdkConfig1.getClass();

					oaidHelper.initialized = true;
					instance = oaidHelper;
				}
			}
		}
		return instance;
	}

	public static void initSdkConfig(OssUploadCallback sdk) {
		if(sdkConfig == null) {
			// The first caller to get here wins; a configuration passed in later is ignored once
			// one is set.
			synchronized(OssUploadCallback.class) {
				if(sdkConfig == null) {
					OssUploadCallback sdkConfig2;
					if(sdk == null) {
						sdkConfig2 = new OssUploadCallback(new AuthHolder(5));
					} else {
						sdkConfig2 = sdk;
					}
					sdkConfig = sdkConfig2;
				}
			}
		}
	}

	/**
	 * Returns true only for the call that changes the flag from false to true; further calls
	 * return false until markUninitialized runs.
	 */
	public synchronized boolean markInitialized() {
		if(this.initialized) {
			return false;
		} else {
			this.initialized = true;
			this.notifyAll();
			return true;
		}
	}

	public synchronized void markUninitialized() {
		this.initialized = false;
	}
}
