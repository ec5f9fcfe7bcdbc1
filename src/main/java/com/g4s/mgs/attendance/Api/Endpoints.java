/*
 * Retrofit interface for the device registration, device authentication, shift and attendance
 * calls. Each method returns an RxJava Observable that emits the parsed response body. The nested
 * classes are @Body payloads that callers build and pass to deviceAuth, attend and setShift.
 */
package com.g4s.mgs.attendance.Api;

import com.g4s.mgs.attendance.Model.AttendanceResponse;
import com.g4s.mgs.attendance.Model.Register.RegisterDevice;
import com.g4s.mgs.attendance.Model.Shift;
import com.g4s.mgs.attendance.Model.ShiftsSoLines;
import com.g4s.mgs.attendance.Model.SoLinesResponse;
import com.g4s.mgs.attendance.Model.StatusResponse;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface Endpoints {

    @GET("device/register")
    Observable<RegisterDevice> registerDevice(@Query("company_code") String companyCode,
                                              @Query("code") String code,
                                              @Query("include") String include);

    /**
     * device and deviceMe call the same GET device/me path. The varargs include is sent as one
     * repeated query parameter per value, so passing "a" and "b" gives ?include=a&include=b, and
     * passing nothing sends no include.
     */
    @GET("device/me")
    Observable<RegisterDevice> device(
            @Query("include") String... include
    );

    @GET("device/me")
    Observable<RegisterDevice> deviceMe(
            @Query("include") String... include
    );

    @GET("device/reset/{code}")
    Observable<String> resetDevice(@Path("code") String code);

    @POST("device/auth_device")
    Observable<StatusResponse> deviceAuth(
            @Body DeviceLogoutRequest request);

    /**
     * The type varargs works the same way, with one type query parameter per value.
     */
    @GET("attendance/shifts")
    Observable<ArrayList<Shift>> getShifts(
            @Query("type") String... type);

    @GET("attendance/so_lines")
    Observable<SoLinesResponse> soLines();

    @GET("attendance/shift_with_so_lines")
    Observable<ArrayList<ShiftsSoLines>> getShiftWithSoLines();

    /**
     * The code and type values fill attendance/{code}/{type}, so code X and type Y post to
     * attendance/X/Y. The body carries the entrance code, shift id and password, and include adds
     * repeated query parameters.
     */
    @POST("attendance/{code}/{type}")
    Observable<AttendanceResponse> attend(
            @Body AttendanceRequest request,
            @Path("code") String code,
            @Path("type") String type,
            @Query("include") String... include);

    /**
     * The integer attendance id fills the path, so the shift is set on an attendance record that
     * already exists.
     */
    @POST("attendance/{attendance}/set_shift")
    Observable<AttendanceResponse> setShift(
            @Path("attendance") int attendanceId,
            @Body SetShiftApiRequest request);


    class SetShiftApiRequest {
        int shiftId;
        String code;

        public SetShiftApiRequest(int shiftId, String code) {
            this.shiftId = shiftId;
            this.code = code;
        }
    }

    class DeviceLogoutRequest {
        String email;
        String password;

        public DeviceLogoutRequest(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

    class AttendanceRequest {
        String entranceCode;
        String password;
        int shiftId;

        /**
         * The argument order (entranceCode, shiftId, password) differs from the field order, so
         * callers must pass the shift id second.
         */
        public AttendanceRequest(String entranceCode,int shiftId, String password) {
            this.entranceCode = entranceCode;
            this.password = password;
            this.shiftId = shiftId;
        }
    }
}
