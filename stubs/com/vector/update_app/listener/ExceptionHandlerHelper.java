// Stand-in for update-app (com.vector.update_app.listener.ExceptionHandlerHelper): a holds the app-wide ExceptionHandler.
package com.vector.update_app.listener;

public class ExceptionHandlerHelper {
    public static ExceptionHandler a;
}
