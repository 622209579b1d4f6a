/*
 * Declares an empty class with no fields or methods.
 */
package com.example.gameframetool.tool;

public class BitmapTool {
}
