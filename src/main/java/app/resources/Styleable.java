/*
 * Holds int arrays named styleableArray… and int fields named styleIndex…. Nothing in the code
 * ties a given index field to a given array, so a value only has meaning against the array a
 * caller reads with it. Within every array the entries ascend numerically, which places any
 * 0x0101… entries ahead of the 0x7f04… ones. All members are public, static and non-final, so a
 * write to a field or to an array element is seen by every reader in the process.
 */
package app.resources;

public final class Styleable {

    /**
     * Twenty-nine entries, so valid indices run from 0 to 28, and styleIndexV3's 29 is one past
     * its end. Five of its values, 0x7f040055, 0x7f04005c, 0x7f0401cf, 0x7f0403cb and 0x7f040449,
     * recur in styleableArrayY.
     */
    public static int[] styleableArrayA = { 0x7f040055, 0x7f04005c, 0x7f04005d, 0x7f040107, 0x7f040108, 0x7f040109, 0x7f04010a, 0x7f04010b, 0x7f04010c, 0x7f040133, 0x7f040151, 0x7f040152, 0x7f04016d, 0x7f0401cf, 0x7f0401d6, 0x7f0401de, 0x7f0401df, 0x7f0401e2, 0x7f0401f6, 0x7f04020a, 0x7f040282, 0x7f0402dc, 0x7f04031a, 0x7f04032c, 0x7f04032d, 0x7f0403c7, 0x7f0403cb, 0x7f04043d, 0x7f040449 };

    /**
     * Index values in this class range from 0 to 126, and none is negative. Each one is valid only
     * for arrays longer than it, and reading an array past its end throws
     * ArrayIndexOutOfBoundsException. Many fields share a value: styleIndexA, styleIndexI and
     * styleIndexT all hold 2.
     */
    public static int styleIndexA = 2;

    /**
     * The …0 fields start at 0 and 1, then jump to 86 at styleIndexC0 and to 116 at styleIndexD0.
     * Values that large fit only styleableArrayz0, the one array with more than 30 entries.
     */
    public static int styleIndexA0 = 0;

    public static int styleIndexA1 = 0;

    public static int styleIndexA2 = 9;

    /**
     * From here the …3 fields form one run: styleIndexA3 = 8, rising by one per letter to
     * styleIndexV3 = 29, after which styleIndexX3 restarts at 0.
     */
    public static int styleIndexA3 = 8;

    public static int styleIndexB = 3;

    public static int styleIndexB0 = 1;

    public static int styleIndexB1 = 1;

    public static int styleIndexB2 = 10;

    public static int styleIndexB3 = 9;

    public static int styleIndexC = 4;

    /**
     * Traced against styleableArrayz0, position 86 is its eighty-seventh entry, 0x7f0402f9.
     */
    public static int styleIndexC0 = 86;

    public static int styleIndexC1 = 2;

    public static int styleIndexC2 = 11;

    public static int styleIndexC3 = 10;

    public static int styleIndexD = 5;

    /**
     * styleableArrayz0[116] is 0x7f040474, and the …0 fields that follow, through styleIndexN0,
     * climb by one per letter from here.
     */
    public static int styleIndexD0 = 116;

    public static int styleIndexD1 = 3;

    public static int styleIndexD2 = 12;

    public static int styleIndexD3 = 11;

    public static int styleIndexE0 = 117;

    public static int styleIndexE1 = 4;

    public static int styleIndexE2 = 13;

    public static int styleIndexE3 = 12;

    public static int styleIndexF0 = 118;

    public static int styleIndexF1 = 5;

    public static int styleIndexF2 = 14;

    public static int styleIndexF3 = 13;

    public static int styleIndexG = 0;

    public static int styleIndexG0 = 119;

    public static int styleIndexG2 = 15;

    public static int styleIndexG3 = 14;

    public static int styleIndexH = 1;

    public static int styleIndexH0 = 120;

