/*
 * String-to-string HashMap whose putInt and add store an int as its decimal text and return the
 * map, so calls can be chained.
 */
package com.example.gameframetool.tool;

import java.io.Serializable;
import java.util.HashMap;

public class MyMap extends HashMap<String, String> implements Serializable {

    public MyMap putInt(String key, int i){
        put(key,String.valueOf(i));
        return this;
    }

    public MyMap add(String key, int i){
        return putInt(key, i);
    }

}
