package com.selrovan.model;

public class LoginErrorMsg extends ErrorMsg {

    public LoginErrorMsg(int status, String message) {
        super(status, message);
    }
}