    public static int styleIndexH1 = 0;

    public static int styleIndexH2 = 16;

    public static int styleIndexH3 = 15;

    public static int styleIndexI = 2;

    public static int styleIndexI0 = 121;

    public static int styleIndexI1 = 1;

    public static int styleIndexI3 = 16;

    public static int styleIndexJ = 3;

    public static int styleIndexJ0 = 122;

    public static int styleIndexJ1 = 2;

    public static int styleIndexJ2 = 0;

    public static int styleIndexJ3 = 17;

    public static int styleIndexK = 4;

    public static int styleIndexK0 = 123;

    public static int styleIndexK1 = 3;

    public static int styleIndexK2 = 1;

    public static int styleIndexK3 = 18;

    public static int styleIndexL = 5;

    public static int styleIndexL0 = 124;

    public static int styleIndexL1 = 4;

    public static int styleIndexL2 = 2;

    public static int styleIndexL3 = 19;

    public static int styleIndexM = 6;

    public static int styleIndexM0 = 125;

    public static int styleIndexM1 = 5;

    public static int styleIndexM2 = 3;

    public static int styleIndexM3 = 20;

    public static int styleIndexN = 7;

    /**
     * 126 is the largest index in the class and equals the last position of styleableArrayz0,
     * which holds 0x7f04048c there; a higher value would overrun every array shown.
     */
    public static int styleIndexN0 = 126;

    public static int styleIndexN1 = 6;

    public static int styleIndexN2 = 4;

    public static int styleIndexN3 = 21;

    public static int styleIndexO1 = 7;

    public static int styleIndexO3 = 22;

    /**
     * Several later …0 fields also restart at 0, such as styleIndexS0, styleIndexX0 and
     * styleIndexb0, so fields with the same suffix don't share one continuous range.
     */
    public static int styleIndexP0 = 0;

    public static int styleIndexP1 = 8;

    public static int styleIndexP3 = 23;

    public static int styleIndexQ1 = 9;

    public static int styleIndexQ3 = 24;

    public static int styleIndexR1 = 10;

    public static int styleIndexR2 = 0;

    public static int styleIndexR3 = 25;

    public static int styleIndexS = 1;

    public static int styleIndexS0 = 0;

    public static int styleIndexS1 = 11;

    public static int styleIndexS2 = 1;

    public static int styleIndexS3 = 26;

    public static int styleIndexT = 2;

    public static int styleIndexT0 = 1;

    public static int styleIndexT1 = 12;

    public static int styleIndexT2 = 2;

    public static int styleIndexT3 = 27;

    public static int styleIndexU = 3;

    public static int styleIndexU0 = 2;

    public static int styleIndexU1 = 13;

    public static int styleIndexU2 = 3;

    public static int styleIndexU3 = 28;

    public static int styleIndexV0 = 3;

    public static int styleIndexV1 = 14;

    public static int styleIndexV2 = 4;

    /**
     * 29 is in range only for styleableArrays3, which has 30 entries, and for styleableArrayz0.
     */
    public static int styleIndexV3 = 29;

    public static int styleIndexW = 0;

    public static int styleIndexW1 = 15;

    public static int styleIndexW2 = 5;

    public static int styleIndexX = 1;

    public static int styleIndexX0 = 0;

    public static int styleIndexX1 = 16;

    public static int styleIndexX2 = 6;

    public static int styleIndexX3 = 0;

    public static int styleIndexY = 2;

    public static int styleIndexY0 = 1;

    public static int styleIndexY1 = 17;

    public static int styleIndexY2 = 7;

    public static int styleIndexY3 = 4;

    public static int styleIndexZ = 3;

    public static int styleIndexZ0 = 2;

    public static int styleIndexZ1 = 18;

    public static int styleIndexZ2 = 8;

    public static int styleIndexa1 = 3;

    public static int styleIndexa2 = 19;

