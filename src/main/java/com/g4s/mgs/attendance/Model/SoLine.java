/*
 * Plain model of one SO line with public fields and matching getters and setters, which all read
 * and write those same fields. Its toString joins so_rank and post_desc with a space, the same
 * format Shift uses.
 */
package com.g4s.mgs.attendance.Model;

public class SoLine {

    public int id;
    public String so_no;
    public int location_id;
    public int createdById;
    public String post_code;
    public String post_desc;
    public String user_friendly_desc;
    public String so_rank;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSo_no() {
        return so_no;
    }

    public void setSo_no(String so_no) {
        this.so_no = so_no;
    }

    public int getLocation_id() {
        return location_id;
    }

    public void setLocation_id(int location_id) {
        this.location_id = location_id;
    }

    public int getCreatedById() {
        return createdById;
    }

    public void setCreatedById(int createdById) {
        this.createdById = createdById;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public String getPost_desc() {
        return post_desc;
    }

    public void setPost_desc(String post_desc) {
        this.post_desc = post_desc;
    }

    public String getUser_friendly_desc() {
        return user_friendly_desc;
    }

    public void setUser_friendly_desc(String user_friendly_desc) {
        this.user_friendly_desc = user_friendly_desc;
    }

    public String getSo_rank() {
        return so_rank;
    }

    public void setSo_rank(String so_rank) {
        this.so_rank = so_rank;
    }

    /**
     * Only so_rank and post_desc go into the display text; so_no, user_friendly_desc and the ids
     * are left out, so two lines that share a rank and description look the same.
     */
    @Override
    public String toString() {
        return so_rank + " " + post_desc;
    }
}
