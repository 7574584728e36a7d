/*
 * Holds public static int values named ida through idz and idA through idP, and none of them
 * appears in the Styleable arrays. Because the fields are non-final, they are fetched at run time
 * and can't be used as switch case labels.
 */
package app.resources;

public final class Id {

    public static int idA = 0x7f090260;

    public static int idB = 0x7f090261;

    public static int idC = 0x7f090262;

    public static int idD = 0x7f090263;

    public static int idE = 0x7f090264;

    public static int idF = 0x7f090271;

    public static int idG = 0x7f090280;

    public static int idH = 0x7f090285;

    public static int idI = 0x7f090297;

    public static int idJ = 0x7f090298;

    public static int idK = 0x7f0902b3;

    public static int idL = 0x7f0902b4;

    public static int idM = 0x7f0902c4;

    public static int idN = 0x7f0902c5;

    public static int idO = 0x7f0902c7;

    public static int idP = 0x7f0902cc;

    /**
     * The lowercase run rises from 0x7f09004c to idz's 0x7f09025f, and the uppercase run continues
     * right after it at 0x7f090260. Sorted by value, ida comes first and idP, at 0x7f0902cc, comes
     * last.
     */
    public static int ida = 0x7f09004c;

    public static int idb = 0x7f09004d;

    public static int idc = 0x7f09004e;

    public static int idd = 0x7f090051;

    public static int ide = 0x7f090052;

    public static int idf = 0x7f090055;

    public static int idg = 0x7f090062;

    public static int idh = 0x7f090065;

    public static int idi = 0x7f090066;

    public static int idj = 0x7f09007e;

    public static int idk = 0x7f0900a8;

    public static int idl = 0x7f0900cc;

    public static int idm = 0x7f0900cd;

    public static int idn = 0x7f0900dc;

    public static int ido = 0x7f0900dd;

    public static int idp = 0x7f0900e5;

    public static int idq = 0x7f090106;

    public static int idr = 0x7f090158;

    public static int ids = 0x7f0901cb;

    public static int idt = 0x7f090212;

    public static int idu = 0x7f090257;

    public static int idv = 0x7f090258;

    public static int idw = 0x7f090259;

    public static int idx = 0x7f09025d;

    public static int idy = 0x7f09025e;

    public static int idz = 0x7f09025f;

}
