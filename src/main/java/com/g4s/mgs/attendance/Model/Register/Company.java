package com.g4s.mgs.attendance.Model.Register;

import java.io.Serializable;

/**
 * The company a device is registered to; domain is the base URL of its server.
 */
public class Company implements Serializable {

    private String name;
    private String domain;

    public String getDomain() {
        return domain;
    }
}
