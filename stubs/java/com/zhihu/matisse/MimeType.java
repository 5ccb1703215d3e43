// Replacement for Matisse (MimeType), written for this project.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** The kinds of media a pick may return. */
public enum MimeType {
    /**
     * Only image kinds are listed here; Matisse's MimeType also lists video kinds.
     */
    JPEG("image/jpeg"),
    PNG("image/png"),
    GIF("image/gif"),
    BMP("image/bmp"),
    WEBP("image/webp");

    private final String mimeType;

    MimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public String toString() {
        return mimeType;
    }

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }
}
