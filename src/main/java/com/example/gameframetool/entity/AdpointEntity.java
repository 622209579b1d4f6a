/*
 * Wraps one int, point, read directly or through getPoint.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class AdpointEntity implements Serializable {

    public int point;

    public int getPoint() {
        return point;
    }
}
