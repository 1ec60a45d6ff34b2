package com.galdarix.diy.mall.data.model;

import com.galdarix.diy.base.NotProguard;

/**
 * A greenDAO entity of the mall's DaoSession: the data part of a server answer, kept by id so the screen can show it before the network answers.
 */
public class ServerResponse implements NotProguard {

    private Long id;
    private String data;

    public ServerResponse() {
    }

    public ServerResponse(Long id, String data) {
        this.id = id;
        this.data = data;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
