package com.google.android.vending.licensing;

/** Stand-in for the licence client's callback; no registry serves the client. */
public interface LicenseCheckerCallback {
	void allow(int reason);

	void dontAllow(int reason);

	void applicationError(int errorCode);
}
