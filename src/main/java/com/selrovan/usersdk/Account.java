package com.selrovan.usersdk;

public class Account {

    public int userId;

    public String userName;

    public String ticket;

    Account(int userId, String userName, String ticket) {
        this.userId = userId;
        this.userName = userName;
        this.ticket = ticket;
    }
}
