/*
 * Declares an empty public class with no fields or methods.
 */
package com.example.gameframetool.typeInterface;

public class TypeManage {

}
