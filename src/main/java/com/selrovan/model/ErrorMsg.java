package com.selrovan.model;

public class ErrorMsg {

    public int status;

    public String message;

    public ErrorMsg(int status, String message) {
        this.status = status;
        this.message = message;
    }

    @Override
    public String toString() {
        return status + ":" + message;
    }
}
