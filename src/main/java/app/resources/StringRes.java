/*
 * Holds five non-final public static int values, stringA through stringE, rising with the letter.
 */
package app.resources;

public final class StringRes {

    public static int stringA = 0x7f130007;

    public static int stringB = 0x7f1300b6;

    public static int stringC = 0x7f1301bc;

    public static int stringD = 0x7f1301c8;

    public static int stringE = 0x7f1301c9;

}
