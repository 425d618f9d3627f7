/*
 * Seeds a builder with a start text; appendAll adds two pieces to that same builder and returns
 * its whole text.
 */
package app.util;

public final class StringUtil {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAll(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
