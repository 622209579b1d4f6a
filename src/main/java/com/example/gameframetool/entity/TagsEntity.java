/*
 * Declares no fields; an empty Serializable type.
 */
package com.example.gameframetool.entity;

import java.io.Serializable;

public class TagsEntity implements Serializable {
}
