/*
 * Holds the reply listing the user's after-sales requests. Each DataBean is one request with
 * device, contact, time, problem and state.
 */
package com.dalnolix.natasha.bean;

import java.util.List;

/**
 * Reply of the user's after-sales requests.
 */
public class HistoricalDataBean {
    /**
     * Status code of the reply, as sent.
     */
    private int code;
    /**
     * The requests in the order received.
     */
    private List<DataBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getResult() {
        return result;
    }

    public void setResult(List<DataBean> result) {
        this.result = result;
    }

    /**
     * One after-sales request; state "0" untreated, "1" being processed, else processed.
     */
    public static class DataBean {
        /**
         * The request's id.
         */
        private int id;
        private String deviceName;
        private String customerName;
        private String phone;
        /**
         * Kept as the text sent, not parsed into a date.
         */
        private String createTime;
        private String problemDescription;
        /**
         * A String, so compare it as text, e.g. "0", not as an int 0.
         */
        private String state;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getProblemDescription() {
            return problemDescription;
        }

        public void setProblemDescription(String problemDescription) {
            this.problemDescription = problemDescription;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
