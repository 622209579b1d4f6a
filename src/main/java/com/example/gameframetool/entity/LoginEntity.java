/*
 * Wraps one token string, read directly or through getToken.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class LoginEntity implements Serializable {

    public String token;

    public String getToken() {
        return token;
    }
}
