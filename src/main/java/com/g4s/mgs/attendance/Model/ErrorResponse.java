/*
 * Model holding only the message text of an error response body.
 */
package com.g4s.mgs.attendance.Model;

public class ErrorResponse {

    private String message;

    public String getMessage() {
        return message;
    }
}
