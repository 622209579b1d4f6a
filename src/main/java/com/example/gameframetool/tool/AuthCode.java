/*
 * Declares only an enum with two modes, Encode and Decode.
 */
package com.example.gameframetool.tool;

public class AuthCode {
    public enum DiscuzAuthcodeMode{
    	Encode,
    	Decode
    }
}
