/*
 * Reply of a search. It carries its own code and msg fields instead of using the generic Result
 * wrapper, plus a nested body that holds two result lists.
 */
package com.dalnolix.natasha.bean;

import java.util.List;

/**
 * Reply of the cloud search: matching authors and matching tones.
 */
public class SearchBean {
    private int code;
    private String msg;
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Nested body of the search reply. Its lists reuse the element types of other beans, so
     * changing those types changes what the search reply can hold.
     */
    public static class ResultBean {
        private List<LoginBean.ResultBean> userList;
        private List<CloudBean.ResultBean.RecordsBean> cloudList;

        public List<LoginBean.ResultBean> getUserList() {
            return userList;
        }

        public void setUserList(List<LoginBean.ResultBean> userList) {
            this.userList = userList;
        }

        public List<CloudBean.ResultBean.RecordsBean> getCloudList() {
            return cloudList;
        }

        public void setCloudList(List<CloudBean.ResultBean.RecordsBean> cloudList) {
            this.cloudList = cloudList;
        }
    }
}
