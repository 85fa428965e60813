/*
 * Holds fixed tables of attribute ids, grouped into int arrays on a nested holder class, for
 * reading styled attributes through Android's obtainStyledAttributes. A caller passes one array
 * and reads values by position: the id at position k of the array is read at index k of the
 * returned TypedArray. Each array lists its ids in strictly ascending order, which is the order
 * the framework needs in order to match them. Many ids appear in more than one array, but each
 * array is read on its own, so the same id can sit at different indexes in different arrays. No
 * code runs here beyond the static initializers that build the arrays when the holder class is
 * first used.
 */
package com.android.pig.travel;

/**
 * Has no methods or instances of its own; final stops subclassing, and its only member is the
 * nested holder of the attribute arrays.
 */
public final class ResourceIds {
    // Attribute id arrays used to read styled attributes.
    public static final class StyleableAttrs {
        /**
         * Holds 29 ids, read at indexes 0 through 28. Every id here is from the larger of the
         * file's two value ranges, so ascending order starts directly with 2130968633. The run
         * 2130968749 to 2130968754 sits at indexes 3 to 8 here and also appears in
         * attrGroupUpperAw. The final static reference cannot be reassigned, but its elements can
         * still be written, so callers must treat the contents as read-only because every reader
         * shares the same array.
         */
        public static final int[] attrGroupA = new int[]{
                2130968633,
                2130968634,
                2130968635,
                2130968749,
                2130968750,
                2130968751,
                2130968752,
                2130968753,
                2130968754,
                2130968770,
                2130968776,
                2130968782,
                2130968798,
                2130968847,
                2130968853,
                2130968859,
                2130968860,
                2130968862,
                2130968872,
                2130968890,
                2130968974,
                2130968989,
                2130969016,
                2130969031,
                2130969032,
                2130969095,
                2130969098,
                2130969173,
                2130969184
        };
        /**
         * Reads its one id at index 0. The same id is also at index 0 of attrGroupUpperN and
         * attrGroupAg.
         */
        public static final int[] attrGroupB = new int[]{16842931};
        /**
         * The single id 16843071 is read at index 0 here. In attrGroupUpperJ it is read at index
         * 3, because three smaller ids come before it there.
         */
        public static final int[] attrGroupC = new int[]{16843071};
        /**
         * Holds no ids, so a styled read made with it has a length of 0 and no index to read.
         */
        public static final int[] emptyAttrs = new int[0];
        /**
         * Six ids; all but 2130968728 also appear in attrGroupA. They sit at different indexes
         * there, for example 2130969184 is index 5 here but index 28 in attrGroupA.
         */
        public static final int[] attrGroupE = new int[]{
                2130968633,
                2130968634,
                2130968728,
                2130968847,
                2130969098,
                2130969184
        };
        /**
         * Two ids: index 0 reads 2130968808 and index 1 reads 2130968876.
         */
        public static final int[] attrGroupF = new int[]{2130968808, 2130968876};
        /**
         * The single smaller-range id 16842994 must come first to keep the ascending order, so it
         * is at index 0 and the seven larger ids take indexes 1 to 7.
         */
        public static final int[] attrGroupG = new int[]{
                16842994,
                2130968682,
                2130968683,
                2130968962,
                2130968963,
                2130968986,
                2130969069,
                2130969071
        };
        /**
         * Has the same six ids in the same order as attrGroupUpperAh, so the same index reads the
         * same attribute from either array.
         */
        public static final int[] attrGroupH = new int[]{
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
        /**
         * Here 16843161 is read at index 1, after 16842960. In attrGroupJ and attrGroupUpperAi the
         * same id is at index 0, which shows that an index is only meaningful together with its
         * array.
         */
        public static final int[] attrGroupI = new int[]{16842960, 16843161};
        /**
         * Four ids in ascending order. 16843849 to 16843851 are consecutive and take indexes 1 to
         * 3.
         */
        public static final int[] attrGroupJ = new int[]{
                16843161,
                16843849,
                16843850,
                16843851
        };
        /**
         * Three smaller ids at indexes 0 to 2 come before three larger ones. 2130968798 is at
         * index 3 here and also appears in attrGroupA, attrGroupU, attrGroupUpperU, attrGroupAp
         * and attrGroupUpperAf.
         */
        public static final int[] attrGroupK = new int[]{
                16842964,
                16843919,
                16844096,
                2130968798,
                2130968809,
                2130968957
        };
        /**
         * Four consecutive ids, so index k reads 2130969084 + k; for example, index 2 reads
         * 2130969086.
         */
        public static final int[] attrGroupL = new int[]{
                2130969084,
                2130969085,
                2130969086,
                2130969087
        };
        /**
         * Two consecutive ids at indexes 0 and 1.
         */
        public static final int[] attrGroupM = new int[]{2130968954, 2130968955};
        /**
         * One smaller id at index 0 comes before 2130969081, and then the consecutive pair
         * 2130969170 and 2130969171 at indexes 2 and 3.
         */
        public static final int[] attrGroupN = new int[]{
                16843033,
                2130969081,
                2130969170,
                2130969171
        };
        /**
         * 16843074 is at index 0 and also appears in attrGroupUpperAj. It is followed by the
         * consecutive ids 2130969167 to 2130969169 at indexes 1 to 3.
         */
        public static final int[] attrGroupO = new int[]{
                16843074,
                2130969167,
                2130969168,
                2130969169
        };
        /**
         * Seven ids, all from the smaller range. 16842804 at index 0 is also the first entry of
         * attrGroupQ, attrGroupY and attrGroupUpperAu.
         */
        public static final int[] attrGroupP = new int[]{
                16842804,
                16843117,
                16843118,
                16843119,
                16843120,
                16843666,
                16843667
        };
        /**
         * Eleven ids. The shared id 16842804 is at index 0, and the five consecutive ids
         * 2130968626 to 2130968630 are at indexes 1 to 5.
         */
        public static final int[] attrGroupQ = new int[]{
                16842804,
                2130968626,
                2130968627,
                2130968628,
                2130968629,
                2130968630,
                2130968828,
                2130968831,
                2130968900,
                2130968958,
                2130969134
        };
        /**
         * The largest array, with 121 ids, so a read with it has length 121 and its last index,
         * 120, reads 2130969213. The long run from 2130968582 leaves out 2130968595, 2130968613
         * and 2130968614, and attrGroupAn holds all three of those. The ids after the gap
         * therefore sit one index lower than the run's start alone would suggest.
         */
        public static final int[] attrGroupR = new int[]{
                16842839,
                16842926,
                2130968582,
                2130968583,
                2130968584,
                2130968585,
                2130968586,
                2130968587,
                2130968588,
                2130968589,
                2130968590,
                2130968591,
                2130968592,
                2130968593,
                2130968594,
                2130968596,
                2130968597,
                2130968598,
                2130968599,
                2130968600,
                2130968601,
                2130968602,
                2130968603,
                2130968604,
                2130968605,
                2130968606,
                2130968607,
                2130968608,
                2130968609,
                2130968610,
                2130968611,
                2130968612,
                2130968615,
                2130968616,
                2130968617,
                2130968618,
                2130968619,
                2130968625,
                2130968661,
                2130968676,
                2130968677,
                2130968678,
                2130968679,
                2130968680,
                2130968684,
                2130968685,
                2130968696,
                2130968701,
                2130968734,
                2130968735,
                2130968736,
                2130968737,
                2130968738,
                2130968739,
                2130968740,
                2130968741,
                2130968742,
                2130968744,
                2130968763,
                2130968773,
                2130968774,
                2130968775,
                2130968783,
                2130968785,
                2130968791,
                2130968792,
                2130968795,
                2130968796,
                2130968797,
                2130968859,
                2130968871,
                2130968960,
                2130968961,
                2130968964,
                2130968965,
                2130968966,
                2130968967,
                2130968968,
                2130968969,
                2130968970,
                2130968998,
                2130968999,
                2130969000,
                2130969015,
                2130969017,
                2130969044,
                2130969045,
                2130969046,
                2130969047,
                2130969059,
                2130969060,
                2130969061,
                2130969062,
                2130969078,
                2130969079,
                2130969102,
                2130969145,
                2130969146,
                2130969147,
                2130969148,
                2130969150,
                2130969151,
                2130969152,
                2130969153,
                2130969156,
                2130969157,
                2130969189,
                2130969190,
                2130969192,
                2130969193,
                2130969202,
                2130969204,
                2130969205,
                2130969206,
                2130969207,
                2130969208,
                2130969209,
                2130969210,
                2130969211,
                2130969212,
                2130969213
        };
        /**
         * Six ids. 2130968817 to 2130968820 are consecutive at indexes 1 to 4, between 2130968636
         * and 2130968854.
         */
        public static final int[] attrGroupS = new int[]{
                2130968636,
                2130968817,
                2130968818,
                2130968819,
                2130968820,
                2130968854
        };
        /**
         * Ten consecutive ids, so index k reads 2130968640 + k; for example, index 4 reads
         * 2130968644 and index 9 reads 2130968649.
         */
        public static final int[] attrGroupT = new int[]{
                2130968640,
                2130968641,
                2130968642,
                2130968643,
                2130968644,
                2130968645,
                2130968646,
                2130968647,
                2130968648,
                2130968649
        };
        /**
         * Ten ids, starting with 2130968798, which several other arrays also hold. The consecutive
         * ids 2130968893 to 2130968895 are at indexes 5 to 7.
         */
        public static final int[] attrGroupU = new int[]{
                2130968798,
                2130968884,
                2130968886,
                2130968888,
                2130968889,
                2130968893,
                2130968894,
                2130968895,
                2130968899,
                2130968984
        };
        /**
         * Four ids that skip 2130968653, which is the only entry of attrGroupUpperAc. 2130968650,
         * just before this run, is the only entry of attrGroupUpperV.
         */
        public static final int[] attrGroupV = new int[]{
                2130968651,
                2130968652,
                2130968654,
                2130968655
        };
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupW = new int[]{2130968620};
        /**
         * Thirteen ids. 16843071 and 16843072 at indexes 0 and 1 come before two consecutive runs:
         * 2130968688 to 2130968693 at indexes 2 to 7, and 2130968755 to 2130968759 at indexes 8 to
         * 12.
         */
        public static final int[] attrGroupX = new int[]{
                16843071,
                16843072,
                2130968688,
                2130968689,
                2130968690,
                2130968691,
                2130968692,
                2130968693,
                2130968755,
                2130968756,
                2130968757,
                2130968758,
                2130968759
        };
        /**
         * Thirty-four ids. Five smaller ids take indexes 0 to 4, so the first larger id,
         * 2130968698, is read at index 5. The last id, 2130969160, is at index 33.
         */
        public static final int[] attrGroupY = new int[]{
                16842804,
                16842923,
                16843039,
                16843087,
                16843237,
                2130968698,
                2130968699,
                2130968700,
                2130968702,
                2130968703,
                2130968704,
                2130968706,
                2130968707,
                2130968708,
                2130968709,
                2130968710,
                2130968711,
                2130968716,
                2130968717,
                2130968718,
                2130968721,
                2130968722,
                2130968723,
                2130968724,
                2130968725,
                2130968726,
                2130968727,
                2130968852,
                2130968863,
                2130968867,
                2130969052,
                2130969067,
                2130969158,
                2130969160
        };
        /**
         * Six ids. 2130968712 to 2130968714 take indexes 1 to 3, and the pair 2130969072 and
         * 2130969073 takes indexes 4 and 5.
         */
        public static final int[] attrGroupZ = new int[]{
                2130968697,
                2130968712,
                2130968713,
                2130968714,
                2130969072,
                2130969073
        };
        /**
         * 2130968578 and 2130968579 are consecutive at indexes 0 and 1. The neighbouring ids
         * 2130968576 and 2130968577 open attrGroupUpperAk, and 2130968580 and 2130968581 make up
         * attrGroupUpperAl.
         */
        public static final int[] attrGroupUpperA = new int[]{
                2130968578,
                2130968579,
                2130968880
        };
        /**
         * Sixteen ids, including the consecutive run 2130968810 to 2130968816 at indexes 3 to 9.
         * 2130969173 at index 13 also appears in attrGroupA and attrGroupUpperAw.
         */
        public static final int[] attrGroupUpperB = new int[]{
                2130968731,
                2130968732,
                2130968760,
                2130968810,
                2130968811,
                2130968812,
                2130968813,
                2130968814,
                2130968815,
                2130968816,
                2130969054,
                2130969056,
                2130969089,
                2130969173,
                2130969174,
                2130969188
        };
        /**
         * Two consecutive ids at indexes 0 and 1.
         */
        public static final int[] attrGroupUpperC = new int[]{2130968906, 2130968907};
        /**
         * Three ids. 16843173 also opens attrGroupAb, and 16843551 also appears in
         * attrGroupUpperK, where it is at index 9.
         */
        public static final int[] attrGroupUpperD = new int[]{
                16843173,
                16843551,
                2130968621
        };
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupUpperE = new int[]{2130968720};
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupUpperF = new int[]{2130969181};
        /**
         * Three consecutive ids: index k reads 2130968971 + k.
         */
        public static final int[] attrGroupUpperG = new int[]{
                2130968971,
                2130968972,
                2130968973
        };
        /**
         * Four ids in ascending order, with no consecutive pairs.
         */
        public static final int[] attrGroupUpperH = new int[]{
                2130968746,
                2130968981,
                2130968985,
                2130969048
        };
        /**
         * One smaller id at index 0, then the consecutive pair 2130968686 and 2130968687.
         */
        public static final int[] attrGroupUpperI = new int[]{
                16843015,
                2130968686,
                2130968687
        };
        /**
         * Forty-nine ids. Five smaller ids take indexes 0 to 4 and 2130968747 takes index 5, so
         * the long run starting at 2130968908 begins at index 6. That run leaves out 2130968942,
         * which attrGroupUpperN holds, and the array ends with 2130968953 at index 48.
         */
        public static final int[] attrGroupUpperJ = new int[]{
                16842948,
                16843039,
                16843040,
                16843071,
                16843072,
                2130968747,
                2130968908,
                2130968909,
                2130968910,
                2130968911,
                2130968912,
                2130968913,
                2130968914,
                2130968915,
                2130968916,
                2130968917,
                2130968918,
                2130968919,
                2130968920,
                2130968921,
                2130968922,
                2130968923,
                2130968924,
                2130968925,
                2130968926,
                2130968927,
                2130968928,
                2130968929,
                2130968930,
                2130968931,
                2130968932,
                2130968933,
                2130968934,
                2130968935,
                2130968936,
                2130968937,
                2130968938,
                2130968939,
                2130968940,
                2130968941,
                2130968943,
                2130968944,
                2130968945,
                2130968946,
                2130968947,
                2130968948,
                2130968949,
                2130968950,
                2130968953
        };
        /**
         * Sixty-four ids. Twenty-two smaller ids fill indexes 0 to 21, so 2130968908 is read at
         * index 22 here, but at index 6 in attrGroupUpperJ. Like attrGroupUpperJ, this array
         * leaves out 2130968942, and its last id is 2130968950.
         */
        public static final int[] attrGroupUpperK = new int[]{
                16842948,
                16842960,
                16842972,
                16842996,
                16842997,
                16842999,
                16843000,
                16843001,
                16843002,
                16843551,
                16843552,
                16843553,
                16843554,
                16843555,
                16843556,
                16843557,
                16843559,
                16843560,
                16843701,
                16843702,
                16843770,
                16843840,
                2130968908,
                2130968909,
                2130968910,
                2130968911,
                2130968912,
                2130968913,
                2130968914,
                2130968915,
                2130968916,
                2130968917,
                2130968918,
                2130968919,
                2130968920,
                2130968921,
                2130968922,
                2130968923,
                2130968924,
                2130968925,
                2130968926,
                2130968927,
                2130968928,
                2130968929,
                2130968930,
                2130968931,
                2130968932,
                2130968933,
                2130968934,
                2130968935,
                2130968936,
                2130968937,
                2130968938,
                2130968939,
                2130968940,
                2130968941,
                2130968943,
                2130968944,
                2130968945,
                2130968946,
                2130968947,
                2130968948,
                2130968949,
                2130968950
        };
        /**
         * One id, read at index 0.
         */
        public static final int[] contactGuideViewAttrs = new int[]{2130968845};
        /**
         * Two ids at indexes 0 and 1.
         */
        public static final int[] attrGroupUpperM = new int[]{2130968898, 2130969088};
        /**
         * Seven ids. 2130968942, 2130968951 and 2130968952 at indexes 4 to 6 are ids that
         * attrGroupUpperK does not contain.
         */
        public static final int[] attrGroupUpperN = new int[]{
                16842931,
                2130968903,
                2130968904,
                2130968905,
                2130968942,
                2130968951,
                2130968952
        };
        /**
         * Holds the same two ids as the first two entries of attrGroupAl, at the same indexes, 0
         * and 1.
         */
        public static final int[] attrGroupUpperO = new int[]{2130968664, 2130968665};
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupUpperP = new int[]{2130968777};
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupUpperQ = new int[]{2130968883};
        /**
         * Eight ids. Only the first two, 2130968623 and 2130968624, are consecutive.
         */
        public static final int[] attrGroupUpperR = new int[]{
                2130968623,
                2130968624,
                2130968639,
                2130968733,
                2130968789,
                2130968842,
                2130969077,
                2130969163
        };
        /**
         * Five consecutive ids, so index k reads 2130968799 + k.
         */
        public static final int[] attrGroupUpperS = new int[]{
                2130968799,
                2130968800,
                2130968801,
                2130968802,
                2130968803
        };
        /**
         * Four consecutive ids, 2130968778 to 2130968781, at indexes 0 to 3, followed by
         * 2130968991 at index 4.
         */
        public static final int[] expandableGridViewAttrs = new int[]{
                2130968778,
                2130968779,
                2130968780,
                2130968781,
                2130968991
        };
        /**
         * Thirteen ids. 2130968636 and 2130968637 at indexes 0 and 1 also make up the last two
         * entries of attrGroupBe.
         */
        public static final int[] attrGroupUpperU = new int[]{
                2130968636,
                2130968637,
                2130968660,
                2130968798,
                2130968821,
                2130968822,
                2130968852,
                2130968861,
                2130968980,
                2130969029,
                2130969052,
                2130969067,
                2130969201
        };
        /**
         * One id, which fills the slot just before the run held by attrGroupV.
         */
        public static final int[] attrGroupUpperV = new int[]{2130968650};
        /**
         * Two ids at indexes 0 and 1.
         */
        public static final int[] attrGroupUpperW = new int[]{2130968891, 2130968959};
        /**
         * Six consecutive ids, so index k reads 2130968832 + k.
         */
        public static final int[] attrGroupUpperX = new int[]{
                2130968832,
                2130968833,
                2130968834,
                2130968835,
                2130968836,
                2130968837
        };
        /**
         * Ten ids. Five smaller ids take indexes 0 to 4, then the larger ones follow, with
         * 2130969198 last at index 9.
         */
        public static final int[] attrGroupUpperY = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130968830,
                2130968838,
                2130968839,
                2130968840,
                2130969198
        };
        /**
         * Two smaller ids at indexes 0 and 1, then 2130968841 at index 2.
         */
        public static final int[] attrGroupUpperZ = new int[]{
                16843017,
                16843264,
                2130968841
        };
        /**
         * Twelve ids, all from the smaller range. 16843169 to 16843172 take indexes 2 to 5, and
         * 16844048 to 16844051 take indexes 8 to 11.
         */
        public static final int[] attrGroupAa = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        /**
         * Two ids. 16843173 at index 0 is also in attrGroupUpperD.
         */
        public static final int[] attrGroupAb = new int[]{16843173, 16844052};
        /**
         * Two ids at indexes 0 and 1.
         */
        public static final int[] attrGroupAc = new int[]{2130968631, 2130968882};
        /**
         * Two consecutive ids at indexes 0 and 1.
         */
        public static final int[] attrGroupAd = new int[]{2130968873, 2130968874};
        /**
         * One id. It also appears in attrGroupUpperJ, attrGroupUpperK, attrGroupAf and
         * attrGroupAz, at index 0 or 1 in each.
         */
        public static final int[] attrGroupAe = new int[]{16842948};
        /**
         * Nine ids. Five smaller ids at indexes 0 to 4 come before four larger ones.
         */
        public static final int[] attrGroupAf = new int[]{
                16842927,
                16842948,
                16843046,
                16843047,
                16843048,
                2130968782,
                2130968784,
                2130968983,
                2130969066
        };
        /**
         * Four ids, all from the smaller range, starting with the id that attrGroupB holds alone.
         */
        public static final int[] attrGroupAg = new int[]{
                16842931,
                16842996,
                16842997,
                16843137
        };
        /**
         * Two ids at indexes 0 and 1.
         */
        public static final int[] attrGroupAh = new int[]{16843436, 16843437};
        /**
         * One id, read at index 0.
         */
        public static final int[] loadingDialogViewAttrs = new int[]{2130969172};
        /**
         * Sixteen ids. The last two, at indexes 14 and 15, are the whole of attrGroupAk, where
         * they are read at indexes 0 and 1.
         */
        public static final int[] attrGroupAj = new int[]{
                16843191,
                16843192,
                16843193,
                16843194,
                2130968636,
                2130968637,
                2130968765,
                2130968862,
                2130968864,
                2130968865,
                2130968866,
                2130968868,
                2130968869,
                2130969052,
                2130969090,
                2130969091
        };
        /**
         * Two consecutive ids, also held at the end of attrGroupAj.
         */
        public static final int[] attrGroupAk = new int[]{2130969090, 2130969091};
        /**
         * Thirty-two ids. The first two match attrGroupUpperO. 2130969126, at index 17, is the id
         * that attrGroupUpperAn leaves out of its run, and 2130969135 to 2130969144 take indexes
         * 19 to 28.
         */
        public static final int[] attrGroupAl = new int[]{
                2130968664,
                2130968665,
                2130968705,
                2130968715,
                2130968719,
                2130968734,
                2130968735,
                2130968741,
                2130968742,
                2130968743,
                2130968797,
                2130968829,
                2130968976,
                2130968977,
                2130968990,
                2130969055,
                2130969074,
                2130969126,
                2130969135,
                2130969136,
                2130969137,
                2130969138,
                2130969139,
                2130969140,
                2130969141,
                2130969142,
                2130969143,
                2130969144,
                2130969149,
                2130969154,
                2130969155,
                2130969159
        };
        /**
         * Six ids, all from the smaller range. Five of them also appear in attrGroupAn; 16843232
         * does not, because attrGroupAn skips it.
         */
        public static final int[] attrGroupAm = new int[]{
                16842766,
                16842960,
                16843156,
                16843230,
                16843231,
                16843232
        };
        /**
         * Twenty-three ids. Thirteen smaller ids fill indexes 0 to 12, so 2130968595, the id that
         * attrGroupR leaves out, is read at index 13.
         */
        public static final int[] attrGroupAn = new int[]{
                16842754,
                16842766,
                16842960,
                16843014,
                16843156,
                16843230,
                16843231,
                16843233,
                16843234,
                16843235,
                16843236,
                16843237,
                16843375,
                2130968595,
                2130968613,
                2130968614,
                2130968622,
                2130968748,
                2130968868,
                2130968869,
                2130968992,
                2130969065,
                2130969194
        };
        /**
         * Nine ids. 16843052 to 16843057 are consecutive at indexes 1 to 6.
         */
        public static final int[] attrGroupAo = new int[]{
                16842926,
                16843052,
                16843053,
                16843054,
                16843055,
                16843056,
                16843057,
                2130969028,
                2130969092
        };
        /**
         * Twelve ids. Three smaller ids at indexes 0 to 2 come before nine larger ones, ending
         * with 2130968984 at index 11.
         */
        public static final int[] attrGroupAp = new int[]{
                16842964,
                16842973,
                16843039,
                2130968798,
                2130968846,
                2130968884,
                2130968885,
                2130968887,
                2130968889,
                2130968892,
                2130968895,
                2130968984
        };
        /**
         * Eight ids. 2130968656 to 2130968658 take indexes 0 to 2, and 2130969001 to 2130969003
         * take indexes 5 to 7.
         */
        public static final int[] attrGroupAq = new int[]{
                2130968656,
                2130968657,
                2130968658,
                2130968786,
                2130968787,
                2130969001,
                2130969002,
                2130969003
        };
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupAr = new int[]{2130968695};
        /**
         * Two smaller ids at indexes 0 and 1, then 2130968993 at index 2.
         */
        public static final int[] attrGroupAs = new int[]{16843126, 16843465, 2130968993};
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupAt = new int[]{2130969083};
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupAu = new int[]{2130969030};
        /**
         * Twelve ids. Two smaller ids at indexes 0 and 1 come before ten consecutive ones, so
         * index k from 2 up reads 2130969016 + k; for example, index 2 reads 2130969018.
         */
        public static final int[] attrGroupAv = new int[]{
                16842901,
                16842903,
                2130969018,
                2130969019,
                2130969020,
                2130969021,
                2130969022,
                2130969023,
                2130969024,
                2130969025,
                2130969026,
                2130969027
        };
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupAw = new int[]{2130969041};
        /**
         * Eight consecutive ids, so index k reads 2130969033 + k; for example, index 7 reads
         * 2130969040.
         */
        public static final int[] attrGroupAx = new int[]{
                2130969033,
                2130969034,
                2130969035,
                2130969036,
                2130969037,
                2130969038,
                2130969039,
                2130969040
        };
        /**
         * Two ids at indexes 0 and 1.
         */
        public static final int[] attrGroupAy = new int[]{2130968994, 2130968997};
        /**
         * Eleven ids. Two smaller ids at indexes 0 and 1 come before the consecutive run
         * 2130968823 to 2130968827 at indexes 2 to 6.
         */
        public static final int[] attrGroupAz = new int[]{
                16842948,
                16842993,
                2130968823,
                2130968824,
                2130968825,
                2130968826,
                2130968827,
                2130968902,
                2130969049,
                2130969076,
                2130969082
        };
        /**
         * Four ids. 2130968793 and 2130968794 are the consecutive pair at indexes 1 and 2.
         */
        public static final int[] roundImageViewAttrs = new int[]{
                2130968659,
                2130968793,
                2130968794,
                2130969199
        };
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupUpperAb = new int[]{2130968877};
        /**
         * One id, which fills the gap left inside attrGroupV.
         */
        public static final int[] attrGroupUpperAc = new int[]{2130968653};
        /**
         * Seventeen ids. Four smaller ids take indexes 0 to 3, and the last id, 2130969203, is at
         * index 16.
         */
        public static final int[] attrGroupUpperAd = new int[]{
                16842970,
                16843039,
                16843296,
                16843364,
                2130968721,
                2130968745,
                2130968771,
                2130968843,
                2130968870,
                2130968901,
                2130969042,
                2130969043,
                2130969057,
                2130969058,
                2130969094,
                2130969099,
                2130969203
        };
        /**
         * Two consecutive ids. 2130969074 is also in attrGroupAl.
         */
        public static final int[] attrGroupUpperAe = new int[]{2130969074, 2130969075};
        /**
         * Three ids. 16843039 at index 0 also appears in attrGroupY, attrGroupUpperJ, attrGroupAp
         * and attrGroupUpperAd.
         */
        public static final int[] attrGroupUpperAf = new int[]{
                16843039,
                2130968798,
                2130968978
        };
        /**
         * Four smaller ids at indexes 0 to 3, then 2130969016 at index 4.
         */
        public static final int[] attrGroupUpperAg = new int[]{
                16842930,
                16843126,
                16843131,
                16843362,
                2130969016
        };
        /**
         * Holds the same ids in the same order as attrGroupH.
         */
        public static final int[] attrGroupUpperAh = new int[]{
                16843036,
                16843156,
                16843157,
                16843158,
                16843532,
                16843533
        };
        /**
         * One id, which is also in attrGroupI and attrGroupJ.
         */
        public static final int[] attrGroupUpperAi = new int[]{16843161};
        /**
         * Fourteen ids. Three smaller ids take indexes 0 to 2, and the run 2130969195 to
         * 2130969197 closes the array at indexes 11 to 13.
         */
        public static final int[] attrGroupUpperAj = new int[]{
                16843044,
                16843045,
                16843074,
                2130969068,
                2130969080,
                2130969100,
                2130969101,
                2130969103,
                2130969164,
                2130969165,
                2130969166,
                2130969195,
                2130969196,
                2130969197
        };
        /**
         * Six ids. The consecutive pair 2130968576 and 2130968577 takes indexes 0 and 1.
         */
        public static final int[] attrGroupUpperAk = new int[]{
                2130968576,
                2130968577,
                2130968675,
                2130968878,
                2130968881,
                2130969053
        };
        /**
         * Two consecutive ids, which sit between the pair in attrGroupUpperA and the run that
         * opens attrGroupR.
         */
        public static final int[] attrGroupUpperAl = new int[]{2130968580, 2130968581};
        /**
         * Three ids, all from the smaller range.
         */
        public static final int[] attrGroupUpperAm = new int[]{
                16842754,
                16842994,
                16843087
        };
        /**
         * Twenty-five ids. Indexes 0 to 21 hold 2130969104 to 2130969125, so index k in that span
         * reads 2130969104 + k. 2130969126 is left out, because attrGroupAl holds it, so
         * 2130969127 to 2130969129 take indexes 22 to 24.
         */
        public static final int[] attrGroupUpperAn = new int[]{
                2130969104,
                2130969105,
                2130969106,
                2130969107,
                2130969108,
                2130969109,
                2130969110,
                2130969111,
                2130969112,
                2130969113,
                2130969114,
                2130969115,
                2130969116,
                2130969117,
                2130969118,
                2130969119,
                2130969120,
                2130969121,
                2130969122,
                2130969123,
                2130969124,
                2130969125,
                2130969127,
                2130969128,
                2130969129
        };
        /**
         * Three ids. The consecutive pair 2130969130 and 2130969131 takes indexes 0 and 1.
         */
        public static final int[] attrGroupUpperAo = new int[]{2130969130, 2130969131, 2130969185};
        /**
         * Four ids in ascending order.
         */
        public static final int[] attrGroupUpperAp = new int[]{
                2130968632,
                2130968844,
                2130968982,
                2130969132
        };
        /**
         * Thirteen ids. Eleven smaller ids take indexes 0 to 10, then 2130968831 and 2130969134,
         * which attrGroupQ also holds.
         */
        public static final int[] attrGroupUpperAq = new int[]{
                16842901,
                16842902,
                16842903,
                16842904,
                16842906,
                16842907,
                16843105,
                16843106,
                16843107,
                16843108,
                16843692,
                2130968831,
                2130969134
        };
        /**
         * Two ids at indexes 0 and 1.
         */
        public static final int[] attrGroupUpperAr = new int[]{2130968857, 2130969161};
        /**
         * Three ids. The consecutive pair 2130968761 and 2130968762 takes indexes 0 and 1.
         */
        public static final int[] attrGroupUpperAs = new int[]{
                2130968761,
                2130968762,
                2130969187
        };
        /**
         * Twenty-eight ids. Two smaller ids come first, so the run 2130968666 to 2130968674 takes
         * indexes 2 to 10, and 2130969004 to 2130969008 close the array at indexes 23 to 27.
         */
        public static final int[] attrGroupUpperAt = new int[]{
                16842906,
                16843088,
                2130968666,
                2130968667,
                2130968668,
                2130968669,
                2130968670,
                2130968671,
                2130968672,
                2130968673,
                2130968674,
                2130968766,
                2130968767,
                2130968768,
                2130968769,
                2130968806,
                2130968807,
                2130968848,
                2130968849,
                2130968850,
                2130968855,
                2130968856,
                2130968858,
                2130969004,
                2130969005,
                2130969006,
                2130969007,
                2130969008
        };
        /**
         * Three ids. 16842804 at index 0 is also the first entry of attrGroupP, attrGroupQ and
         * attrGroupY.
         */
        public static final int[] attrGroupUpperAu = new int[]{
                16842804,
                2130968804,
                2130968805
        };
        /**
         * Two consecutive ids at indexes 0 and 1.
         */
        public static final int[] attrGroupUpperAv = new int[]{2130968896, 2130968897};
        /**
         * Twenty-nine ids. Two smaller ids take indexes 0 and 1. The run 2130969175 to 2130969180
         * takes indexes 21 to 26 and skips 2130969181, which is the only entry of attrGroupUpperF.
         */
        public static final int[] attrGroupUpperAw = new int[]{
                16842927,
                16843072,
                2130968681,
                2130968729,
                2130968730,
                2130968749,
                2130968750,
                2130968751,
                2130968752,
                2130968753,
                2130968754,
                2130968974,
                2130968975,
                2130968979,
                2130968987,
                2130968988,
                2130969016,
                2130969095,
                2130969096,
                2130969097,
                2130969173,
                2130969175,
                2130969176,
                2130969177,
                2130969178,
                2130969179,
                2130969180,
                2130969182,
                2130969183
        };
        /**
         * Seven ids in ascending order. Only 2130969050 and 2130969051 are consecutive.
         */
        public static final int[] attrGroupUpperAx = new int[]{
                2130968638,
                2130968851,
                2130968956,
                2130969050,
                2130969051,
                2130969070,
                2130969191
        };
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupUpperAy = new int[]{2130969200};
        /**
         * Three ids at indexes 0 to 2.
         */
        public static final int[] attrGroupUpperAz = new int[]{2130968788, 2130969063, 2130969133};
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupBa = new int[]{2130968875};
        /**
         * One id, read at index 0.
         */
        public static final int[] attrGroupBb = new int[]{2130968772};
        /**
         * Three ids at indexes 0 to 2.
         */
        public static final int[] attrGroupBc = new int[]{2130969064, 2130969093, 2130969186};
        /**
         * Two smaller ids at indexes 0 and 1, then three larger ids.
         */
        public static final int[] attrGroupBd = new int[]{
                16842752,
                16842970,
                2130968995,
                2130968996,
                2130969162
        };
        /**
         * One smaller id at index 0, then the pair that also opens attrGroupUpperU.
         */
        public static final int[] attrGroupBe = new int[]{
                16842964,
                2130968636,
                2130968637
        };
        /**
         * Three ids, all from the smaller range.
         */
        public static final int[] attrGroupBf = new int[]{16842960, 16842994, 16842995};
        /**
         * Six consecutive ids, so index k reads 2130969009 + k.
         */
        public static final int[] attrGroupBg = new int[]{
                2130969009,
                2130969010,
                2130969011,
                2130969012,
                2130969013,
                2130969014
        };
        /**
         * Four ids. Together with attrGroupBi and attrGroupBj, this array covers each id from
         * 2130969214 to 2130969222 exactly once, and the ids are spread across the three arrays:
         * 2130969216 goes to attrGroupBi and 2130969219 goes to attrGroupBj.
         */
        public static final int[] attrGroupBh = new int[]{
                2130969214,
                2130969215,
                2130969217,
                2130969220
        };
        /**
         * Four ids, interleaved with attrGroupBh. Its last id, 2130969222, is the largest value in
         * the holder and is still below Integer.MAX_VALUE, 2147483647, so it fits in an int
         * without overflow.
         */
        public static final int[] attrGroupBi = new int[]{
                2130969216,
                2130969218,
                2130969221,
                2130969222
        };
        /**
         * One id, 2130969219, the single id that attrGroupBh and attrGroupBi leave out between
         * them.
         */
        public static final int[] attrGroupBj = new int[]{2130969219};
    }
}
