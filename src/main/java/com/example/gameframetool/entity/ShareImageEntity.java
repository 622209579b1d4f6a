/*
 * Wraps a single img string, read directly or through getImg.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class ShareImageEntity implements Serializable {
    public String img;

    public String getImg() {
        return img;
    }
}
