package com.g4s.mgs.attendance.Api;

import com.g4s.mgs.attendance.Model.ErrorResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The error of an Endpoints call, as its subscriber receives it.
 */
public class RetrofitException extends RuntimeException {

    /**
     * The HTTP response of an error status; null for a network or conversion error.
     */
    private final Response<?> response;

    RetrofitException(Throwable cause) {
        super(cause.getMessage(), cause);
        response = cause instanceof HttpException ? ((HttpException) cause).response() : null;
    }

    /**
     * The error body read as ErrorResponse; null when there is none or it is not JSON.
     */
    public ErrorResponse errorResponse() {
        if (response == null || response.errorBody() == null) {
            return null;
        }
        try {
            return new Gson().fromJson(response.errorBody().string(), ErrorResponse.class);
        } catch (IOException | JsonParseException e) {
            return null;
        }
    }
}
