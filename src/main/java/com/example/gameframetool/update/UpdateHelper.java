/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.gameframetool.update;

public class UpdateHelper {

}
