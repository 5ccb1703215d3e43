/*
 * Holds the server reply that gives the certificate's MD5 and path, read through getters only.
 */
package com.dalnolix.natasha.bean;

/**
 * Reply of the certificate query: MD5 and download path of the server certificate.
 */
public class CRTBean {
    /**
     * Status code of the reply, as sent.
     */
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Carries the two certificate values, md5 and path.
     */
    public static class ResultBean {
        private String md5;
        private String path;

        public String getMd5() {
            return md5;
        }

        public String getPath() {
            return path;
        }
    }
}