    public static int styleIndexa3 = 9;

    public static int styleIndexa4 = 0;

    public static int styleIndexb = 0;

    public static int styleIndexb0 = 0;

    public static int styleIndexb1 = 4;

    public static int styleIndexb2 = 20;

    public static int styleIndexb3 = 10;

    public static int styleIndexb4 = 1;

    public static int styleIndexc = 1;

    public static int styleIndexc0 = 1;

    public static int styleIndexc1 = 5;

    public static int styleIndexc2 = 21;

    public static int styleIndexc3 = 11;

    public static int styleIndexc4 = 2;

    public static int styleIndexd = 2;

    public static int styleIndexd0 = 2;

    public static int styleIndexd1 = 6;

    public static int styleIndexd2 = 22;

    public static int styleIndexd3 = 12;

    public static int styleIndexe = 3;

    public static int styleIndexe0 = 3;

    public static int styleIndexe1 = 7;

    public static int styleIndexe3 = 13;

    public static int styleIndexe4 = 0;

    /**
     * Starting from styleIndexf = 7, the single-letter lowercase fields climb with gaps to
     * styleIndexs = 28, which is the last position of styleableArrayA.
     */
    public static int styleIndexf = 7;

    public static int styleIndexf0 = 4;

    public static int styleIndexf2 = 1;

    public static int styleIndexf4 = 1;

    public static int styleIndexg = 9;

    public static int styleIndexg0 = 5;

    public static int styleIndexg2 = 5;

    public static int styleIndexg3 = 0;

    public static int styleIndexg4 = 2;

    public static int styleIndexh = 10;

    public static int styleIndexh0 = 6;

    public static int styleIndexh2 = 7;

    public static int styleIndexh3 = 1;

    public static int styleIndexi = 12;

    public static int styleIndexi2 = 8;

    public static int styleIndexi3 = 2;

    public static int styleIndexj = 13;

    public static int styleIndexj0 = 1;

    public static int styleIndexj3 = 3;

    public static int styleIndexk = 14;

    public static int styleIndexk0 = 2;

    public static int styleIndexk2 = 0;

    public static int styleIndexk3 = 4;

    public static int styleIndexl = 15;

    public static int styleIndexl0 = 3;

    public static int styleIndexl2 = 2;

    public static int styleIndexl3 = 5;

    public static int styleIndexm = 17;

    public static int styleIndexm0 = 4;

    public static int styleIndexm1 = 0;

    public static int styleIndexm3 = 10;

    public static int styleIndexn = 20;

    public static int styleIndexn0 = 5;

    public static int styleIndexn1 = 1;

    public static int styleIndexn3 = 11;

    public static int styleIndexo = 22;

    public static int styleIndexo0 = 6;

    public static int styleIndexo1 = 2;

    public static int styleIndexo2 = 0;

    public static int styleIndexo3 = 12;

    public static int styleIndexp = 25;

    public static int styleIndexp0 = 7;

    public static int styleIndexp1 = 3;

    public static int styleIndexp2 = 1;

    public static int styleIndexp3 = 13;

    public static int styleIndexq = 26;

    public static int styleIndexq0 = 8;

    public static int styleIndexq1 = 4;

    public static int styleIndexq3 = 14;

    public static int styleIndexr = 27;

    public static int styleIndexr0 = 9;

    public static int styleIndexr1 = 5;

    public static int styleIndexr2 = 0;

    public static int styleIndexr3 = 15;

    public static int styleIndexs = 28;

    public static int styleIndexs0 = 10;

    public static int styleIndexs1 = 6;

    public static int styleIndexs2 = 1;

    public static int styleIndext0 = 11;

    public static int styleIndext1 = 7;

    public static int styleIndext2 = 2;

    public static int styleIndext3 = 0;

    public static int styleIndexu = 0;

    public static int styleIndexu0 = 12;

    public static int styleIndexu1 = 8;

