/*
 * Wraps one content string, read directly or through getContent.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class WebEntity implements Serializable {

    public String content;

    public String getContent() {
        return content;
    }
}
