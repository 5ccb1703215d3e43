/*
 * Wraps DatasBean, a picker row with an id, a name and a state.
 */
package com.dalnolix.natasha.bean;

/**
 * Holder of the picker rows.
 */
public class GetConfigReq {
    /**
     * One picker row.
     */
    public static class DatasBean {
        /**
         * The row's id.
         */
        private int ID;
        /**
         * The text the picker shows.
         */
        private String categoryName;
        /**
         * Can be set but not read back, since there is no getter.
         */
        private String state;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public void setState(String state) {
            this.state = state;
        }
    }
}
