/*
 * Generic holder for one reply. It stores code, msg and result as given and does no success check
 * itself, so callers compare code against the success value.
 */
package com.dalnolix.natasha.bean;

/**
 * Reply wrapper of the API: a status code (4000 is success), a message and the payload.
 */
public class Result<T> {
    private int code;
    private String msg;
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
