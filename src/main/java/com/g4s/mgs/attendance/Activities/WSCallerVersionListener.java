/*
 * Single-method callback that hands its implementer one boolean, updateAvailable.
 */
package com.g4s.mgs.attendance.Activities;

public interface WSCallerVersionListener {
    void onGetResponse(boolean updateAvailable);
}
