package com.google.android.vending.licensing;

/**
 * Stand-in for the licence client and its server, which no registry serves: it always refuses.
 */
public class LicenseChecker {
	private static final int NOT_LICENSED = 0x0231;

	public void checkAccess(LicenseCheckerCallback callback) {
		// Refuses at once without asking Google Play, unlike the library.
		callback.dontAllow(NOT_LICENSED);
	}
}
