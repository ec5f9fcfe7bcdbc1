package com.g4s.mgs.attendance.Model;

import java.io.Serializable;

/**
 * The location a device is registered at; the field names are the JSON keys.
 */
public class Location implements Serializable {

    private int id;
    private String name;

    public String getName() {
        return name;
    }
}
