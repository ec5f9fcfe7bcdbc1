package com.g4s.mgs.attendance.Model;

import java.io.Serializable;

/**
 * The check out of an attendance; time is the server's text, e.g. "2026-12-17 16:30".
 */
public class CheckOut implements Serializable {

    private String time;

    public String getTime() {
        return time;
    }
}