    public static int styleIndexu2 = 3;

    public static int styleIndexu3 = 2;

    public static int styleIndexv0 = 13;

    public static int styleIndexv2 = 4;

    public static int styleIndexv3 = 3;

    public static int styleIndexw = 0;

    public static int styleIndexw0 = 14;

    public static int styleIndexw2 = 5;

    public static int styleIndexw3 = 4;

    /**
     * styleIndexo0 = 6 through styleIndexw0 = 14 rise by one per letter, then styleIndexx0 skips
     * to 17, so no …0 field holds 15 or 16.
     */
    public static int styleIndexx0 = 17;

    public static int styleIndexx1 = 0;

    public static int styleIndexx2 = 6;

    public static int styleIndexx3 = 5;

    public static int styleIndexy0 = 18;

    public static int styleIndexy1 = 1;

    public static int styleIndexy2 = 7;

    public static int styleIndexy3 = 6;

    public static int styleIndexz = 0;

    public static int styleIndexz2 = 8;

    public static int styleIndexz3 = 7;

    /**
     * styleableArrayT and styleableArrayV hold one entry each, so only index 0 is in range for
     * them, as it is for styleableArrayO0, styleableArraym2 and styleableArrayP2.
     */
    public static int[] styleableArrayT = { 0x010100b3 };

    public static int[] styleableArrayV = { 0x0101013f };

    /**
     * Has length zero: every index, even 0, throws ArrayIndexOutOfBoundsException, and a loop over
     * it runs no times.
     */
    public static int[] styleableArrayX = {  };

    public static int[] styleableArrayY = { 0x7f040055, 0x7f04005c, 0x7f0400df, 0x7f0401cf, 0x7f0403cb, 0x7f040449 };

    public static int[] styleableArrayE = { 0x7f040187, 0x7f0401fc };

    /**
     * Eight entries with indices 0 to 7, and the ascending order puts the single 0x0101… value
     * first.
     */
    public static int[] styleableArrayF = { 0x010100f2, 0x7f040090, 0x7f040091, 0x7f040277, 0x7f040278, 0x7f0402d7, 0x7f04038c, 0x7f040392 };

    public static int[] styleableArrayO = { 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d };

    public static int[] styleableArrayP = { 0x010100d0, 0x01010199 };

    public static int[] styleableArrayQ = { 0x01010199, 0x01010449, 0x0101044a, 0x0101044b };

    public static int[] styleableArrayR = { 0x01010119, 0x7f0403b1, 0x7f04043b, 0x7f04043c };

    public static int[] styleableArrayVV = { 0x01010142, 0x7f040436, 0x7f040437, 0x7f040438 };

    public static int[] styleableArraya0 = { 0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393 };

    /**
     * Twenty-one entries, with indices 0 to 20. All four of styleableArrayf3's 0x7f04… entries
     * (0x7f0401b9, 0x7f0401c2, 0x7f0403fc and 0x7f04041e) occur here too.
     */
    public static int[] styleableArrayi0 = { 0x01010034, 0x7f04004e, 0x7f04004f, 0x7f040050, 0x7f040051, 0x7f040052, 0x7f04015a, 0x7f04015b, 0x7f04015c, 0x7f04015d, 0x7f04015f, 0x7f040160, 0x7f040161, 0x7f040162, 0x7f0401a3, 0x7f0401b9, 0x7f0401c2, 0x7f040223, 0x7f040270, 0x7f0403fc, 0x7f04041e };

