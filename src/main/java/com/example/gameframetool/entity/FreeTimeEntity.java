/*
 * Wraps the single count freetimes, read directly or through getFreetimes.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

/**
 * Free downloads left today.
 */
public class FreeTimeEntity implements Serializable {

    public int freetimes;

    public int getFreetimes() {
        return freetimes;
    }
}
