/*
 * Wrapper for the SO line list returned by soLines, kept in the data field.
 */
package com.g4s.mgs.attendance.Model;

import java.util.ArrayList;

public class SoLinesResponse {

    public ArrayList<SoLine> data;

    public ArrayList<SoLine> getData() {
        return data;
    }

    public void setData(ArrayList<SoLine> data) {
        this.data = data;
    }
}
