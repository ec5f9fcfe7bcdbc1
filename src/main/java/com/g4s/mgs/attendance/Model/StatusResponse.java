/*
 * Status flag and message returned by the deviceAuth call.
 */
package com.g4s.mgs.attendance.Model;

public class StatusResponse {

    private boolean status;
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
