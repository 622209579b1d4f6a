/*
 * Declares a public class in the tool package that has no members.
 */
package com.example.gameframetool.tool;

public class ListTool {
}