    /**
     * 127 entries with indices 0 to 126, making it the longest array here and the only one the
     * large …0 indices fit. It contains every Attr value except attrRefA's. For instance,
     * attrRefa's 0x7f04000e sits at index 4, after the two 0x0101… entries and 0x7f04000c and
     * 0x7f04000d.
     */
    public static int[] styleableArrayz0 = { 0x01010057, 0x010100ae, 0x7f04000c, 0x7f04000d, 0x7f04000e, 0x7f04000f, 0x7f040010, 0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018, 0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f04001f, 0x7f040020, 0x7f040021, 0x7f040022, 0x7f040023, 0x7f040024, 0x7f040025, 0x7f040026, 0x7f040027, 0x7f040028, 0x7f040029, 0x7f04002a, 0x7f04002b, 0x7f04002c, 0x7f040031, 0x7f040036, 0x7f040037, 0x7f040038, 0x7f040039, 0x7f04004d, 0x7f040077, 0x7f040089, 0x7f04008a, 0x7f04008b, 0x7f04008c, 0x7f04008d, 0x7f040093, 0x7f040094, 0x7f0400ab, 0x7f0400b4, 0x7f0400e7, 0x7f0400e8, 0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400f4, 0x7f0400f5, 0x7f0400fc, 0x7f040116, 0x7f040148, 0x7f04014d, 0x7f04014e, 0x7f040153, 0x7f040155, 0x7f040165, 0x7f040166, 0x7f040169, 0x7f04016a, 0x7f04016c, 0x7f0401de, 0x7f0401f0, 0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040279, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f040319, 0x7f04031b, 0x7f040334, 0x7f040336, 0x7f040337, 0x7f040338, 0x7f04035d, 0x7f040362, 0x7f040364, 0x7f040365, 0x7f0403a5, 0x7f0403a6, 0x7f0403d8, 0x7f040407, 0x7f040409, 0x7f04040a, 0x7f04040b, 0x7f04040d, 0x7f04040e, 0x7f04040f, 0x7f040410, 0x7f040418, 0x7f040419, 0x7f04044b, 0x7f04044c, 0x7f04044d, 0x7f04044e, 0x7f040474, 0x7f040483, 0x7f040484, 0x7f040485, 0x7f040486, 0x7f040487, 0x7f040488, 0x7f040489, 0x7f04048a, 0x7f04048b, 0x7f04048c };

    public static int[] styleableArrayO0 = { 0x7f04003d };

    public static int[] styleableArrayQ0 = { 0x010101a5, 0x0101031f, 0x01010647, 0x7f04003e, 0x7f04021f };

    public static int[] styleableArrayR0 = { 0x01010107, 0x7f04008e, 0x7f040095, 0x7f040096 };

    /**
     * Eight entries, all of them 0x7f04… values, so 0x7f040049 is at index 0.
     */
    public static int[] styleableArrayW0 = { 0x7f040049, 0x7f04004a, 0x7f040063, 0x7f0400e6, 0x7f04015e, 0x7f0401c8, 0x7f0403a4, 0x7f04042a };

    /**
     * Seven consecutive values from 0x7f0401ba to 0x7f0401c0, so entry i equals 0x7f0401ba + i for
     * i from 0 to 6.
     */
    public static int[] styleableArrayf1 = { 0x7f0401ba, 0x7f0401bb, 0x7f0401bc, 0x7f0401bd, 0x7f0401be, 0x7f0401bf, 0x7f0401c0 };

