package com.g4s.mgs.attendance.Model.Register;

import java.io.Serializable;

/**
 * The registered device as the registration server sends it.
 */
public class Device implements Serializable {

    private int id;
    private String code;
    private String serial;
}
