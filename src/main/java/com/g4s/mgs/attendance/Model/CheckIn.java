package com.g4s.mgs.attendance.Model;

import java.io.Serializable;

/**
 * The check in of an attendance; time is the server's text, e.g. "2026-12-17 08:00".
 */
public class CheckIn implements Serializable {

    private String time;

    public String getTime() {
        return time;
    }
}
