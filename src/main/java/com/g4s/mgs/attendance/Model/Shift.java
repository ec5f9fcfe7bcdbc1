/*
 * Serializable shift record with public fields. Its toString joins so_rank and post_desc with a
 * single space.
 */
package com.g4s.mgs.attendance.Model;

import java.io.Serializable;
import java.util.Date;

public class Shift implements Serializable {

    public int id;
    public String name;
    public String so_rank;
    public Date start;
    public Date end;
    public String post_desc;
    public String post_code;
    public boolean suggested;

    @Override
    public String toString() {
        return so_rank + " " + post_desc;
    }
}
