package app.velnoro.ui;

/**
 * Attribute resource id arrays.
 */
public abstract class StyleableIds {
    /**
     * Every array here is read by position, so adding or removing a value shifts every later
     * index. The values in each array are in ascending numeric order, and that order should be
     * kept when editing.
     */
    public static final int[] attrSetA = {
            2130903093,			// index: 0
            2130903094,			// index: 1
            2130903095,			// index: 2
            2130903200,			// index: 3
            2130903201,			// index: 4
            2130903202,			// index: 5
            2130903203,			// index: 6
            2130903204,			// index: 7
            2130903205,			// index: 8
            2130903219,			// index: 9
            2130903224,			// index: 10
            2130903225,			// index: 11
            2130903237,			// index: 12
            2130903281,			// index: 13
            2130903286,			// index: 14
            2130903291,			// index: 15
            2130903292,			// index: 16
            2130903294,			// index: 17
            2130903306,			// index: 18
            2130903316,			// index: 19
            2130903409,			// index: 20
            2130903421,			// index: 21
            2130903440,			// index: 22
            2130903444,			// index: 23
            2130903445,			// index: 24
            2130903496,			// index: 25
            2130903499,			// index: 26
            2130903568,			// index: 27
            2130903578,			// index: 28
    };
    /**
     * This has a single entry, so only index 0 is valid. The same value is index 0 of
     * attrSetUpperJ and attrSetUpperY.
     */
    public static final int[] attrSetB = {
            16842931,			// index: 0
    };
    /**
     * This has a single entry. The same value is index 0 of attrSetY, index 3 of attrSetUpperF and
     * index 11 of attrSetUpperH.
     */
    public static final int[] attrSetC = {
            16843071,			// index: 0
    };
    /**
     * This array has length 0, so any indexed read on it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrSetD = {
    };
    /**
     * Values shared with attrSetA sit at different indices here. For example, 2130903281 is index
     * 3 here but index 13 in attrSetA.
     */
    public static final int[] attrSetE = {
            2130903093,			// index: 0
            2130903094,			// index: 1
            2130903175,			// index: 2
            2130903281,			// index: 3
            2130903499,			// index: 4
            2130903578,			// index: 5
    };
    /**
     * Only indices 0 and 1 are valid.
     */
    public static final int[] attrSetF = {
            2130903243,			// index: 0
            2130903307,			// index: 1
    };
    /**
     * Three consecutive values at indices 0 to 2.
     */
    public static final int[] attrSetG = {
            2130903074,			// index: 0
            2130903075,			// index: 1
            2130903076,			// index: 2
    };
    /**
     * Eight entries. Index 0 is the only value below the 2130903xxx range used by the rest.
     */
    public static final int[] attrSetH = {
            16842994,			// index: 0
            2130903128,			// index: 1
            2130903129,			// index: 2
            2130903400,			// index: 3
            2130903401,			// index: 4
            2130903418,			// index: 5
            2130903472,			// index: 6
            2130903473,			// index: 7
    };
    /**
     * This holds the same six values in the same order as attrSetU0, so a given index yields the
     * same value in both.
     */
    public static final int[] attrSetI = {
            16843036,			// index: 0
            16843156,			// index: 1
            16843157,			// index: 2
            16843158,			// index: 3
            16843532,			// index: 4
            16843533,			// index: 5
    };
    /**
     * The value at index 1 is also index 0 of attrSetK and the only entry of attrSetV0.
     */
    public static final int[] attrSetJ = {
            16842960,			// index: 0
            16843161,			// index: 1
    };
    /**
     * Valid indices run from 0 to 3. Indices 1 to 3 hold consecutive values.
     */
    public static final int[] attrSetK = {
            16843161,			// index: 0
            16843849,			// index: 1
            16843850,			// index: 2
            16843851,			// index: 3
    };
    /**
     * Index 0 matches index 0 of attrSetI0 and attrSetUpperE0. Index 3 matches index 3 of
     * attrSetI0.
     */
    public static final int[] attrSetL = {
            16842964,			// index: 0
            16843919,			// index: 1
            16844096,			// index: 2
            2130903237,			// index: 3
            2130903244,			// index: 4
            2130903395,			// index: 5
    };
    /**
     * Four consecutive values at indices 0 to 3.
     */
    public static final int[] attrSetM = {
            2130903486,			// index: 0
            2130903487,			// index: 1
            2130903488,			// index: 2
            2130903489,			// index: 3
    };
    /**
     * Two consecutive values.
     */
    public static final int[] attrSetN = {
            2130903393,			// index: 0
            2130903394,			// index: 1
    };
    public static final int[] attrSetO = {
            16843033,			// index: 0
            2130903483,			// index: 1
            2130903566,			// index: 2
            2130903567,			// index: 3
    };
    /**
     * Indices 1 to 3 hold consecutive values.
     */
    public static final int[] attrSetP = {
            16843074,			// index: 0
            2130903563,			// index: 1
            2130903564,			// index: 2
            2130903565,			// index: 3
    };
    /**
     * Seven entries. Index 0 is also index 0 of attrSetR, attrSetZ and attrSetUpperB0.
     */
    public static final int[] attrSetQ = {
            16842804,			// index: 0
            16843117,			// index: 1
            16843118,			// index: 2
            16843119,			// index: 3
            16843120,			// index: 4
            16843666,			// index: 5
            16843667,			// index: 6
    };
    /**
     * Valid indices run from 0 to 10. Indices 1 to 5 hold consecutive values.
     */
    public static final int[] attrSetR = {
            16842804,			// index: 0
            2130903088,			// index: 1
            2130903089,			// index: 2
            2130903090,			// index: 3
            2130903091,			// index: 4
            2130903092,			// index: 5
            2130903263,			// index: 6
            2130903266,			// index: 7
            2130903325,			// index: 8
            2130903396,			// index: 9
            2130903531,			// index: 10
    };
    /**
     * This is the largest array, with 121 entries and indices 0 to 120. Gaps between values, such
     * as between indices 14 and 15, leave no gap in the indices.
     */
    public static final int[] attrSetS = {
            16842839,			// index: 0
            16842926,			// index: 1
            2130903040,			// index: 2
            2130903041,			// index: 3
            2130903042,			// index: 4
            2130903043,			// index: 5
            2130903044,			// index: 6
            2130903045,			// index: 7
            2130903046,			// index: 8
            2130903047,			// index: 9
            2130903048,			// index: 10
            2130903049,			// index: 11
            2130903050,			// index: 12
            2130903051,			// index: 13
            2130903052,			// index: 14
            2130903054,			// index: 15
            2130903055,			// index: 16
            2130903056,			// index: 17
            2130903057,			// index: 18
            2130903058,			// index: 19
            2130903059,			// index: 20
            2130903060,			// index: 21
            2130903061,			// index: 22
            2130903062,			// index: 23
            2130903063,			// index: 24
            2130903064,			// index: 25
            2130903065,			// index: 26
            2130903066,			// index: 27
            2130903067,			// index: 28
            2130903068,			// index: 29
            2130903069,			// index: 30
            2130903070,			// index: 31
            2130903073,			// index: 32
            2130903077,			// index: 33
            2130903078,			// index: 34
            2130903079,			// index: 35
            2130903080,			// index: 36
            2130903087,			// index: 37
            2130903108,			// index: 38
            2130903122,			// index: 39
            2130903123,			// index: 40
            2130903124,			// index: 41
            2130903125,			// index: 42
            2130903126,			// index: 43
            2130903131,			// index: 44
            2130903132,			// index: 45
            2130903143,			// index: 46
            2130903148,			// index: 47
            2130903181,			// index: 48
            2130903182,			// index: 49
            2130903183,			// index: 50
            2130903184,			// index: 51
            2130903185,			// index: 52
            2130903186,			// index: 53
            2130903187,			// index: 54
            2130903188,			// index: 55
            2130903189,			// index: 56
            2130903192,			// index: 57
            2130903212,			// index: 58
            2130903221,			// index: 59
            2130903222,			// index: 60
            2130903223,			// index: 61
            2130903226,			// index: 62
            2130903228,			// index: 63
            2130903232,			// index: 64
            2130903233,			// index: 65
            2130903234,			// index: 66
            2130903235,			// index: 67
            2130903236,			// index: 68
            2130903291,			// index: 69
            2130903305,			// index: 70
            2130903398,			// index: 71
            2130903399,			// index: 72
            2130903402,			// index: 73
            2130903403,			// index: 74
            2130903404,			// index: 75
            2130903405,			// index: 76
            2130903406,			// index: 77
            2130903407,			// index: 78
            2130903408,			// index: 79
            2130903431,			// index: 80
            2130903432,			// index: 81
            2130903433,			// index: 82
            2130903439,			// index: 83
            2130903441,			// index: 84
            2130903449,			// index: 85
            2130903450,			// index: 86
            2130903451,			// index: 87
            2130903452,			// index: 88
            2130903463,			// index: 89
            2130903464,			// index: 90
            2130903465,			// index: 91
            2130903466,			// index: 92
            2130903480,			// index: 93
            2130903481,			// index: 94
            2130903503,			// index: 95
            2130903542,			// index: 96
            2130903543,			// index: 97
            2130903544,			// index: 98
            2130903545,			// index: 99
            2130903547,			// index: 100
            2130903548,			// index: 101
            2130903549,			// index: 102
            2130903550,			// index: 103
            2130903553,			// index: 104
            2130903554,			// index: 105
            2130903580,			// index: 106
            2130903581,			// index: 107
            2130903582,			// index: 108
            2130903583,			// index: 109
            2130903591,			// index: 110
            2130903593,			// index: 111
            2130903594,			// index: 112
            2130903595,			// index: 113
            2130903596,			// index: 114
            2130903597,			// index: 115
            2130903598,			// index: 116
            2130903599,			// index: 117
            2130903600,			// index: 118
            2130903601,			// index: 119
            2130903602,			// index: 120
    };
    /**
     * Six entries. Indices 1 to 4 hold consecutive values.
     */
    public static final int[] attrSetT = {
            2130903096,			// index: 0
            2130903252,			// index: 1
            2130903253,			// index: 2
            2130903254,			// index: 3
            2130903255,			// index: 4
            2130903287,			// index: 5
    };
    /**
     * Ten entries, with indices 0 to 9.
     */
    public static final int[] attrSetU = {
            2130903237,			// index: 0
            2130903310,			// index: 1
            2130903312,			// index: 2
            2130903314,			// index: 3
            2130903315,			// index: 4
            2130903319,			// index: 5
            2130903320,			// index: 6
            2130903321,			// index: 7
            2130903324,			// index: 8
            2130903417,			// index: 9
    };
    /**
     * Values skip one number between index 1 and index 2, while the indices stay contiguous.
     */
    public static final int[] attrSetV = {
            2130903102,			// index: 0
            2130903103,			// index: 1
            2130903105,			// index: 2
            2130903106,			// index: 3
    };
    public static final int[] attrSetW = {
            2130903082,			// index: 0
    };
    public static final int[] attrSetX = {
            2130903448,			// index: 0
            2130903467,			// index: 1
    };
    /**
     * Thirteen entries. Indices 0 and 1 equal indices 3 and 4 of attrSetUpperF.
     */
    public static final int[] attrSetY = {
            16843071,			// index: 0
            16843072,			// index: 1
            2130903135,			// index: 2
            2130903136,			// index: 3
            2130903137,			// index: 4
            2130903138,			// index: 5
            2130903139,			// index: 6
            2130903140,			// index: 7
            2130903206,			// index: 8
            2130903207,			// index: 9
            2130903208,			// index: 10
            2130903209,			// index: 11
            2130903210,			// index: 12
    };
    /**
     * Thirty-four entries, with indices 0 to 33.
     */
    public static final int[] attrSetZ = {
            16842804,			// index: 0
            16842923,			// index: 1
            16843039,			// index: 2
            16843087,			// index: 3
            16843237,			// index: 4
            2130903145,			// index: 5
            2130903146,			// index: 6
            2130903147,			// index: 7
            2130903149,			// index: 8
            2130903150,			// index: 9
            2130903151,			// index: 10
            2130903153,			// index: 11
            2130903154,			// index: 12
            2130903155,			// index: 13
            2130903156,			// index: 14
            2130903157,			// index: 15
            2130903158,			// index: 16
            2130903163,			// index: 17
            2130903164,			// index: 18
            2130903165,			// index: 19
            2130903168,			// index: 20
            2130903169,			// index: 21
            2130903170,			// index: 22
            2130903171,			// index: 23
            2130903172,			// index: 24
            2130903173,			// index: 25
            2130903174,			// index: 26
            2130903285,			// index: 27
            2130903295,			// index: 28
            2130903299,			// index: 29
            2130903454,			// index: 30
            2130903470,			// index: 31
            2130903555,			// index: 32
            2130903557,			// index: 33
    };
    public static final int[] attrSetUpperA = {
            2130903144,			// index: 0
            2130903159,			// index: 1
            2130903160,			// index: 2
            2130903161,			// index: 3
            2130903474,			// index: 4
            2130903475,			// index: 5
    };
    /**
     * Sixteen entries. Indices 3 to 9 hold consecutive values.
     */
    public static final int[] attrSetUpperB = {
            2130903178,			// index: 0
            2130903179,			// index: 1
            2130903211,			// index: 2
            2130903245,			// index: 3
            2130903246,			// index: 4
            2130903247,			// index: 5
            2130903248,			// index: 6
            2130903249,			// index: 7
            2130903250,			// index: 8
            2130903251,			// index: 9
            2130903458,			// index: 10
            2130903460,			// index: 11
            2130903491,			// index: 12
            2130903568,			// index: 13
            2130903569,			// index: 14
            2130903579,			// index: 15
    };
    public static final int[] attrSetUpperC = {
            2130903331,			// index: 0
            2130903332,			// index: 1
    };
    /**
     * Index 0 equals index 0 of attrSetUpperT.
     */
    public static final int[] attrSetUpperD = {
            16843173,			// index: 0
            16843551,			// index: 1
            16844359,			// index: 2
            2130903083,			// index: 3
            2130903323,			// index: 4
    };
    public static final int[] attrSetUpperE = {
            16843015,			// index: 0
            2130903133,			// index: 1
            2130903134,			// index: 2
    };
    /**
     * Sixty entries, with indices 0 to 59. Many values from index 5 on also occur in attrSetUpperH
     * at other positions; for example, 2130903336 is index 10 here and index 31 there.
     */
    public static final int[] attrSetUpperF = {
            16842948,			// index: 0
            16843039,			// index: 1
            16843040,			// index: 2
            16843071,			// index: 3
            16843072,			// index: 4
            2130903099,			// index: 5
            2130903100,			// index: 6
            2130903142,			// index: 7
            2130903196,			// index: 8
            2130903197,			// index: 9
            2130903336,			// index: 10
            2130903337,			// index: 11
            2130903338,			// index: 12
            2130903339,			// index: 13
            2130903340,			// index: 14
            2130903341,			// index: 15
            2130903342,			// index: 16
            2130903343,			// index: 17
            2130903344,			// index: 18
            2130903345,			// index: 19
            2130903346,			// index: 20
            2130903347,			// index: 21
            2130903348,			// index: 22
            2130903349,			// index: 23
            2130903350,			// index: 24
            2130903351,			// index: 25
            2130903352,			// index: 26
            2130903353,			// index: 27
            2130903354,			// index: 28
            2130903355,			// index: 29
            2130903356,			// index: 30
            2130903357,			// index: 31
            2130903358,			// index: 32
            2130903359,			// index: 33
            2130903360,			// index: 34
            2130903361,			// index: 35
            2130903362,			// index: 36
            2130903363,			// index: 37
            2130903364,			// index: 38
            2130903365,			// index: 39
            2130903366,			// index: 40
            2130903367,			// index: 41
            2130903368,			// index: 42
            2130903369,			// index: 43
            2130903370,			// index: 44
            2130903371,			// index: 45
            2130903372,			// index: 46
            2130903373,			// index: 47
            2130903374,			// index: 48
            2130903375,			// index: 49
            2130903376,			// index: 50
            2130903378,			// index: 51
            2130903379,			// index: 52
            2130903380,			// index: 53
            2130903381,			// index: 54
            2130903382,			// index: 55
            2130903383,			// index: 56
            2130903384,			// index: 57
            2130903385,			// index: 58
            2130903389,			// index: 59
    };
    public static final int[] attrSetUpperG = {
            2130903198,			// index: 0
            2130903238,			// index: 1
    };
    /**
     * Eighty entries, with indices 0 to 79. Its tail lacks 2130903196 and 2130903389, which
     * attrSetUpperF contains, so positions in the two arrays do not line up.
     */
    public static final int[] attrSetUpperH = {
            16842948,			// index: 0
            16842960,			// index: 1
            16842972,			// index: 2
            16842996,			// index: 3
            16842997,			// index: 4
            16842999,			// index: 5
            16843000,			// index: 6
            16843001,			// index: 7
            16843002,			// index: 8
            16843039,			// index: 9
            16843040,			// index: 10
            16843071,			// index: 11
            16843072,			// index: 12
            16843551,			// index: 13
            16843552,			// index: 14
            16843553,			// index: 15
            16843554,			// index: 16
            16843555,			// index: 17
            16843556,			// index: 18
            16843557,			// index: 19
            16843558,			// index: 20
            16843559,			// index: 21
            16843560,			// index: 22
            16843701,			// index: 23
            16843702,			// index: 24
            16843770,			// index: 25
            16843840,			// index: 26
            2130903099,			// index: 27
            2130903100,			// index: 28
            2130903142,			// index: 29
            2130903197,			// index: 30
            2130903336,			// index: 31
            2130903337,			// index: 32
            2130903338,			// index: 33
            2130903339,			// index: 34
            2130903340,			// index: 35
            2130903341,			// index: 36
            2130903342,			// index: 37
            2130903343,			// index: 38
            2130903344,			// index: 39
            2130903345,			// index: 40
            2130903346,			// index: 41
            2130903347,			// index: 42
            2130903348,			// index: 43
            2130903349,			// index: 44
            2130903350,			// index: 45
            2130903351,			// index: 46
            2130903352,			// index: 47
            2130903353,			// index: 48
            2130903354,			// index: 49
            2130903355,			// index: 50
            2130903356,			// index: 51
            2130903357,			// index: 52
            2130903358,			// index: 53
            2130903359,			// index: 54
            2130903360,			// index: 55
            2130903361,			// index: 56
            2130903362,			// index: 57
            2130903363,			// index: 58
            2130903364,			// index: 59
            2130903365,			// index: 60
            2130903366,			// index: 61
            2130903367,			// index: 62
            2130903368,			// index: 63
            2130903369,			// index: 64
            2130903370,			// index: 65
            2130903371,			// index: 66
            2130903372,			// index: 67
            2130903373,			// index: 68
            2130903374,			// index: 69
            2130903375,			// index: 70
            2130903376,			// index: 71
            2130903378,			// index: 72
            2130903379,			// index: 73
            2130903380,			// index: 74
            2130903381,			// index: 75
            2130903382,			// index: 76
            2130903383,			// index: 77
            2130903384,			// index: 78
            2130903385,			// index: 79
    };
    public static final int[] attrSetUpperI = {
            2130903322,			// index: 0
            2130903490,			// index: 1
    };
    /**
     * Index 0 equals the single entry of attrSetB.
     */
    public static final int[] attrSetUpperJ = {
            16842931,			// index: 0
            2130903328,			// index: 1
            2130903329,			// index: 2
            2130903330,			// index: 3
            2130903377,			// index: 4
            2130903387,			// index: 5
            2130903388,			// index: 6
    };
    /**
     * These two values equal indices 0 and 1 of attrSetD0.
     */
    public static final int[] attrSetUpperK = {
            2130903111,			// index: 0
            2130903112,			// index: 1
    };
    public static final int[] attrSetUpperL = {
            2130903085,			// index: 0
            2130903086,			// index: 1
            2130903098,			// index: 2
            2130903180,			// index: 3
            2130903230,			// index: 4
            2130903278,			// index: 5
            2130903479,			// index: 6
            2130903559,			// index: 7
    };
    /**
     * Indices 0 and 1 equal indices 4 and 5 of attrSetB0 and indices 1 and 2 of attrSetUpperE0.
     */
    public static final int[] attrSetUpperM = {
            2130903096,			// index: 0
            2130903097,			// index: 1
            2130903107,			// index: 2
            2130903237,			// index: 3
            2130903256,			// index: 4
            2130903257,			// index: 5
            2130903285,			// index: 6
            2130903293,			// index: 7
            2130903415,			// index: 8
            2130903443,			// index: 9
            2130903454,			// index: 10
            2130903470,			// index: 11
            2130903589,			// index: 12
    };
    public static final int[] attrSetUpperN = {
            2130903101,			// index: 0
    };
    public static final int[] attrSetUpperO = {
            2130903317,			// index: 0
            2130903397,			// index: 1
    };
    /**
     * Seven consecutive values at indices 0 to 6.
     */
    public static final int[] attrSetUpperP = {
            2130903267,			// index: 0
            2130903268,			// index: 1
            2130903269,			// index: 2
            2130903270,			// index: 3
            2130903271,			// index: 4
            2130903272,			// index: 5
            2130903273,			// index: 6
    };
    /**
     * Ten entries. The first five sort below the rest.
     */
    public static final int[] attrSetUpperQ = {
            16844082,			// index: 0
            16844083,			// index: 1
            16844095,			// index: 2
            16844143,			// index: 3
            16844144,			// index: 4
            2130903265,			// index: 5
            2130903274,			// index: 6
            2130903275,			// index: 7
            2130903276,			// index: 8
            2130903588,			// index: 9
    };
    public static final int[] attrSetUpperR = {
            16843017,			// index: 0
            16843264,			// index: 1
            2130903277,			// index: 2
    };
    /**
     * Twelve entries, with indices 0 to 11.
     */
    public static final int[] attrSetUpperS = {
            16843165,			// index: 0
            16843166,			// index: 1
            16843169,			// index: 2
            16843170,			// index: 3
            16843171,			// index: 4
            16843172,			// index: 5
            16843265,			// index: 6
            16843275,			// index: 7
            16844048,			// index: 8
            16844049,			// index: 9
            16844050,			// index: 10
            16844051,			// index: 11
    };
    public static final int[] attrSetUpperT = {
            16843173,			// index: 0
            16844052,			// index: 1
    };
    public static final int[] attrSetUpperU = {
            2130903081,			// index: 0
            2130903193,			// index: 1
            2130903194,			// index: 2
            2130903425,			// index: 3
            2130903455,			// index: 4
            2130903456,			// index: 5
            2130903590,			// index: 6
    };
    /**
     * Fourteen entries. Indices 0 to 6 hold consecutive values.
     */
    public static final int[] attrSetUpperV = {
            16842996,			// index: 0
            16842997,			// index: 1
            16842998,			// index: 2
            16842999,			// index: 3
            16843000,			// index: 4
            16843001,			// index: 5
            16843002,			// index: 6
            2130903333,			// index: 7
            2130903334,			// index: 8
            2130903335,			// index: 9
            2130903386,			// index: 10
            2130903390,			// index: 11
            2130903391,			// index: 12
            2130903392,			// index: 13
    };
    public static final int[] attrSetUpperW = {
            16842948,			// index: 0
    };
    /**
     * Nine entries, with indices 0 to 8.
     */
    public static final int[] attrSetUpperX = {
            16842927,			// index: 0
            16842948,			// index: 1
            16843046,			// index: 2
            16843047,			// index: 3
            16843048,			// index: 4
            2130903225,			// index: 5
            2130903227,			// index: 6
            2130903416,			// index: 7
            2130903469,			// index: 8
    };
    public static final int[] attrSetUpperY = {
            16842931,			// index: 0
            16842996,			// index: 1
            16842997,			// index: 2
            16843137,			// index: 3
    };
    public static final int[] attrSetUpperZ = {
            16843436,			// index: 0
            16843437,			// index: 1
    };
    public static final int[] attrSetA0 = {
            2130903167,			// index: 0
            2130903303,			// index: 1
            2130903304,			// index: 2
    };
    /**
     * Sixteen entries. Indices 14 and 15 equal the whole of attrSetC0.
     */
    public static final int[] attrSetB0 = {
            16843191,			// index: 0
            16843192,			// index: 1
            16843193,			// index: 2
            16843194,			// index: 3
            2130903096,			// index: 4
            2130903097,			// index: 5
            2130903214,			// index: 6
            2130903294,			// index: 7
            2130903296,			// index: 8
            2130903297,			// index: 9
            2130903298,			// index: 10
            2130903300,			// index: 11
            2130903301,			// index: 12
            2130903454,			// index: 13
            2130903492,			// index: 14
            2130903493,			// index: 15
    };
    public static final int[] attrSetC0 = {
            2130903492,			// index: 0
            2130903493,			// index: 1
    };
    /**
     * Thirty-two entries, with indices 0 to 31. Index 16 equals index 0 of attrSetR0.
     */
    public static final int[] attrSetD0 = {
            2130903111,			// index: 0
            2130903112,			// index: 1
            2130903152,			// index: 2
            2130903162,			// index: 3
            2130903166,			// index: 4
            2130903181,			// index: 5
            2130903182,			// index: 6
            2130903188,			// index: 7
            2130903189,			// index: 8
            2130903191,			// index: 9
            2130903236,			// index: 10
            2130903264,			// index: 11
            2130903411,			// index: 12
            2130903412,			// index: 13
            2130903422,			// index: 14
            2130903459,			// index: 15
            2130903476,			// index: 16
            2130903527,			// index: 17
            2130903532,			// index: 18
            2130903533,			// index: 19
            2130903534,			// index: 20
            2130903535,			// index: 21
            2130903536,			// index: 22
            2130903537,			// index: 23
            2130903538,			// index: 24
            2130903539,			// index: 25
            2130903540,			// index: 26
            2130903541,			// index: 27
            2130903546,			// index: 28
            2130903551,			// index: 29
            2130903552,			// index: 30
            2130903556,			// index: 31
    };
    public static final int[] attrSetE0 = {
            16842766,			// index: 0
            16842960,			// index: 1
            16843156,			// index: 2
            16843230,			// index: 3
            16843231,			// index: 4
            16843232,			// index: 5
    };
    /**
     * Twenty-three entries, with indices 0 to 22.
     */
    public static final int[] attrSetF0 = {
            16842754,			// index: 0
            16842766,			// index: 1
            16842960,			// index: 2
            16843014,			// index: 3
            16843156,			// index: 4
            16843230,			// index: 5
            16843231,			// index: 6
            16843233,			// index: 7
            16843234,			// index: 8
            16843235,			// index: 9
            16843236,			// index: 10
            16843237,			// index: 11
            16843375,			// index: 12
            2130903053,			// index: 13
            2130903071,			// index: 14
            2130903072,			// index: 15
            2130903084,			// index: 16
            2130903199,			// index: 17
            2130903300,			// index: 18
            2130903301,			// index: 19
            2130903424,			// index: 20
            2130903468,			// index: 21
            2130903584,			// index: 22
    };
    /**
     * Nine entries. Indices 1 to 6 hold consecutive values.
     */
    public static final int[] attrSetG0 = {
            16842926,			// index: 0
            16843052,			// index: 1
            16843053,			// index: 2
            16843054,			// index: 3
            16843055,			// index: 4
            16843056,			// index: 5
            16843057,			// index: 6
            2130903442,			// index: 7
            2130903494,			// index: 8
    };
    public static final int[] attrSetH0 = {
            2130903229,			// index: 0
    };
    /**
     * Twelve entries. Indices 0 and 3 match indices 0 and 3 of attrSetL.
     */
    public static final int[] attrSetI0 = {
            16842964,			// index: 0
            16842973,			// index: 1
            16843039,			// index: 2
            2130903237,			// index: 3
            2130903280,			// index: 4
            2130903310,			// index: 5
            2130903311,			// index: 6
            2130903313,			// index: 7
            2130903315,			// index: 8
            2130903318,			// index: 9
            2130903321,			// index: 10
            2130903417,			// index: 11
    };
    public static final int[] attrSetJ0 = {
            16843126,			// index: 0
            16843465,			// index: 1
            2130903426,			// index: 2
    };
    public static final int[] attrSetK0 = {
            2130903485,			// index: 0
    };
    public static final int[] attrSetL0 = {
            2130903427,			// index: 0
            2130903430,			// index: 1
    };
    public static final int[] attrSetM0 = {
            16842948,			// index: 0
            16842993,			// index: 1
            2130903258,			// index: 2
            2130903259,			// index: 3
            2130903260,			// index: 4
            2130903261,			// index: 5
            2130903262,			// index: 6
            2130903327,			// index: 7
            2130903453,			// index: 8
            2130903478,			// index: 9
            2130903484,			// index: 10
    };
    public static final int[] attrSetN0 = {
            2130903308,			// index: 0
    };
    public static final int[] attrSetO0 = {
            2130903104,			// index: 0
    };
    /**
     * Seventeen entries, with indices 0 to 16.
     */
    public static final int[] attrSetP0 = {
            16842970,			// index: 0
            16843039,			// index: 1
            16843296,			// index: 2
            16843364,			// index: 3
            2130903168,			// index: 4
            2130903195,			// index: 5
            2130903220,			// index: 6
            2130903279,			// index: 7
            2130903302,			// index: 8
            2130903326,			// index: 9
            2130903446,			// index: 10
            2130903447,			// index: 11
            2130903461,			// index: 12
            2130903462,			// index: 13
            2130903495,			// index: 14
            2130903500,			// index: 15
            2130903592,			// index: 16
    };
    public static final int[] attrSetQ0 = {
            2130903130,			// index: 0
            2130903190,			// index: 1
            2130903457,			// index: 2
    };
    public static final int[] attrSetR0 = {
            2130903476,			// index: 0
            2130903477,			// index: 1
    };
    public static final int[] attrSetS0 = {
            16843039,			// index: 0
            2130903237,			// index: 1
            2130903413,			// index: 2
    };
    public static final int[] attrSetT0 = {
            16842930,			// index: 0
            16843126,			// index: 1
            16843131,			// index: 2
            16843362,			// index: 3
            2130903440,			// index: 4
    };
    /**
     * This is identical in content and order to attrSetI.
     */
    public static final int[] attrSetU0 = {
            16843036,			// index: 0
            16843156,			// index: 1
            16843157,			// index: 2
            16843158,			// index: 3
            16843532,			// index: 4
            16843533,			// index: 5
    };
    public static final int[] attrSetV0 = {
            16843161,			// index: 0
    };
    /**
     * Fourteen entries, with indices 0 to 13.
     */
    public static final int[] attrSetW0 = {
            16843044,			// index: 0
            16843045,			// index: 1
            16843074,			// index: 2
            2130903471,			// index: 3
            2130903482,			// index: 4
            2130903501,			// index: 5
            2130903502,			// index: 6
            2130903504,			// index: 7
            2130903560,			// index: 8
            2130903561,			// index: 9
            2130903562,			// index: 10
            2130903585,			// index: 11
            2130903586,			// index: 12
            2130903587,			// index: 13
    };
    public static final int[] attrSetX0 = {
            16842754,			// index: 0
            16842994,			// index: 1
            16843087,			// index: 2
    };
    /**
     * Twenty-five entries. Values are consecutive except for one skipped number between index 21
     * and index 22.
     */
    public static final int[] attrSetY0 = {
            2130903505,			// index: 0
            2130903506,			// index: 1
            2130903507,			// index: 2
            2130903508,			// index: 3
            2130903509,			// index: 4
            2130903510,			// index: 5
            2130903511,			// index: 6
            2130903512,			// index: 7
            2130903513,			// index: 8
            2130903514,			// index: 9
            2130903515,			// index: 10
            2130903516,			// index: 11
            2130903517,			// index: 12
            2130903518,			// index: 13
            2130903519,			// index: 14
            2130903520,			// index: 15
            2130903521,			// index: 16
            2130903522,			// index: 17
            2130903523,			// index: 18
            2130903524,			// index: 19
            2130903525,			// index: 20
            2130903526,			// index: 21
            2130903528,			// index: 22
            2130903529,			// index: 23
            2130903530,			// index: 24
    };
    /**
     * Thirteen entries. Indices 11 and 12 equal indices 7 and 10 of attrSetR.
     */
    public static final int[] attrSetZ0 = {
            16842901,			// index: 0
            16842902,			// index: 1
            16842903,			// index: 2
            16842904,			// index: 3
            16842906,			// index: 4
            16842907,			// index: 5
            16843105,			// index: 6
            16843106,			// index: 7
            16843107,			// index: 8
            16843108,			// index: 9
            16843692,			// index: 10
            2130903266,			// index: 11
            2130903531,			// index: 12
    };
    /**
     * Twenty-eight entries, with indices 0 to 27.
     */
    public static final int[] attrSetUpperA0 = {
            16842906,			// index: 0
            16843088,			// index: 1
            2130903113,			// index: 2
            2130903114,			// index: 3
            2130903115,			// index: 4
            2130903116,			// index: 5
            2130903117,			// index: 6
            2130903118,			// index: 7
            2130903119,			// index: 8
            2130903120,			// index: 9
            2130903121,			// index: 10
            2130903215,			// index: 11
            2130903216,			// index: 12
            2130903217,			// index: 13
            2130903218,			// index: 14
            2130903241,			// index: 15
            2130903242,			// index: 16
            2130903282,			// index: 17
            2130903283,			// index: 18
            2130903284,			// index: 19
            2130903288,			// index: 20
            2130903289,			// index: 21
            2130903290,			// index: 22
            2130903434,			// index: 23
            2130903435,			// index: 24
            2130903436,			// index: 25
            2130903437,			// index: 26
            2130903438,			// index: 27
    };
    public static final int[] attrSetUpperB0 = {
            16842804,			// index: 0
            2130903239,			// index: 1
            2130903240,			// index: 2
    };
    /**
     * Twenty-nine entries, with indices 0 to 28. Several values match attrSetA at other positions.
     */
    public static final int[] attrSetUpperC0 = {
            16842927,			// index: 0
            16843072,			// index: 1
            2130903127,			// index: 2
            2130903176,			// index: 3
            2130903177,			// index: 4
            2130903200,			// index: 5
            2130903201,			// index: 6
            2130903202,			// index: 7
            2130903203,			// index: 8
            2130903204,			// index: 9
            2130903205,			// index: 10
            2130903409,			// index: 11
            2130903410,			// index: 12
            2130903414,			// index: 13
            2130903419,			// index: 14
            2130903420,			// index: 15
            2130903440,			// index: 16
            2130903496,			// index: 17
            2130903497,			// index: 18
            2130903498,			// index: 19
            2130903568,			// index: 20
            2130903570,			// index: 21
            2130903571,			// index: 22
            2130903572,			// index: 23
            2130903573,			// index: 24
            2130903574,			// index: 25
            2130903575,			// index: 26
            2130903576,			// index: 27
            2130903577,			// index: 28
    };
    public static final int[] attrSetUpperD0 = {
            16842752,			// index: 0
            16842970,			// index: 1
            2130903428,			// index: 2
            2130903429,			// index: 3
            2130903558,			// index: 4
    };
    public static final int[] attrSetUpperE0 = {
            16842964,			// index: 0
            2130903096,			// index: 1
            2130903097,			// index: 2
    };
    /**
     * Indices 1 and 2 hold consecutive values.
     */
    public static final int[] attrSetUpperF0 = {
            16842960,			// index: 0
            16842994,			// index: 1
            16842995,			// index: 2
    };
    /**
     * MyImageButton's attributes. Index 0 is the boolean "checked" (android:checked).
     */
    public static final int[] myImageButton = {
            android.R.attr.checked,	// index: 0
    };
}
