/*
 * Shape of the reply listing a device's common problems, with a numeric status code and the
 * problem entries. The field names must match the reply's JSON keys for the values to be filled.
 */
package com.dalnolix.natasha.bean;

import java.util.List;

/**
 * Reply of the common problems of a device.
 */
public class ProblemBean {
    private int code;
    /**
     * Null when the reply has no result key; callers must treat an empty list and null as separate
     * cases.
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
     * One problem: title and its answer as HTML.
     */
    public static class DataBean {
        private String problemTitle;
        private String problemDescription;

        public String getProblemTitle() {
            return problemTitle;
        }

        public void setProblemTitle(String problemTitle) {
            this.problemTitle = problemTitle;
        }

        public String getProblemDescription() {
            return problemDescription;
        }

        public void setProblemDescription(String problemDescription) {
            this.problemDescription = problemDescription;
        }
    }
}
