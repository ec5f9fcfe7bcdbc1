package com.g4s.mgs.attendance.Model;

import java.io.Serializable;

/**
 * The employee of an attendance; the field names are the JSON keys.
 */
public class User implements Serializable {

    private int id;
    private String code;
    private String name;

    public String getName() {
        return name;
    }
}
