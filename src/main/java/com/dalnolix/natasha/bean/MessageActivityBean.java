/*
 * Holds the reply listing the user's messages. Each ResultBean has its title and content in two
 * forms, a type, a time and, for request replies, the request it answers.
 */
package com.dalnolix.natasha.bean;

import java.util.List;

/**
 * Reply of the message list.
 */
public class MessageActivityBean {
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
     * One message; messageType "App" is an update notice, "预约" a reply to an after-sales request
     * given in tdoubleService.
     */
    public static class ResultBean {
        /**
         * Title and content come in pairs, a plain form and a Cn form; the screen chooses which
         * pair to show.
         */
        private String messageTitle;
        private String messageTitleCn;
        private String messageContent;
        private String messageContentCn;
        /**
         * Compared as text to tell the kinds of message apart.
         */
        private String messageType;
        /**
         * Kept as the text sent, not parsed into a date.
         */
        private String createTime;
        /**
         * Reuses the after-sales request bean, so its state reads as in HistoricalDataBean.
         */
        private HistoricalDataBean.DataBean tdoubleService;

        public String getMessageTitle() {
            return messageTitle;
        }

        public void setMessageTitle(String messageTitle) {
            this.messageTitle = messageTitle;
        }

        public String getMessageTitleCn() {
            return messageTitleCn;
        }

        public void setMessageTitleCn(String messageTitleCn) {
            this.messageTitleCn = messageTitleCn;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public void setMessageContent(String messageContent) {
            this.messageContent = messageContent;
        }

        public String getMessageContentCn() {
            return messageContentCn;
        }

        public void setMessageContentCn(String messageContentCn) {
            this.messageContentCn = messageContentCn;
        }

        public String getMessageType() {
            return messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public HistoricalDataBean.DataBean getTdoubleService() {
            return tdoubleService;
        }

        public void setTdoubleService(HistoricalDataBean.DataBean tdoubleService) {
            this.tdoubleService = tdoubleService;
        }
    }
}
