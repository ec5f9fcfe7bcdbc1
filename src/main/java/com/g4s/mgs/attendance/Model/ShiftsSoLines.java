/*
 * Named group of shifts, and its toString returns only the name.
 */
package com.g4s.mgs.attendance.Model;

import java.io.Serializable;
import java.util.ArrayList;

public class ShiftsSoLines implements Serializable {

    public String name;
    public ArrayList<Shift> shifts;

    @Override
    public String toString() {
        return name;
    }
}