    public static int[] styleableArrayg1 = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0401b8, 0x7f0401c1, 0x7f0401c2, 0x7f0401c3, 0x7f040467 };

    public static int[] styleableArrayh1 = { 0x01010003, 0x010100d0, 0x010100d1 };

    public static int[] styleableArrayi1 = { 0x01010003, 0x010100d1 };

    /**
     * Twelve entries, all 0x0101…, with indices 0 to 11.
     */
    public static int[] styleableArrayj1 = { 0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201, 0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513 };

    public static int[] styleableArrayk1 = { 0x010101a5, 0x01010514 };

    public static int[] styleableArrayl1 = { 0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f040152, 0x7f040154, 0x7f0402a9, 0x7f040387 };

    public static int[] styleableArrayv1 = { 0x010100b3, 0x010100f4, 0x010100f5, 0x01010181 };

    public static int[] styleableArrayw1 = { 0x010102ac, 0x010102ad };

    public static int[] styleableArrayz1 = { 0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0 };

    /**
     * Twenty-three entries: thirteen 0x0101… values at indices 0 to 12, then ten 0x7f04… values at
     * indices 13 to 22.
     */
    public static int[] styleableArrayG1 = { 0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f040019, 0x7f04002d, 0x7f04002f, 0x7f04003f, 0x7f040106, 0x7f0401e9, 0x7f0401ea, 0x7f0402e5, 0x7f040385, 0x7f040450 };

    public static int[] styleableArraye2 = { 0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f040329, 0x7f0403c5 };

    public static int[] styleableArrayj2 = { 0x01010176, 0x010102c9, 0x7f0402ef };

    public static int[] styleableArraym2 = { 0x7f0403ba };

    public static int[] styleableArrayn2 = { 0x7f0402f1, 0x7f0402f7 };

    /**
     * Seventeen entries: four 0x0101… values, then thirteen 0x7f04… values starting at index 4.
     */
    public static int[] styleableArrayq2 = { 0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f0400d8, 0x7f0400fd, 0x7f04013f, 0x7f0401ca, 0x7f0401eb, 0x7f040225, 0x7f040331, 0x7f040332, 0x7f04035b, 0x7f04035c, 0x7f0403c6, 0x7f0403cf, 0x7f04047a };

    public static int[] styleableArrayI2 = { 0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f04031a };

    /**
     * Holds the same six values in the same order as styleableArrayO. Each initializer creates its
     * own array, so writing an element of one leaves the other unchanged.
     */
    public static int[] styleableArrayO2 = { 0x0101011c, 0x01010194, 0x01010195, 0x01010196, 0x0101030c, 0x0101030d };

    public static int[] styleableArrayP2 = { 0x01010199 };

    /**
     * Fourteen entries: three 0x0101… values followed by eleven 0x7f04… values starting at index
     * 3.
     */
    public static int[] styleableArrayQ2 = { 0x01010124, 0x01010125, 0x01010142, 0x7f04038b, 0x7f0403ab, 0x7f0403d4, 0x7f0403d5, 0x7f0403d9, 0x7f040430, 0x7f040431, 0x7f040432, 0x7f040455, 0x7f04045c, 0x7f04045d };

    public static int[] styleableArrayf3 = { 0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f0401b9, 0x7f0401c2, 0x7f0403fc, 0x7f04041e };

    /**
     * Thirty entries with indices 0 to 29, which makes it the only array besides styleableArrayz0
     * that styleIndexV3's 29 fits.
     */
    public static int[] styleableArrays3 = { 0x010100af, 0x01010140, 0x7f04008f, 0x7f0400e0, 0x7f0400e1, 0x7f040107, 0x7f040108, 0x7f040109, 0x7f04010a, 0x7f04010b, 0x7f04010c, 0x7f040282, 0x7f040283, 0x7f0402a2, 0x7f0402aa, 0x7f0402d9, 0x7f0402da, 0x7f04031a, 0x7f0403c7, 0x7f0403c9, 0x7f0403ca, 0x7f04043d, 0x7f040441, 0x7f040442, 0x7f040443, 0x7f040444, 0x7f040445, 0x7f040446, 0x7f040447, 0x7f040448 };

    public static int[] styleableArrayW3 = { 0x01010000, 0x010100da, 0x7f0402f3, 0x7f0402f6, 0x7f040428 };

    public static int[] styleableArrayZ3 = { 0x010100d4, 0x7f04005e, 0x7f04005f };

    /**
     * Three entries; its first value, 0x010100d0, also appears in styleableArrayP,
     * styleableArrayh1, styleableArrayz1 and styleableArrayG1.
     */
    public static int[] styleableArrayd4 = { 0x010100d0, 0x010100f2, 0x010100f3 };

}
