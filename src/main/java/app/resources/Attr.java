/*
 * Holds public static int values under attrRef names, one per field, with no methods. Every value
 * except attrRefA's also appears as an element of Styleable.styleableArrayz0; for example,
 * attrRefa's 0x7f04000e sits at index 4 there, so changing a value here breaks that match. The
 * fields are not final, so they are not compile-time constants: readers load the current value at
 * run time, and the fields can't serve as switch case labels.
 */
package app.resources;

public final class Attr {

    public static int attrRefA = 0x7f040163;

    public static int attrRefB = 0x7f040165;

    public static int attrRefC = 0x7f04016c;

    public static int attrRefD = 0x7f0401f0;

    public static int attrRefE = 0x7f040279;

    public static int attrRefF = 0x7f04027a;

    public static int attrRefG = 0x7f0402fa;

    public static int attrRefH = 0x7f040334;

    public static int attrRefI = 0x7f040336;

    public static int attrRefJ = 0x7f04035d;

    public static int attrRefK = 0x7f040362;

    public static int attrRefL = 0x7f0403a6;

    public static int attrRefM = 0x7f0403d8;

    public static int attrRefN = 0x7f040419;

    public static int attrRefO = 0x7f04044b;

    public static int attrRefP = 0x7f04044c;

    /**
     * The lowercase-named values rise with the letter and all lie below attrRefA's, so the
     * lowercase run followed by the uppercase run is in ascending order.
     */
    public static int attrRefa = 0x7f04000e;

    public static int attrRefb = 0x7f04000f;

    public static int attrRefc = 0x7f040011;

    public static int attrRefd = 0x7f040013;

    public static int attrRefe = 0x7f040014;

    public static int attrReff = 0x7f040015;

    public static int attrRefg = 0x7f040016;

    public static int attrRefh = 0x7f040018;

    public static int attrRefi = 0x7f040024;

    public static int attrRefj = 0x7f040028;

    public static int attrRefk = 0x7f04002b;

    public static int attrRefl = 0x7f04002c;

    public static int attrRefm = 0x7f040037;

    public static int attrRefn = 0x7f040038;

    public static int attrRefo = 0x7f040039;

    public static int attrRefp = 0x7f04004d;

    public static int attrRefq = 0x7f040093;

    public static int attrRefr = 0x7f0400ab;

    public static int attrRefs = 0x7f0400e7;

    public static int attrReft = 0x7f0400e9;

    public static int attrRefu = 0x7f0400ea;

    public static int attrRefv = 0x7f0400eb;

    public static int attrRefw = 0x7f0400ec;

    public static int attrRefx = 0x7f0400f4;

    public static int attrRefy = 0x7f0400fc;

    public static int attrRefz = 0x7f04014e;

}
