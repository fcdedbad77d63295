/*
 * Holds the file path of one picked image in the image list.
 */
package com;

/**
 * A picked image; path is its current file, replaced when the image is edited.
 */
public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
