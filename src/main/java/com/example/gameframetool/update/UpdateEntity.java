/*
 * Holds one update answer as public fields read through plain getters. Being Serializable, it can
 * be written out or passed whole as a Serializable value.
 */
package com.example.gameframetool.update;

import java.io.Serializable;

/**
 * in_version is the build number; is_force 1 makes the update compulsory.
 */
public class UpdateEntity implements Serializable {

    public String version;
    public String content;
    public String url;
    public long in_version;
    public int is_force;

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public long getIn_version() {
        return in_version;
    }

    public int getIs_force() {
        return is_force;
    }
}
