/*
 * The outer class carries no fields; it only groups two static nested beans, which can be created
 * without an outer instance.
 */
package com.dalnolix.natasha.response;

/**
 * Items of the music style reply: a style and a banner image.
 */
public class StyleResponse {
    /**
     * One style entry: a name and an image, both null until set.
     */
    public static class StyleList {
        private String styleName;
        private String styleImage;

        public String getStyleName() {
            return styleName;
        }

        public void setStyleName(String styleName) {
            this.styleName = styleName;
        }

        public String getStyleImage() {
            return styleImage;
        }

        public void setStyleImage(String styleImage) {
            this.styleImage = styleImage;
        }
    }

    public static class ImageList {
        private String lunBoImage;

        public String getLunBoImage() {
            return lunBoImage;
        }

        public void setLunBoImage(String lunBoImage) {
            this.lunBoImage = lunBoImage;
        }
    }
}
