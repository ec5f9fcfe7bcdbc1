/*
 * Serializable model of an attendance result: the attendance id, the ids of the device, user,
 * location, shift and creator, the total time, the entrance code, the check-in and check-out
 * records, the user and a shift list. It exposes these only through getters.
 */
package com.g4s.mgs.attendance.Model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance also needs CheckIn, CheckOut and User to be Serializable, as
 * Shift is.
 */
public class AttendanceResponse implements Serializable {

    private int id;
    private int device_id;
    private int user_id;
    private int location_id;
    private int location_shift_id;
    private int createdById;
    private String total_time;
    private String entrance_code;
    private CheckIn check_in;
    private CheckOut check_out;
    private User user;
    /**
     * getShifts returns this field as it is, so it is null whenever the response did not set it.
     */
    private ArrayList<Shift> listShift;

    public ArrayList<Shift> getShifts() {
        return listShift;
    }

    public int getId() {
        return id;
    }

    public CheckOut getCheck_out() {
        return check_out;
    }

    public User getUser() {
        return user;
    }

    public int getDevice_id() {
        return device_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getLocation_id() {
        return location_id;
    }

    public int getLocation_shift_id() {
        return location_shift_id;
    }

    public CheckIn getCheck_in() {
        return check_in;
    }

    public String getTotal_time() {
        return total_time;
    }

    public String getEntrance_code() {
        return entrance_code;
    }

    public int getCreatedById() {
        return createdById;
    }
}
