/*
 * Holds the reply listing the messages of one after-sales dialogue. Each ResultBean is one message
 * with its sender, content type and time.
 */
package com.dalnolix.natasha.bean;

import java.util.List;

/**
 * Reply of the after-sales dialogue: its messages.
 */
public class DialogueBean {
    /**
     * Status code of the reply, as sent.
     */
    private int code;
    /**
     * The messages in the order received.
     */
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One message of an after-sales request (uid); type "text" or an image url; sender 1 is the
     * service side.
     */
    public static class ResultBean {
        /**
         * The same uid on every message of one request ties them to that request.
         */
        private int uid;
        /**
         * Text id of who sent the message, apart from the int sender flag.
         */
        private String senderId;
        /**
         * Compared as an int; the class comment gives 1 as the service side.
         */
        private int sender;
        private String message;
        /**
         * Decides whether message or url holds the content, per the class comment.
         */
        private String type;
        /**
         * Holds the image location when type is not "text".
         */
        private String url;
        /**
         * Kept as the text sent, not parsed into a date.
         */
        private String createTime;

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getSenderId() {
            return senderId;
        }

        public void setSenderId(String senderId) {
            this.senderId = senderId;
        }

        public int getSender() {
            return sender;
        }

        public void setSender(int sender) {
            this.sender = sender;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
