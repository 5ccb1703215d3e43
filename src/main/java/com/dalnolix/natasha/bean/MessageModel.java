/*
 * Holds the reply that gives the unread-message count.
 */
package com.dalnolix.natasha.bean;

/**
 * Reply of the unread-message count.
 */
public class MessageModel {
    /**
     * Status code of the reply, as sent.
     */
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The unread count; it stays 0 if the reply omits it.
         */
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
