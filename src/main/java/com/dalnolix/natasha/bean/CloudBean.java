/*
 * Holds one paged reply from the cloud tone list. The outer object has the status; ResultBean has
 * the paging numbers and the records; RecordsBean has one tone with its author and counters. Every
 * level has setters as well as getters, so the beans can be built or changed in code as well as
 * read from a reply.
 */
package com.dalnolix.natasha.bean;

import java.util.List;

/**
 * Reply of the cloud tone lists: code, message and one page of records.
 */
public class CloudBean {
    /**
     * Status code of the reply, as sent.
     */
    private int code;
    private String msg;
    /**
     * Holds the page; the records are reached only through it.
     */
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
     * One page of tones: current page and page count.
     */
    public static class ResultBean {
        /**
         * The tones on this page, in the order received.
         */
        private List<RecordsBean> records;
        /**
         * Total number of pages. Together with current, it tells whether a further page can be
         * asked for.
         */
        private int pages;
        private int current;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        /**
         * One cloud tone. type 1 means the user has collected it; json is the preset (a
         * CustomBean) as JSON.
         */
        public static class RecordsBean {
            /**
             * The tone's id on the server.
             */
            private int id;
            private String name;
            private String userName;
            private String avatar;
            /**
             * The author's id, the same kind of id the login screens store.
             */
            private String doubleId;
            /**
             * Collected state as an int. The class comment gives 1 as collected; other values are
             * not given a meaning here.
             */
            private int type;
            private int collectCount;
            private int downloadCount;
            /**
             * A plain int count, read and written as given.
             */
            private int gears;
            /**
             * Text, not an object; it must be parsed into the preset before use.
             */
            private String json;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getDoubleId() {
                return doubleId;
            }

            public void setDoubleId(String doubleId) {
                this.doubleId = doubleId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getCollectCount() {
                return collectCount;
            }

            public void setCollectCount(int collectCount) {
                this.collectCount = collectCount;
            }

            public int getDownloadCount() {
                return downloadCount;
            }

            public void setDownloadCount(int downloadCount) {
                this.downloadCount = downloadCount;
            }

            public int getGears() {
                return gears;
            }

            public void setGears(int gears) {
                this.gears = gears;
            }

            public String getJson() {
                return json;
            }

            public void setJson(String json) {
                this.json = json;
            }
        }
    }
}
