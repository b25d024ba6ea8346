/*
 * Receives the licensing library's verdict and records it on the shared CrossWallpaperEngine. Each
 * handler sets that engine's enabledFlag and rewrites licenseState, sceneCounterA and
 * sceneCounterB from idleCounter. Only the outcome of the latest call remains in those fields.
 * Reading them is left to the engine side.
 */
package com.valvadex.celtic.cross;

import com.google.android.vending.licensing.LicenseCheckerCallback;

class CrossScrollController implements LicenseCheckerCallback {
    final CrossWallpaperEngine leave;

    CrossScrollController(CrossWallpaperEngine leave) {
        this.leave = leave;
    }

    @Override
    public void allow(int i) {
        // licenseState is assigned three times in this method, and only the last value,
        // idleCounter + 1, survives it.
        leave.licenseState = leave.idleCounter;
        leave.enabledFlag = true;
        leave.sceneCounterA = 1;
        leave.licenseState -= leave.sceneCounterB;
        // sceneCounterA starts at 1 here, so it ends as 2 when idleCounter is positive and 0
        // otherwise.
        if (leave.idleCounter > 0) {
            leave.sceneCounterA = leave.sceneCounterA + 1;
        } else {
            leave.sceneCounterA = leave.sceneCounterA - 1;
        }
        leave.licenseState = leave.idleCounter + 1;
        leave.sceneCounterB = -1;
    }

    @Override
    public void dontAllow(int i) {
        leave.licenseState = leave.idleCounter;
        leave.enabledFlag = false;
        leave.sceneCounterA = 0;
        leave.licenseState = leave.licenseState - 1;
        leave.sceneCounterB = 1;
        if (leave.idleCounter > 0) {
            leave.sceneCounterA = leave.sceneCounterA + 1;
        } else {
            leave.sceneCounterA = leave.sceneCounterA - 1;
        }

        // retry response
        if (291 == i) {
            // Code 291 overrides the denial written just above: enabledFlag returns to true,
            // licenseState becomes idleCounter + 1, sceneCounterB stays 1, and sceneCounterA ends
            // at 2 or 0 as in allow.
            leave.licenseState = leave.idleCounter;
            leave.enabledFlag = true;
            leave.sceneCounterA = 1;
            leave.licenseState = leave.licenseState + 1;
            leave.sceneCounterB = 1;
            if (leave.idleCounter > 0) {
                leave.sceneCounterA = leave.sceneCounterA + 1;
            } else {
                leave.sceneCounterA = leave.sceneCounterA - 1;
            }
        }
    }

    @Override
    public void applicationError(int i) {
        // An application error leaves enabledFlag true with licenseState at idleCounter + 7, and
        // the code i is never read.
        leave.licenseState = leave.idleCounter;
        leave.licenseState = leave.licenseState + 7;
        leave.sceneCounterB = 1;
        leave.enabledFlag = true;
        leave.sceneCounterA = 1;
    }
}
