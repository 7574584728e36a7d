/*
 * Holds fifteen public static int values, dimenA through dimenO, rising with the letter, and none
 * of them occurs in the Styleable arrays. Because they are non-final, they are read at run time
 * rather than copied into callers.
 */
package app.resources;

public final class Dimen {

    public static int dimenA = 0x7f070009;

    public static int dimenB = 0x7f07000a;

    public static int dimenC = 0x7f070016;

    public static int dimenD = 0x7f070017;

    public static int dimenE = 0x7f070029;

    public static int dimenF = 0x7f07002a;

    public static int dimenG = 0x7f070036;

    public static int dimenH = 0x7f070037;

    public static int dimenI = 0x7f07003b;

    public static int dimenJ = 0x7f07003c;

    public static int dimenK = 0x7f07003d;

    public static int dimenL = 0x7f0701c4;

    public static int dimenM = 0x7f0701c5;

    public static int dimenN = 0x7f0701c7;

    public static int dimenO = 0x7f0701c8;

}
