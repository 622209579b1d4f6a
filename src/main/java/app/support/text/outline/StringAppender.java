package app.support.text.outline;

import com.example.gameframetool.tool.MyMap;

/**
 * Small builders of request maps and strings, shared by the app and the one-key login code.
 */
public class StringAppender {

    public static MyMap mapOf(String key, int value) {
        return new MyMap().putInt(key, value);
    }

    public static MyMap newMap(String key, int value) {
        return mapOf(key, value);
    }

    public static MyMap paramsOf(String key, int value) {
        return mapOf(key, value);
    }

    public static MyMap append(String key, int value) {
        return mapOf(key, value);
    }

    public static String append(long value, String suffix) {
        return value + suffix;
    }

    public static String concat(long value, String suffix) {
        return append(value, suffix);
    }

    public static String append(StringBuilder sb, int value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder builderOf(String s) {
        return newBuilder(s);
    }

    /**
     * The prefix followed by the exception, the code and the exception's class name, e.g.
     * "open--Exception_e=java.lang.RuntimeException: x (1014 RuntimeException)".
     */
    public static String buildErrorMessage(Exception e, StringBuilder prefix, int code, String simpleName) {
        return prefix.append(e).append(" (").append(code).append(' ').append(simpleName).append(')').toString();
    }

    public static String appendException(Exception e, StringBuilder prefix, int code, String simpleName) {
        return buildErrorMessage(e, prefix, code, simpleName);
    }
}
