/*
 * Keeps one shared ImageBlur and works only on its tag. Setting and copying the tag both lock on
 * the holder, and each copy is a new object.
 */
package com.example.valtalia.model;

public final class ImageBlurHolder {
    private static ImageBlurHolder instance = new ImageBlurHolder();

    private ImageBlur blurHolder = new ImageBlur(this);

    private static ImageBlurHolder getInstance() {
        return instance;
    }

    private void setTag(String tag) {
        synchronized (this) {
            blurHolder.tag = tag;
        }
    }

    private ImageBlur copyTag() {
        ImageBlur copy = new ImageBlur(this);
        synchronized (this) {
            copy.tag = blurHolder.tag;
        }
        return copy;
    }
}
