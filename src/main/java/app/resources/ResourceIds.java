/*
 * Holds fixed lookup tables: int arrays of attribute ids, each named after its first and last id
 * written in hex, plus int constants that name positions inside those arrays. The class has no
 * methods, and every field gets its value once, in the static initializer, when the class is first
 * initialized. An array and its INDEX constants are meant to be used together: the constant's
 * prefix repeats the array's name, and its value is the position to read. Many ids appear in
 * several arrays at different positions, so an index is only meaningful against the array whose
 * name it carries.
 */
package app.resources;

/**
 * Styleable attribute id arrays, named by the first and last attribute id they hold (in hex),
 * and the indices into them.
 */
public final class ResourceIds {
    /**
     * Every INDEX constant holds a position in the array named by its prefix, and its value always
     * equals its numeric suffix. Here 3 selects 2130968661 from ATTRS_7F040049_7F040577, whose
     * elements begin 2130968649, 2130968659, 2130968660, 2130968661. Constants for different
     * arrays are interleaved rather than grouped, so to find every named position of one array,
     * search by its prefix instead of reading in order.
     */
    public static final int ATTRS_7F040049_7F040577_INDEX_3;
    /**
     * ATTRS_0101011F_7F04047C has 24 elements and constants for all of positions 0 to 23. Position
     * 21 holds 2130969692. Position 23 holds the last element, 2130969724; that is 2130968576 +
     * 1148, i.e. 0x7F040000 + 0x47C, which matches the second half of the array's name.
     */
    public static final int ATTRS_0101011F_7F04047C_INDEX_21;
    /**
     * ATTRS_7F0402C9_7F0402CC has three elements, so 2 is its last valid position. It selects
     * 2130969292, which is 0x7F040000 + 0x2CC and so matches the end of the name. Any index of 3
     * or more on this array throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_7F0402C9_7F0402CC_INDEX_2;
    /**
     * ATTRS_0101020D_7F04058D has ten elements, and constants exist for positions 1 to 4 and 6 to
     * 9; this one selects 2130968933. Position 0 holds 16843277, which is 0x01010000 + 0x20D and
     * gives the first half of the name.
     */
    public static final int ATTRS_0101020D_7F04058D_INDEX_3;
    /**
     * ATTRS_7F040358_7F040538 has five elements with constants for all of 0 to 4. Position 4 holds
     * 2130969912, which is 0x7F040000 + 0x538, the last id in the name.
     */
    public static final int ATTRS_7F040358_7F040538_INDEX_4;
    /**
     * ATTRS_7F0404C9_7F0404E5 has 27 elements with a constant for every position from 0 to 26;
     * position 1 holds 2130969802.
     */
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_1;
    /**
     * ATTRS_0101000E_7F0404C3 is the longest array that has index constants: 72 elements, with
     * constants for positions 0 to 59 and 62 to 71. Position 9 holds 2130968700.
     */
    public static final int ATTRS_0101000E_7F0404C3_INDEX_9;
    /**
     * Position 63 of ATTRS_0101000E_7F0404C3 holds 2130969762. The highest constant, 71, reaches
     * the last element, 2130969795, which is 0x7F040000 + 0x4C3.
     */
    public static final int ATTRS_0101000E_7F0404C3_INDEX_63;
    public static final int ATTRS_7F040049_7F040577_INDEX_4;
    public static final int ATTRS_0101011F_7F04047C_INDEX_23;
    public static final int ATTRS_0101020D_7F04058D_INDEX_4;
    /**
     * ATTRS_7F04037D holds only 2130969469, so 0 is its only valid index. The same id sits at
     * position 1 of ATTRS_7F0400D5_7F04045B, which shows why a constant must carry its own array's
     * name: the same attribute has a different position in each array.
     */
    public static final int ATTRS_7F04037D_INDEX_0;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_2;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_10;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_64;
    public static final int ATTRS_7F040049_7F040577_INDEX_5;
    /**
     * ATTRS_7F0400D4_7F0400D7 is a pair, 2130968788 and 2130968791, which are 0x7F0400D4 and
     * 0x7F0400D7. The ids between them are not in the array, so the name gives bounds, not a
     * contiguous range.
     */
    public static final int ATTRS_7F0400D4_7F0400D7_INDEX_0;
    public static final int ATTRS_0101020D_7F04058D_INDEX_6;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_3;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_11;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_65;
    public static final int ATTRS_7F040049_7F040577_INDEX_6;
    public static final int ATTRS_7F0400D4_7F0400D7_INDEX_1;
    public static final int ATTRS_0101020D_7F04058D_INDEX_7;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_4;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_12;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_66;
    public static final int ATTRS_7F040049_7F040577_INDEX_7;
    public static final int ATTRS_0101020D_7F04058D_INDEX_8;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_5;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_13;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_67;
    public static final int ATTRS_7F040049_7F040577_INDEX_8;
    /**
     * ATTRS_7F0400D5_7F04045B has three elements, 2130968789, 2130969469 and 2130969691, with
     * constants for positions 0 to 2.
     */
    public static final int ATTRS_7F0400D5_7F04045B_INDEX_0;
    public static final int ATTRS_0101020D_7F04058D_INDEX_9;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_6;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_14;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_68;
    public static final int ATTRS_7F040049_7F040577_INDEX_9;
    /**
     * Position 1 of ATTRS_7F0400D5_7F04045B is 2130969469, which is also the only element of
     * ATTRS_7F04037D, where it sits at position 0.
     */
    public static final int ATTRS_7F0400D5_7F04045B_INDEX_1;
    /**
     * ATTRS_7F0402CE holds the single id 2130969294 (0x7F040000 + 0x2CE), so this 0 is its only
     * valid index.
     */
    public static final int ATTRS_7F0402CE_INDEX_0;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_7;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_15;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_69;
    public static final int ATTRS_7F040049_7F040577_INDEX_10;
    /**
     * ATTRS_01010034_7F04051D has 42 elements. Its first seven ids sort below the 0x7F04 ids that
     * follow them, starting with 16842804, which is 0x01010034. Constants cover positions 0 to 37
     * and 39 to 41.
     */
    public static final int ATTRS_01010034_7F04051D_INDEX_0;
    public static final int ATTRS_7F0400D5_7F04045B_INDEX_2;
    /**
     * ATTRS_010101B7_7F0402EE has ten elements with a constant for each of 0 to 9. Its first four
     * ids, 16843191 to 16843194, are consecutive, and the same four open ATTRS_010100D4_7F040546
     * at positions 1 to 4.
     */
    public static final int ATTRS_010101B7_7F0402EE_INDEX_0;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_8;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_16;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_70;
    public static final int ATTRS_7F040049_7F040577_INDEX_11;
    public static final int ATTRS_01010034_7F04051D_INDEX_1;
    public static final int ATTRS_010101B7_7F0402EE_INDEX_1;
    /**
     * ATTRS_7F04006D holds only 2130968685, which is 0x7F040000 + 0x6D.
     */
    public static final int ATTRS_7F04006D_INDEX_0;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_9;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_17;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_71;
    public static final int ATTRS_7F040049_7F040577_INDEX_12;
    public static final int ATTRS_01010034_7F04051D_INDEX_2;
    public static final int ATTRS_010101B7_7F0402EE_INDEX_2;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_10;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_18;
    public static final int ATTRS_7F040049_7F040577_INDEX_13;
    public static final int ATTRS_01010034_7F04051D_INDEX_3;
    public static final int ATTRS_010101B7_7F0402EE_INDEX_3;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_11;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_19;
    /**
     * ATTRS_01010034_7F0401B5 has three elements: 16842804, 2130969012 and 2130969013. All three
     * positions have constants.
     */
    public static final int ATTRS_01010034_7F0401B5_INDEX_0;
    public static final int ATTRS_7F040049_7F040577_INDEX_14;
    public static final int ATTRS_01010034_7F04051D_INDEX_4;
    public static final int ATTRS_010101B7_7F0402EE_INDEX_4;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_12;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_20;
    public static final int ATTRS_01010034_7F0401B5_INDEX_1;
    public static final int ATTRS_7F040049_7F040577_INDEX_15;
    public static final int ATTRS_01010034_7F04051D_INDEX_5;
    public static final int ATTRS_010101B7_7F0402EE_INDEX_5;
    /**
     * ATTRS_7F040144_7F04014E has ten elements with constants for 0 to 9. The ids run from
     * 2130968900 to 2130968910 but skip 2130968905, so a position cannot be worked out by
     * subtracting the first id.
     */
    public static final int ATTRS_7F040144_7F04014E_INDEX_0;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_13;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_21;
    public static final int ATTRS_01010034_7F0401B5_INDEX_2;
    public static final int ATTRS_7F040049_7F040577_INDEX_16;
    public static final int ATTRS_01010034_7F04051D_INDEX_6;
    public static final int ATTRS_010101B7_7F0402EE_INDEX_6;
    public static final int ATTRS_7F040144_7F04014E_INDEX_1;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_14;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_22;
    public static final int ATTRS_7F040049_7F040577_INDEX_17;
    public static final int ATTRS_01010034_7F04051D_INDEX_7;
    public static final int ATTRS_010101B7_7F0402EE_INDEX_7;
    /**
     * ATTRS_010100B3_7F04054F has 35 elements, with constants for positions 0 to 27 and 30 to 34.
     * Positions 28 and 29 hold 2130969692 and 2130969700.
     */
    public static final int ATTRS_010100B3_7F04054F_INDEX_0;
    public static final int ATTRS_7F040144_7F04014E_INDEX_2;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_15;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_23;
    public static final int ATTRS_7F040049_7F040577_INDEX_18;
    public static final int ATTRS_01010034_7F04051D_INDEX_8;
    public static final int ATTRS_010101B7_7F0402EE_INDEX_8;
    public static final int ATTRS_010100B3_7F04054F_INDEX_1;
    public static final int ATTRS_7F040144_7F04014E_INDEX_3;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_16;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_24;
    public static final int ATTRS_7F040049_7F040577_INDEX_19;
    public static final int ATTRS_01010034_7F04051D_INDEX_9;
    public static final int ATTRS_010101B7_7F0402EE_INDEX_9;
    public static final int ATTRS_010100B3_7F04054F_INDEX_2;
    public static final int ATTRS_7F040144_7F04014E_INDEX_4;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_17;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_25;
    public static final int ATTRS_7F040049_7F040577_INDEX_20;
    public static final int ATTRS_01010034_7F04051D_INDEX_10;
    /**
     * ATTRS_01010220_7F04048B has six elements, and constants 0 to 5 name every one of them.
     */
    public static final int ATTRS_01010220_7F04048B_INDEX_0;
    public static final int ATTRS_010100B3_7F04054F_INDEX_3;
    public static final int ATTRS_7F040144_7F04014E_INDEX_5;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_18;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_26;
    public static final int ATTRS_7F040049_7F040577_INDEX_21;
    public static final int ATTRS_01010034_7F04051D_INDEX_11;
    public static final int ATTRS_01010220_7F04048B_INDEX_1;
    public static final int ATTRS_010100B3_7F04054F_INDEX_4;
    public static final int ATTRS_7F040144_7F04014E_INDEX_6;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_19;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_27;
    public static final int ATTRS_01010034_7F04051D_INDEX_12;
    public static final int ATTRS_01010220_7F04048B_INDEX_2;
    /**
     * ATTRS_01010107_7F040573 has eleven elements, with constants for 0 to 4 and 6 to 10. Position
     * 5 holds 2130968742.
     */
    public static final int ATTRS_01010107_7F040573_INDEX_0;
    public static final int ATTRS_010100B3_7F04054F_INDEX_5;
    public static final int ATTRS_7F040144_7F04014E_INDEX_7;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_20;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_28;
    /**
     * The constants for ATTRS_01010139_7F04055C start at 1 and run to 8, the last position of its
     * nine elements. Position 0 holds 16843065, which is 0x01010139.
     */
    public static final int ATTRS_01010139_7F04055C_INDEX_1;
    public static final int ATTRS_01010034_7F04051D_INDEX_13;
    public static final int ATTRS_01010220_7F04048B_INDEX_3;
    public static final int ATTRS_01010107_7F040573_INDEX_1;
    public static final int ATTRS_010100B3_7F04054F_INDEX_6;
    public static final int ATTRS_7F040144_7F04014E_INDEX_8;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_21;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_29;
    public static final int ATTRS_01010139_7F04055C_INDEX_2;
    public static final int ATTRS_01010034_7F04051D_INDEX_14;
    public static final int ATTRS_01010220_7F04048B_INDEX_4;
    public static final int ATTRS_01010107_7F040573_INDEX_2;
    public static final int ATTRS_010100B3_7F04054F_INDEX_7;
    public static final int ATTRS_7F040144_7F04014E_INDEX_9;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_22;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_30;
    public static final int ATTRS_01010139_7F04055C_INDEX_3;
    public static final int ATTRS_01010034_7F04051D_INDEX_15;
    public static final int ATTRS_01010220_7F04048B_INDEX_5;
    public static final int ATTRS_01010107_7F040573_INDEX_3;
    public static final int ATTRS_010100B3_7F04054F_INDEX_8;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_23;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_31;
    public static final int ATTRS_01010139_7F04055C_INDEX_4;
    public static final int ATTRS_01010034_7F04051D_INDEX_16;
    /**
     * ATTRS_7F040066_7F040067 is the pair 2130968678 and 2130968679. Its position 0 holds the same
     * id as the one-element ATTRS_7F040066, so both INDEX_0 constants read 2130968678 from their
     * own arrays.
     */
    public static final int ATTRS_7F040066_7F040067_INDEX_0;
    public static final int ATTRS_01010107_7F040573_INDEX_4;
    public static final int ATTRS_010100B3_7F04054F_INDEX_9;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_24;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_32;
    public static final int ATTRS_01010139_7F04055C_INDEX_5;
    public static final int ATTRS_01010034_7F04051D_INDEX_17;
    public static final int ATTRS_7F040066_7F040067_INDEX_1;
    /**
     * ATTRS_010100D4_7F040546 has 22 elements, with constants for 0 to 16 and 19 to 21. Positions
     * 17 and 18 hold 2130969692 and 2130969700. Position 0 is 16842964, which is 0x010100D4.
     */
    public static final int ATTRS_010100D4_7F040546_INDEX_0;
    public static final int ATTRS_01010107_7F040573_INDEX_6;
    public static final int ATTRS_010100B3_7F04054F_INDEX_10;
    /**
     * The _8 is part of the array's name: ATTRS_0101011F_7F040464_8 is the eight-element array,
     * told apart from the ten-element _10 array that has the same first and last ids. Constants
     * for it cover positions 2 to 6; position 2 holds 16843840.
     */
    public static final int ATTRS_0101011F_7F040464_8_INDEX_2;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_25;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_33;
    public static final int ATTRS_01010139_7F04055C_INDEX_6;
    public static final int ATTRS_01010034_7F04051D_INDEX_18;
    public static final int ATTRS_010100D4_7F040546_INDEX_1;
    public static final int ATTRS_01010107_7F040573_INDEX_7;
    public static final int ATTRS_010100B3_7F04054F_INDEX_11;
    public static final int ATTRS_0101011F_7F040464_8_INDEX_3;
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_26;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_34;
    public static final int ATTRS_01010139_7F04055C_INDEX_7;
    public static final int ATTRS_01010034_7F04051D_INDEX_19;
    /**
     * ATTRS_0101000E_7F040571 has 17 elements, with constants for 0 to 12, 15 and 16. Position 16
     * is its last element, 2130969969, which is 0x7F040571.
     */
    public static final int ATTRS_0101000E_7F040571_INDEX_0;
    public static final int ATTRS_010100D4_7F040546_INDEX_2;
    public static final int ATTRS_01010107_7F040573_INDEX_8;
    public static final int ATTRS_010100B3_7F04054F_INDEX_12;
    public static final int ATTRS_0101011F_7F040464_8_INDEX_4;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_35;
    public static final int ATTRS_01010139_7F04055C_INDEX_8;
    public static final int ATTRS_01010034_7F04051D_INDEX_20;
    public static final int ATTRS_0101000E_7F040571_INDEX_1;
    public static final int ATTRS_010100D4_7F040546_INDEX_3;
    public static final int ATTRS_01010107_7F040573_INDEX_9;
    public static final int ATTRS_010100B3_7F04054F_INDEX_13;
    public static final int ATTRS_0101011F_7F040464_8_INDEX_5;
    /**
     * ATTRS_01010095_7F04051C has 16 elements, with constants for 0 to 10, 12 and 14. Position 0
     * is 16842901, which is 0x01010095.
     */
    public static final int ATTRS_01010095_7F04051C_INDEX_0;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_36;
    public static final int ATTRS_01010034_7F04051D_INDEX_21;
    public static final int ATTRS_0101000E_7F040571_INDEX_2;
    public static final int ATTRS_010100D4_7F040546_INDEX_4;
    public static final int ATTRS_01010107_7F040573_INDEX_10;
    public static final int ATTRS_010100B3_7F04054F_INDEX_14;
    public static final int ATTRS_0101011F_7F040464_8_INDEX_6;
    public static final int ATTRS_01010095_7F04051C_INDEX_1;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_37;
    public static final int ATTRS_01010034_7F04051D_INDEX_22;
    public static final int ATTRS_0101000E_7F040571_INDEX_3;
    public static final int ATTRS_010100D4_7F040546_INDEX_5;
    public static final int ATTRS_010100B3_7F04054F_INDEX_15;
    public static final int ATTRS_01010095_7F04051C_INDEX_2;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_38;
    public static final int ATTRS_01010034_7F04051D_INDEX_23;
    public static final int ATTRS_0101000E_7F040571_INDEX_4;
    public static final int ATTRS_010100D4_7F040546_INDEX_6;
    public static final int ATTRS_010100B3_7F04054F_INDEX_16;
    public static final int ATTRS_01010095_7F04051C_INDEX_3;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_39;
    public static final int ATTRS_0101011F_7F04047C_INDEX_0;
    public static final int ATTRS_01010034_7F04051D_INDEX_24;
    public static final int ATTRS_0101000E_7F040571_INDEX_5;
    public static final int ATTRS_010100D4_7F040546_INDEX_7;
    public static final int ATTRS_010100B3_7F04054F_INDEX_17;
    public static final int ATTRS_01010095_7F04051C_INDEX_4;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_40;
    public static final int ATTRS_0101011F_7F04047C_INDEX_1;
    public static final int ATTRS_01010034_7F04051D_INDEX_25;
    public static final int ATTRS_0101000E_7F040571_INDEX_6;
    public static final int ATTRS_010100D4_7F040546_INDEX_8;
    /**
     * ATTRS_7F040095_7F040573 has two elements, 2130968725 and 2130969971. Id 2130969971 sits at
     * position 1 here, at position 10 in ATTRS_01010107_7F040573 and at position 0 in
     * ATTRS_7F040573.
     */
    public static final int ATTRS_7F040095_7F040573_INDEX_0;
    public static final int ATTRS_010100B3_7F04054F_INDEX_18;
    /**
     * All ten positions of ATTRS_0101011F_7F040464_10 have constants. Although it shares first and
     * last ids with the _8 array, its contents differ. For example, 2130969692 is at position 8
     * here but at position 6 in the _8 array, so swapping the two arrays' constants reads the
     * wrong attribute.
     */
    public static final int ATTRS_0101011F_7F040464_10_INDEX_0;
    public static final int ATTRS_01010095_7F04051C_INDEX_5;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_41;
    public static final int ATTRS_0101011F_7F04047C_INDEX_2;
    public static final int ATTRS_01010034_7F04051D_INDEX_26;
    public static final int ATTRS_0101000E_7F040571_INDEX_7;
    public static final int ATTRS_010100D4_7F040546_INDEX_9;
    public static final int ATTRS_7F040095_7F040573_INDEX_1;
    public static final int ATTRS_010100B3_7F04054F_INDEX_19;
    public static final int ATTRS_0101011F_7F040464_10_INDEX_1;
    public static final int ATTRS_01010095_7F04051C_INDEX_6;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_42;
    public static final int ATTRS_0101011F_7F04047C_INDEX_3;
    public static final int ATTRS_01010034_7F04051D_INDEX_27;
    public static final int ATTRS_0101000E_7F040571_INDEX_8;
    public static final int ATTRS_010100D4_7F040546_INDEX_10;
    public static final int ATTRS_010100B3_7F04054F_INDEX_20;
    public static final int ATTRS_0101011F_7F040464_10_INDEX_2;
    public static final int ATTRS_01010095_7F04051C_INDEX_7;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_43;
    public static final int ATTRS_0101011F_7F04047C_INDEX_4;
    public static final int ATTRS_01010034_7F04051D_INDEX_28;
    public static final int ATTRS_0101000E_7F040571_INDEX_9;
    public static final int ATTRS_010100D4_7F040546_INDEX_11;
    /**
     * ATTRS_7F04045C_7F040464 holds just 2130969692 and 2130969700, at positions 0 and 1. Those
     * two ids also close both ATTRS_0101011F_7F040464 arrays.
     */
    public static final int ATTRS_7F04045C_7F040464_INDEX_0;
    public static final int ATTRS_010100B3_7F04054F_INDEX_21;
    public static final int ATTRS_0101011F_7F040464_10_INDEX_3;
    public static final int ATTRS_01010095_7F04051C_INDEX_8;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_44;
    public static final int ATTRS_0101011F_7F04047C_INDEX_5;
    public static final int ATTRS_01010034_7F04051D_INDEX_29;
    public static final int ATTRS_0101000E_7F040571_INDEX_10;
    public static final int ATTRS_010100D4_7F040546_INDEX_12;
    public static final int ATTRS_7F04045C_7F040464_INDEX_1;
    public static final int ATTRS_010100B3_7F04054F_INDEX_22;
    public static final int ATTRS_0101011F_7F040464_10_INDEX_4;
    public static final int ATTRS_01010095_7F04051C_INDEX_9;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_45;
    public static final int ATTRS_0101011F_7F04047C_INDEX_6;
    public static final int ATTRS_01010034_7F04051D_INDEX_30;
    public static final int ATTRS_0101000E_7F040571_INDEX_11;
    public static final int ATTRS_010100D4_7F040546_INDEX_13;
    public static final int ATTRS_010100B3_7F04054F_INDEX_23;
    public static final int ATTRS_0101011F_7F040464_10_INDEX_5;
    public static final int ATTRS_01010095_7F04051C_INDEX_10;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_46;
    public static final int ATTRS_0101011F_7F04047C_INDEX_7;
    public static final int ATTRS_01010034_7F04051D_INDEX_31;
    public static final int ATTRS_0101000E_7F040571_INDEX_12;
    public static final int ATTRS_010100D4_7F040546_INDEX_14;
    public static final int ATTRS_010100B3_7F04054F_INDEX_24;
    public static final int ATTRS_0101011F_7F040464_10_INDEX_6;
    public static final int ATTRS_01010095_7F04051C_INDEX_12;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_47;
    /**
     * ATTRS_7F04033D_7F04033F holds three consecutive ids, 2130969405 to 2130969407. Here position
     * n holds 2130969405 + n, but that does not hold for most arrays.
     */
    public static final int ATTRS_7F04033D_7F04033F_INDEX_0;
    public static final int ATTRS_0101011F_7F04047C_INDEX_8;
    public static final int ATTRS_01010034_7F04051D_INDEX_32;
    public static final int ATTRS_0101000E_7F040571_INDEX_15;
    public static final int ATTRS_010100D4_7F040546_INDEX_15;
    /**
     * ATTRS_010104B6_7F040344 and ATTRS_01010034_7F040344 both have three elements and differ only
     * at position 0. Their INDEX_1 and INDEX_2 constants therefore read the same ids, 16844159 and
     * 2130969412, while INDEX_0 reads 16843958 in one and 16842804 in the other.
     */
    public static final int ATTRS_010104B6_7F040344_INDEX_0;
    public static final int ATTRS_010100B3_7F04054F_INDEX_25;
    public static final int ATTRS_0101011F_7F040464_10_INDEX_7;
    public static final int ATTRS_01010095_7F04051C_INDEX_14;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_48;
    public static final int ATTRS_7F04033D_7F04033F_INDEX_1;
    public static final int ATTRS_0101011F_7F04047C_INDEX_9;
    public static final int ATTRS_01010034_7F04051D_INDEX_33;
    public static final int ATTRS_0101000E_7F040571_INDEX_16;
    public static final int ATTRS_010100D4_7F040546_INDEX_16;
    public static final int ATTRS_010104B6_7F040344_INDEX_1;
    public static final int ATTRS_010100B3_7F04054F_INDEX_26;
    public static final int ATTRS_0101011F_7F040464_10_INDEX_8;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_49;
    public static final int ATTRS_7F04033D_7F04033F_INDEX_2;
    public static final int ATTRS_0101011F_7F04047C_INDEX_10;
    public static final int ATTRS_01010034_7F04051D_INDEX_34;
    public static final int ATTRS_010100D4_7F040546_INDEX_19;
    public static final int ATTRS_010104B6_7F040344_INDEX_2;
    public static final int ATTRS_010100B3_7F04054F_INDEX_27;
    public static final int ATTRS_0101011F_7F040464_10_INDEX_9;
    /**
     * ATTRS_7F040517 holds only 2130969879, which is 0x7F040000 + 0x517.
     */
    public static final int ATTRS_7F040517_INDEX_0;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_50;
    public static final int ATTRS_0101011F_7F04047C_INDEX_11;
    public static final int ATTRS_01010034_7F04051D_INDEX_35;
    /**
     * Reads 2130968678 from the one-element ATTRS_7F040066.
     */
    public static final int ATTRS_7F040066_INDEX_0;
    public static final int ATTRS_010100D4_7F040546_INDEX_20;
    public static final int ATTRS_010100B3_7F04054F_INDEX_30;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_51;
    public static final int ATTRS_0101011F_7F04047C_INDEX_12;
    public static final int ATTRS_01010034_7F04051D_INDEX_36;
    public static final int ATTRS_010100D4_7F040546_INDEX_21;
    public static final int ATTRS_01010034_7F040344_INDEX_0;
    public static final int ATTRS_010100B3_7F04054F_INDEX_31;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_0;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_52;
    public static final int ATTRS_0101011F_7F04047C_INDEX_13;
    public static final int ATTRS_01010034_7F04051D_INDEX_37;
    public static final int ATTRS_01010034_7F040344_INDEX_1;
    public static final int ATTRS_010100B3_7F04054F_INDEX_32;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_1;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_53;
    public static final int ATTRS_0101011F_7F04047C_INDEX_14;
    public static final int ATTRS_01010034_7F04051D_INDEX_39;
    /**
     * ATTRS_0101000E_7F04048E has four elements with constants for 0 to 3. Its ids 2130969690 and
     * 2130969742 sit at positions 2 and 3 here, but at 4 and 6 in ATTRS_7F0400AD_7F04048E.
     */
    public static final int ATTRS_0101000E_7F04048E_INDEX_0;
    public static final int ATTRS_01010034_7F040344_INDEX_2;
    public static final int ATTRS_010100B3_7F04054F_INDEX_33;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_2;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_54;
    public static final int ATTRS_0101011F_7F04047C_INDEX_15;
    public static final int ATTRS_01010034_7F04051D_INDEX_40;
    public static final int ATTRS_0101000E_7F04048E_INDEX_1;
    public static final int ATTRS_010100B3_7F04054F_INDEX_34;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_3;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_55;
    public static final int ATTRS_0101011F_7F04047C_INDEX_16;
    public static final int ATTRS_01010034_7F04051D_INDEX_41;
    /**
     * ATTRS_01010109_7F040217 has three elements: 16843017, 16843264 and 2130969111. Constants 0
     * to 2 cover all of them.
     */
    public static final int ATTRS_01010109_7F040217_INDEX_0;
    public static final int ATTRS_0101000E_7F04048E_INDEX_2;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_4;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_56;
    public static final int ATTRS_0101011F_7F04047C_INDEX_17;
    public static final int ATTRS_01010109_7F040217_INDEX_1;
    public static final int ATTRS_0101000E_7F04048E_INDEX_3;
    public static final int ATTRS_7F040358_7F040538_INDEX_0;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_5;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_57;
    public static final int ATTRS_7F040049_7F040577_INDEX_0;
    public static final int ATTRS_0101011F_7F04047C_INDEX_18;
    public static final int ATTRS_01010109_7F040217_INDEX_2;
    public static final int ATTRS_7F040358_7F040538_INDEX_1;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_6;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_58;
    public static final int ATTRS_7F040049_7F040577_INDEX_1;
    public static final int ATTRS_0101011F_7F04047C_INDEX_19;
    /**
     * Position 0 of ATTRS_7F0402C9_7F0402CC holds 2130969289. The array goes on with 2130969291
     * and 2130969292, so 2130969290 is not part of it.
     */
    public static final int ATTRS_7F0402C9_7F0402CC_INDEX_0;
    public static final int ATTRS_0101020D_7F04058D_INDEX_1;
    public static final int ATTRS_7F040358_7F040538_INDEX_2;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_7;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_59;
    public static final int ATTRS_7F040049_7F040577_INDEX_2;
    public static final int ATTRS_0101011F_7F04047C_INDEX_20;
    public static final int ATTRS_7F0402C9_7F0402CC_INDEX_1;
    public static final int ATTRS_0101020D_7F04058D_INDEX_2;
    public static final int ATTRS_7F040358_7F040538_INDEX_3;
    /**
     * Position 0 of ATTRS_7F0404C9_7F0404E5 holds 2130969801, which is 0x7F040000 + 0x4C9.
     */
    public static final int ATTRS_7F0404C9_7F0404E5_INDEX_0;
    public static final int ATTRS_0101000E_7F0404C3_INDEX_8;
    /**
     * Position 62 of ATTRS_0101000E_7F0404C3 holds 2130969761. Position 63 follows with
     * 2130969762.
     */
    public static final int ATTRS_0101000E_7F0404C3_INDEX_62;

    /**
     * The array fields are blank finals, so Java requires each to be assigned exactly once, in the
     * static block below. Only the reference is final: the contents can still be written, and
     * every reader shares one instance, so callers must not modify the elements. A name ending in
     * a bare number after the two ids, as here, gives the element count; this array has 29.
     */
    public static final int[] ATTRS_7F040048_7F040545_29;
    /**
     * A one-element array holding 16842931, which is 0x010100B3. The same id opens
     * ATTRS_010100B3_7F04054F, ATTRS_010100B3_7F04033B and ATTRS_010100B3_01010181.
     */
    public static final int[] ATTRS_010100B3;
    public static final int[] ATTRS_0101013F;
    /**
     * Zero length, so any index into it throws ArrayIndexOutOfBoundsException, and loops over it
     * run no times.
     */
    public static final int[] EMPTY_ATTRS;
    /**
     * Same first and last ids as the 29-element array, but only 6 elements. The trailing count is
     * what tells the two names apart.
     */
    public static final int[] ATTRS_7F040048_7F040545_6;
    public static final int[] ATTRS_7F0401C3_7F0402CD;
    public static final int[] ATTRS_010100F2_7F04048C;
    public static final int[] ATTRS_0101011C_0101030D;
    public static final int[] ATTRS_010100D0_01010199;
    public static final int[] ATTRS_01010199_0101044B;
    public static final int[] ATTRS_010100D4_7F0404B2;
    public static final int[] ATTRS_7F0404A9_7F0404AF;
    public static final int[] ATTRS_7F04033D_7F04033F;
    /**
     * A second zero-length array, separate from EMPTY_ATTRS. The two compare unequal with == but
     * equal with Arrays.equals, so code that tells arrays apart by identity treats them as
     * different.
     */
    public static final int[] EMPTY_ATTRS_DUPLICATE;
    public static final int[] ATTRS_01010119_7F040535;
    public static final int[] ATTRS_01010142_7F040530;
    public static final int[] ATTRS_01010034_01010393;
    public static final int[] ATTRS_01010034_7F04051C;
    public static final int[] ATTRS_01010057_7F04058A;
    public static final int[] ATTRS_7F040049_7F040577;
    public static final int[] ATTRS_01010139_7F04055C;
    public static final int[] ATTRS_7F040028_7F040445;
    public static final int[] ATTRS_01010140_7F0402D7;
    public static final int[] ATTRS_0101011F_7F04047C;
    public static final int[] ATTRS_7F04002D;
    public static final int[] ATTRS_7F04043A_7F04047B;
    public static final int[] ATTRS_0101013F_7F04013E;
    public static final int[] ATTRS_01010108_7F0400AA;
    public static final int[] ATTRS_01010034_7F04051D;
    public static final int[] ATTRS_7F0400AD_7F04048E;
    public static final int[] ATTRS_7F0402C9_7F0402CC;
    public static final int[] ATTRS_7F0400D4_7F0400D7;
    public static final int[] ATTRS_7F0400D5_7F04045B;
    public static final int[] ATTRS_7F0400E3_7F040547;
    public static final int[] ATTRS_7F040305_7F040306;
    public static final int[] ATTRS_010101A5_7F0402F3;
    public static final int[] ATTRS_01010107_7F040096;
    public static final int[] ATTRS_010100C4_7F040579;
    public static final int[] ATTRS_010100C4_7F04033C;
    public static final int[] ATTRS_7F040130_7F040426;
    public static final int[] ATTRS_010100C4_7F040562;
    public static final int[] ATTRS_7F0402F2_7F0404B1;
    public static final int[] ATTRS_010100B3_7F04033B;
    public static final int[] ATTRS_7F04003F_7F040160;
    public static final int[] ATTRS_7F04003D_7F04051F;
    public static final int[] ATTRS_7F0401A6;
    public static final int[] ATTRS_7F0400E2_7F040485;
    public static final int[] ATTRS_7F040066_7F040067;
    public static final int[] ATTRS_0101000E_7F040571;
    public static final int[] ATTRS_7F040066;
    public static final int[] ATTRS_7F0402E8_7F040345;
    public static final int[] ATTRS_7F04020B_7F040211;
    public static final int[] ATTRS_01010532_7F040567;
    public static final int[] ATTRS_01010109_7F040217;
    /**
     * The trailing 3 and 2 on these two names are element counts. Both arrays start with 16842755
     * and end with 16842961, but only the 3-element one also holds 16842960.
     */
    public static final int[] ATTRS_01010003_010100D1_3;
    public static final int[] ATTRS_01010003_010100D1_2;
    public static final int[] ATTRS_0101019D_01010513;
    public static final int[] ATTRS_010101A5_01010514;
    public static final int[] ATTRS_7F040032_7F04057B;
    public static final int[] ATTRS_7F04035E_7F040411;
    public static final int[] ATTRS_0101031F_7F040562;
    public static final int[] ATTRS_0101031F_7F040580;
    public static final int[] ATTRS_7F040157_7F040560;
    public static final int[] ATTRS_0101031F_7F04057F;
    public static final int[] ATTRS_7F040218_7F040566;
    public static final int[] ATTRS_010100C4_7F0403A0;
    public static final int[] ATTRS_010100AF_7F040480;
    public static final int[] ATTRS_010100B3_01010181;
    public static final int[] ATTRS_7F0402C6_7F0402CA;
    public static final int[] ATTRS_010102AC_010102AD;
    public static final int[] ATTRS_7F04004A_7F04004D;
    public static final int[] ATTRS_7F040361_7F040366;
    public static final int[] ATTRS_01010220_7F04048B;
    public static final int[] ATTRS_010100D4_7F040546;
    public static final int[] ATTRS_0101000E_7F04048E;
    public static final int[] ATTRS_0101020D_7F04058D;
    public static final int[] ATTRS_010101B7_7F0402EE;
    public static final int[] ATTRS_010101E5_7F0404B5;
    public static final int[] ATTRS_01010107_7F040573;
    public static final int[] ATTRS_7F0404AC_7F0404AD;
    public static final int[] ATTRS_7F040177_7F0402F8;
    public static final int[] ATTRS_7F040095_7F040573;
    public static final int[] ATTRS_7F04045C_7F040464;
    public static final int[] ATTRS_7F040522_7F04055A;
    public static final int[] ATTRS_010104B6_7F040344;
    public static final int[] ATTRS_01010034_7F040344;
    public static final int[] ATTRS_7F0400D6_7F0402F1;
    public static final int[] ATTRS_7F040358_7F040538;
    public static final int[] ATTRS_0101000E_010101E0;
    public static final int[] ATTRS_01010002_7F04054E;
    public static final int[] ATTRS_010100AE_7F0404B6;
    public static final int[] ATTRS_7F0403A1_7F0403A6;
    public static final int[] ATTRS_7F040037_7F040560;
    public static final int[] ATTRS_7F040403_7F040406;
    public static final int[] ATTRS_7F04003A_7F040482;
    public static final int[] ATTRS_7F040167_7F040300;
    public static final int[] ATTRS_7F0404E8_7F0404EA;
    public static final int[] ATTRS_01010155_7F04045C;
    public static final int[] ATTRS_7F040051_7F040398;
    public static final int[] ATTRS_7F0402A4_7F040411;
    public static final int[] ATTRS_010100B3_7F04054F;
    public static final int[] ATTRS_7F0400D3_7F0404E6;
    public static final int[] ATTRS_7F04017E_7F040552;
    public static final int[] ATTRS_01010176_7F040408;
    public static final int[] ATTRS_7F0404A8;
    public static final int[] ATTRS_010100DC_7F040579;
    public static final int[] ATTRS_7F04037D;
    public static final int[] ATTRS_7F04039E_7F040575;
    public static final int[] ATTRS_7F04040A_7F040410;
    public static final int[] ATTRS_010100C4_7F04049E;
    public static final int[] ATTRS_7F0402CE;
    public static final int[] ATTRS_7F04006D;
    public static final int[] ATTRS_01010034_7F040536;
    public static final int[] ATTRS_01010034_7F04057A;
    public static final int[] ATTRS_7F040144_7F04014E;
    public static final int[] ATTRS_7F040138_7F0404B5;
    /**
     * The _8 and _10 arrays share first and last ids; the trailing number is their length, and
     * their index constants carry it too.
     */
    public static final int[] ATTRS_0101011F_7F040464_8;
    public static final int[] ATTRS_0101000E_7F04055B;
    public static final int[] ATTRS_7F040491_7F040493;
    public static final int[] ATTRS_0101011F_7F040464_10;
    public static final int[] ATTRS_010100B2_7F04042E;
    public static final int[] ATTRS_010100D0_7F04012F;
    /**
     * Has the same six ids in the same order as ATTRS_0101011C_0101030D but is a separate
     * instance, so a write to one does not show in the other.
     */
    public static final int[] ATTRS_0101011C_0101030D_DUPLICATE;
    public static final int[] ATTRS_01010199;
    public static final int[] ATTRS_7F04016C;
    public static final int[] ATTRS_01010124_7F04055E;
    public static final int[] ATTRS_7F040573;
    public static final int[] ATTRS_01010002_0101014F;
    public static final int[] ATTRS_7F0404C9_7F0404E5;
    public static final int[] ATTRS_01010095_7F04051C;
    public static final int[] ATTRS_7F040517;
    public static final int[] ATTRS_0101000E_7F0404C3;
    public static final int[] ATTRS_01010034_7F0401B5;
    public static final int[] ATTRS_010100AF_7F040543;
    public static final int[] ATTRS_01010034_7F040051;
    public static final int[] ATTRS_01010320_01010440;
    public static final int[] ATTRS_010100D0_7F040561;
    public static final int[] ATTRS_7F04012F_7F040444;
    public static final int[] ATTRS_01010000_7F04051E;
    public static final int[] ATTRS_010100D4_7F040052;
    /**
     * One-element array holding 16842948, which is 0x010100C4. It is also the first element of
     * each of the five longer arrays named from 010100C4.
     */
    public static final int[] ATTRS_010100C4;
    public static final int[] ATTRS_010100D0_010100F3;

    static {
        // Every field here is assigned in this block rather than in its declaration, so none is a
        // Java constant variable. Other classes read the values at run time instead of copying
        // them in at compile time, the INDEX values cannot be used as switch case labels, and the
        // first read of any field runs this block. The order of assignments does not matter,
        // because each one is a literal and none reads another field.
        ATTRS_7F040049_7F040577_INDEX_3 = 3;
        ATTRS_0101011F_7F04047C_INDEX_21 = 21;
        ATTRS_7F0402C9_7F0402CC_INDEX_2 = 2;
        ATTRS_0101020D_7F04058D_INDEX_3 = 3;
        ATTRS_7F040358_7F040538_INDEX_4 = 4;
        ATTRS_7F0404C9_7F0404E5_INDEX_1 = 1;
        ATTRS_0101000E_7F0404C3_INDEX_9 = 9;
        ATTRS_0101000E_7F0404C3_INDEX_63 = 63;
        ATTRS_7F040049_7F040577_INDEX_4 = 4;
        ATTRS_0101011F_7F04047C_INDEX_23 = 23;
        ATTRS_0101020D_7F04058D_INDEX_4 = 4;
        ATTRS_7F04037D_INDEX_0 = 0;
        ATTRS_7F0404C9_7F0404E5_INDEX_2 = 2;
        ATTRS_0101000E_7F0404C3_INDEX_10 = 10;
        ATTRS_0101000E_7F0404C3_INDEX_64 = 64;
        ATTRS_7F040049_7F040577_INDEX_5 = 5;
        ATTRS_7F0400D4_7F0400D7_INDEX_0 = 0;
        ATTRS_0101020D_7F04058D_INDEX_6 = 6;
        ATTRS_7F0404C9_7F0404E5_INDEX_3 = 3;
        ATTRS_0101000E_7F0404C3_INDEX_11 = 11;
        ATTRS_0101000E_7F0404C3_INDEX_65 = 65;
        ATTRS_7F040049_7F040577_INDEX_6 = 6;
        ATTRS_7F0400D4_7F0400D7_INDEX_1 = 1;
        ATTRS_0101020D_7F04058D_INDEX_7 = 7;
        ATTRS_7F0404C9_7F0404E5_INDEX_4 = 4;
        ATTRS_0101000E_7F0404C3_INDEX_12 = 12;
        ATTRS_0101000E_7F0404C3_INDEX_66 = 66;
        ATTRS_7F040049_7F040577_INDEX_7 = 7;
        ATTRS_0101020D_7F04058D_INDEX_8 = 8;
        ATTRS_7F0404C9_7F0404E5_INDEX_5 = 5;
        ATTRS_0101000E_7F0404C3_INDEX_13 = 13;
        ATTRS_0101000E_7F0404C3_INDEX_67 = 67;
        ATTRS_7F040049_7F040577_INDEX_8 = 8;
        ATTRS_7F0400D5_7F04045B_INDEX_0 = 0;
        ATTRS_0101020D_7F04058D_INDEX_9 = 9;
        ATTRS_7F0404C9_7F0404E5_INDEX_6 = 6;
        ATTRS_0101000E_7F0404C3_INDEX_14 = 14;
        ATTRS_0101000E_7F0404C3_INDEX_68 = 68;
        ATTRS_7F040049_7F040577_INDEX_9 = 9;
        ATTRS_7F0400D5_7F04045B_INDEX_1 = 1;
        ATTRS_7F0402CE_INDEX_0 = 0;
        ATTRS_7F0404C9_7F0404E5_INDEX_7 = 7;
        ATTRS_0101000E_7F0404C3_INDEX_15 = 15;
        ATTRS_0101000E_7F0404C3_INDEX_69 = 69;
        ATTRS_7F040049_7F040577_INDEX_10 = 10;
        ATTRS_01010034_7F04051D_INDEX_0 = 0;
        ATTRS_7F0400D5_7F04045B_INDEX_2 = 2;
        ATTRS_010101B7_7F0402EE_INDEX_0 = 0;
        ATTRS_7F0404C9_7F0404E5_INDEX_8 = 8;
        ATTRS_0101000E_7F0404C3_INDEX_16 = 16;
        ATTRS_0101000E_7F0404C3_INDEX_70 = 70;
        ATTRS_7F040049_7F040577_INDEX_11 = 11;
        ATTRS_01010034_7F04051D_INDEX_1 = 1;
        ATTRS_010101B7_7F0402EE_INDEX_1 = 1;
        ATTRS_7F04006D_INDEX_0 = 0;
        ATTRS_7F0404C9_7F0404E5_INDEX_9 = 9;
        ATTRS_0101000E_7F0404C3_INDEX_17 = 17;
        ATTRS_0101000E_7F0404C3_INDEX_71 = 71;
        ATTRS_7F040049_7F040577_INDEX_12 = 12;
        ATTRS_01010034_7F04051D_INDEX_2 = 2;
        ATTRS_010101B7_7F0402EE_INDEX_2 = 2;
        ATTRS_7F0404C9_7F0404E5_INDEX_10 = 10;
        ATTRS_0101000E_7F0404C3_INDEX_18 = 18;
        ATTRS_7F040049_7F040577_INDEX_13 = 13;
        ATTRS_01010034_7F04051D_INDEX_3 = 3;
        ATTRS_010101B7_7F0402EE_INDEX_3 = 3;
        ATTRS_7F0404C9_7F0404E5_INDEX_11 = 11;
        ATTRS_0101000E_7F0404C3_INDEX_19 = 19;
        ATTRS_01010034_7F0401B5_INDEX_0 = 0;
        ATTRS_7F040049_7F040577_INDEX_14 = 14;
        ATTRS_01010034_7F04051D_INDEX_4 = 4;
        ATTRS_010101B7_7F0402EE_INDEX_4 = 4;
        ATTRS_7F0404C9_7F0404E5_INDEX_12 = 12;
        ATTRS_0101000E_7F0404C3_INDEX_20 = 20;
        ATTRS_01010034_7F0401B5_INDEX_1 = 1;
        ATTRS_7F040049_7F040577_INDEX_15 = 15;
        ATTRS_01010034_7F04051D_INDEX_5 = 5;
        ATTRS_010101B7_7F0402EE_INDEX_5 = 5;
        ATTRS_7F040144_7F04014E_INDEX_0 = 0;
        ATTRS_7F0404C9_7F0404E5_INDEX_13 = 13;
        ATTRS_0101000E_7F0404C3_INDEX_21 = 21;
        ATTRS_01010034_7F0401B5_INDEX_2 = 2;
        ATTRS_7F040049_7F040577_INDEX_16 = 16;
        ATTRS_01010034_7F04051D_INDEX_6 = 6;
        ATTRS_010101B7_7F0402EE_INDEX_6 = 6;
        ATTRS_7F040144_7F04014E_INDEX_1 = 1;
        ATTRS_7F0404C9_7F0404E5_INDEX_14 = 14;
        ATTRS_0101000E_7F0404C3_INDEX_22 = 22;
        ATTRS_7F040049_7F040577_INDEX_17 = 17;
        ATTRS_01010034_7F04051D_INDEX_7 = 7;
        ATTRS_010101B7_7F0402EE_INDEX_7 = 7;
        ATTRS_010100B3_7F04054F_INDEX_0 = 0;
        ATTRS_7F040144_7F04014E_INDEX_2 = 2;
        ATTRS_7F0404C9_7F0404E5_INDEX_15 = 15;
        ATTRS_0101000E_7F0404C3_INDEX_23 = 23;
        ATTRS_7F040049_7F040577_INDEX_18 = 18;
        ATTRS_01010034_7F04051D_INDEX_8 = 8;
        ATTRS_010101B7_7F0402EE_INDEX_8 = 8;
        ATTRS_010100B3_7F04054F_INDEX_1 = 1;
        ATTRS_7F040144_7F04014E_INDEX_3 = 3;
        ATTRS_7F0404C9_7F0404E5_INDEX_16 = 16;
        ATTRS_0101000E_7F0404C3_INDEX_24 = 24;
        ATTRS_7F040049_7F040577_INDEX_19 = 19;
        ATTRS_01010034_7F04051D_INDEX_9 = 9;
        ATTRS_010101B7_7F0402EE_INDEX_9 = 9;
        ATTRS_010100B3_7F04054F_INDEX_2 = 2;
        ATTRS_7F040144_7F04014E_INDEX_4 = 4;
        ATTRS_7F0404C9_7F0404E5_INDEX_17 = 17;
        ATTRS_0101000E_7F0404C3_INDEX_25 = 25;
        ATTRS_7F040049_7F040577_INDEX_20 = 20;
        ATTRS_01010034_7F04051D_INDEX_10 = 10;
        ATTRS_01010220_7F04048B_INDEX_0 = 0;
        ATTRS_010100B3_7F04054F_INDEX_3 = 3;
        ATTRS_7F040144_7F04014E_INDEX_5 = 5;
        ATTRS_7F0404C9_7F0404E5_INDEX_18 = 18;
        ATTRS_0101000E_7F0404C3_INDEX_26 = 26;
        ATTRS_7F040049_7F040577_INDEX_21 = 21;
        ATTRS_01010034_7F04051D_INDEX_11 = 11;
        ATTRS_01010220_7F04048B_INDEX_1 = 1;
        ATTRS_010100B3_7F04054F_INDEX_4 = 4;
        ATTRS_7F040144_7F04014E_INDEX_6 = 6;
        ATTRS_7F0404C9_7F0404E5_INDEX_19 = 19;
        ATTRS_0101000E_7F0404C3_INDEX_27 = 27;
        ATTRS_01010034_7F04051D_INDEX_12 = 12;
        ATTRS_01010220_7F04048B_INDEX_2 = 2;
        ATTRS_01010107_7F040573_INDEX_0 = 0;
        ATTRS_010100B3_7F04054F_INDEX_5 = 5;
        ATTRS_7F040144_7F04014E_INDEX_7 = 7;
        ATTRS_7F0404C9_7F0404E5_INDEX_20 = 20;
        ATTRS_0101000E_7F0404C3_INDEX_28 = 28;
        ATTRS_01010139_7F04055C_INDEX_1 = 1;
        ATTRS_01010034_7F04051D_INDEX_13 = 13;
        ATTRS_01010220_7F04048B_INDEX_3 = 3;
        ATTRS_01010107_7F040573_INDEX_1 = 1;
        ATTRS_010100B3_7F04054F_INDEX_6 = 6;
        ATTRS_7F040144_7F04014E_INDEX_8 = 8;
        ATTRS_7F0404C9_7F0404E5_INDEX_21 = 21;
        ATTRS_0101000E_7F0404C3_INDEX_29 = 29;
        ATTRS_01010139_7F04055C_INDEX_2 = 2;
        ATTRS_01010034_7F04051D_INDEX_14 = 14;
        ATTRS_01010220_7F04048B_INDEX_4 = 4;
        ATTRS_01010107_7F040573_INDEX_2 = 2;
        ATTRS_010100B3_7F04054F_INDEX_7 = 7;
        ATTRS_7F040144_7F04014E_INDEX_9 = 9;
        ATTRS_7F0404C9_7F0404E5_INDEX_22 = 22;
        ATTRS_0101000E_7F0404C3_INDEX_30 = 30;
        ATTRS_01010139_7F04055C_INDEX_3 = 3;
        ATTRS_01010034_7F04051D_INDEX_15 = 15;
        ATTRS_01010220_7F04048B_INDEX_5 = 5;
        ATTRS_01010107_7F040573_INDEX_3 = 3;
        ATTRS_010100B3_7F04054F_INDEX_8 = 8;
        ATTRS_7F0404C9_7F0404E5_INDEX_23 = 23;
        ATTRS_0101000E_7F0404C3_INDEX_31 = 31;
        ATTRS_01010139_7F04055C_INDEX_4 = 4;
        ATTRS_01010034_7F04051D_INDEX_16 = 16;
        ATTRS_7F040066_7F040067_INDEX_0 = 0;
        ATTRS_01010107_7F040573_INDEX_4 = 4;
        ATTRS_010100B3_7F04054F_INDEX_9 = 9;
        ATTRS_7F0404C9_7F0404E5_INDEX_24 = 24;
        ATTRS_0101000E_7F0404C3_INDEX_32 = 32;
        ATTRS_01010139_7F04055C_INDEX_5 = 5;
        ATTRS_01010034_7F04051D_INDEX_17 = 17;
        ATTRS_7F040066_7F040067_INDEX_1 = 1;
        ATTRS_010100D4_7F040546_INDEX_0 = 0;
        ATTRS_01010107_7F040573_INDEX_6 = 6;
        ATTRS_010100B3_7F04054F_INDEX_10 = 10;
        ATTRS_0101011F_7F040464_8_INDEX_2 = 2;
        ATTRS_7F0404C9_7F0404E5_INDEX_25 = 25;
        ATTRS_0101000E_7F0404C3_INDEX_33 = 33;
        ATTRS_01010139_7F04055C_INDEX_6 = 6;
        ATTRS_01010034_7F04051D_INDEX_18 = 18;
        ATTRS_010100D4_7F040546_INDEX_1 = 1;
        ATTRS_01010107_7F040573_INDEX_7 = 7;
        ATTRS_010100B3_7F04054F_INDEX_11 = 11;
        ATTRS_0101011F_7F040464_8_INDEX_3 = 3;
        ATTRS_7F0404C9_7F0404E5_INDEX_26 = 26;
        ATTRS_0101000E_7F0404C3_INDEX_34 = 34;
        ATTRS_01010139_7F04055C_INDEX_7 = 7;
        ATTRS_01010034_7F04051D_INDEX_19 = 19;
        ATTRS_0101000E_7F040571_INDEX_0 = 0;
        ATTRS_010100D4_7F040546_INDEX_2 = 2;
        ATTRS_01010107_7F040573_INDEX_8 = 8;
        ATTRS_010100B3_7F04054F_INDEX_12 = 12;
        ATTRS_0101011F_7F040464_8_INDEX_4 = 4;
        ATTRS_0101000E_7F0404C3_INDEX_35 = 35;
        ATTRS_01010139_7F04055C_INDEX_8 = 8;
        ATTRS_01010034_7F04051D_INDEX_20 = 20;
        ATTRS_0101000E_7F040571_INDEX_1 = 1;
        ATTRS_010100D4_7F040546_INDEX_3 = 3;
        ATTRS_01010107_7F040573_INDEX_9 = 9;
        ATTRS_010100B3_7F04054F_INDEX_13 = 13;
        ATTRS_0101011F_7F040464_8_INDEX_5 = 5;
        ATTRS_01010095_7F04051C_INDEX_0 = 0;
        ATTRS_0101000E_7F0404C3_INDEX_36 = 36;
        ATTRS_01010034_7F04051D_INDEX_21 = 21;
        ATTRS_0101000E_7F040571_INDEX_2 = 2;
        ATTRS_010100D4_7F040546_INDEX_4 = 4;
        ATTRS_01010107_7F040573_INDEX_10 = 10;
        ATTRS_010100B3_7F04054F_INDEX_14 = 14;
        ATTRS_0101011F_7F040464_8_INDEX_6 = 6;
        ATTRS_01010095_7F04051C_INDEX_1 = 1;
        ATTRS_0101000E_7F0404C3_INDEX_37 = 37;
        ATTRS_01010034_7F04051D_INDEX_22 = 22;
        ATTRS_0101000E_7F040571_INDEX_3 = 3;
        ATTRS_010100D4_7F040546_INDEX_5 = 5;
        ATTRS_010100B3_7F04054F_INDEX_15 = 15;
        ATTRS_01010095_7F04051C_INDEX_2 = 2;
        ATTRS_0101000E_7F0404C3_INDEX_38 = 38;
        ATTRS_01010034_7F04051D_INDEX_23 = 23;
        ATTRS_0101000E_7F040571_INDEX_4 = 4;
        ATTRS_010100D4_7F040546_INDEX_6 = 6;
        ATTRS_010100B3_7F04054F_INDEX_16 = 16;
        ATTRS_01010095_7F04051C_INDEX_3 = 3;
        ATTRS_0101000E_7F0404C3_INDEX_39 = 39;
        ATTRS_0101011F_7F04047C_INDEX_0 = 0;
        ATTRS_01010034_7F04051D_INDEX_24 = 24;
        ATTRS_0101000E_7F040571_INDEX_5 = 5;
        ATTRS_010100D4_7F040546_INDEX_7 = 7;
        ATTRS_010100B3_7F04054F_INDEX_17 = 17;
        ATTRS_01010095_7F04051C_INDEX_4 = 4;
        ATTRS_0101000E_7F0404C3_INDEX_40 = 40;
        ATTRS_0101011F_7F04047C_INDEX_1 = 1;
        ATTRS_01010034_7F04051D_INDEX_25 = 25;
        ATTRS_0101000E_7F040571_INDEX_6 = 6;
        ATTRS_010100D4_7F040546_INDEX_8 = 8;
        ATTRS_7F040095_7F040573_INDEX_0 = 0;
        ATTRS_010100B3_7F04054F_INDEX_18 = 18;
        ATTRS_0101011F_7F040464_10_INDEX_0 = 0;
        ATTRS_01010095_7F04051C_INDEX_5 = 5;
        ATTRS_0101000E_7F0404C3_INDEX_41 = 41;
        ATTRS_0101011F_7F04047C_INDEX_2 = 2;
        ATTRS_01010034_7F04051D_INDEX_26 = 26;
        ATTRS_0101000E_7F040571_INDEX_7 = 7;
        ATTRS_010100D4_7F040546_INDEX_9 = 9;
        ATTRS_7F040095_7F040573_INDEX_1 = 1;
        ATTRS_010100B3_7F04054F_INDEX_19 = 19;
        ATTRS_0101011F_7F040464_10_INDEX_1 = 1;
        ATTRS_01010095_7F04051C_INDEX_6 = 6;
        ATTRS_0101000E_7F0404C3_INDEX_42 = 42;
        ATTRS_0101011F_7F04047C_INDEX_3 = 3;
        ATTRS_01010034_7F04051D_INDEX_27 = 27;
        ATTRS_0101000E_7F040571_INDEX_8 = 8;
        ATTRS_010100D4_7F040546_INDEX_10 = 10;
        ATTRS_010100B3_7F04054F_INDEX_20 = 20;
        ATTRS_0101011F_7F040464_10_INDEX_2 = 2;
        ATTRS_01010095_7F04051C_INDEX_7 = 7;
        ATTRS_0101000E_7F0404C3_INDEX_43 = 43;
        ATTRS_0101011F_7F04047C_INDEX_4 = 4;
        ATTRS_01010034_7F04051D_INDEX_28 = 28;
        ATTRS_0101000E_7F040571_INDEX_9 = 9;
        ATTRS_010100D4_7F040546_INDEX_11 = 11;
        ATTRS_7F04045C_7F040464_INDEX_0 = 0;
        ATTRS_010100B3_7F04054F_INDEX_21 = 21;
        ATTRS_0101011F_7F040464_10_INDEX_3 = 3;
        ATTRS_01010095_7F04051C_INDEX_8 = 8;
        ATTRS_0101000E_7F0404C3_INDEX_44 = 44;
        ATTRS_0101011F_7F04047C_INDEX_5 = 5;
        ATTRS_01010034_7F04051D_INDEX_29 = 29;
        ATTRS_0101000E_7F040571_INDEX_10 = 10;
        ATTRS_010100D4_7F040546_INDEX_12 = 12;
        ATTRS_7F04045C_7F040464_INDEX_1 = 1;
        ATTRS_010100B3_7F04054F_INDEX_22 = 22;
        ATTRS_0101011F_7F040464_10_INDEX_4 = 4;
        ATTRS_01010095_7F04051C_INDEX_9 = 9;
        ATTRS_0101000E_7F0404C3_INDEX_45 = 45;
        ATTRS_0101011F_7F04047C_INDEX_6 = 6;
        ATTRS_01010034_7F04051D_INDEX_30 = 30;
        ATTRS_0101000E_7F040571_INDEX_11 = 11;
        ATTRS_010100D4_7F040546_INDEX_13 = 13;
        ATTRS_010100B3_7F04054F_INDEX_23 = 23;
        ATTRS_0101011F_7F040464_10_INDEX_5 = 5;
        ATTRS_01010095_7F04051C_INDEX_10 = 10;
        ATTRS_0101000E_7F0404C3_INDEX_46 = 46;
        ATTRS_0101011F_7F04047C_INDEX_7 = 7;
        ATTRS_01010034_7F04051D_INDEX_31 = 31;
        ATTRS_0101000E_7F040571_INDEX_12 = 12;
        ATTRS_010100D4_7F040546_INDEX_14 = 14;
        ATTRS_010100B3_7F04054F_INDEX_24 = 24;
        ATTRS_0101011F_7F040464_10_INDEX_6 = 6;
        ATTRS_01010095_7F04051C_INDEX_12 = 12;
        ATTRS_0101000E_7F0404C3_INDEX_47 = 47;
        ATTRS_7F04033D_7F04033F_INDEX_0 = 0;
        ATTRS_0101011F_7F04047C_INDEX_8 = 8;
        ATTRS_01010034_7F04051D_INDEX_32 = 32;
        ATTRS_0101000E_7F040571_INDEX_15 = 15;
        ATTRS_010100D4_7F040546_INDEX_15 = 15;
        ATTRS_010104B6_7F040344_INDEX_0 = 0;
        ATTRS_010100B3_7F04054F_INDEX_25 = 25;
        ATTRS_0101011F_7F040464_10_INDEX_7 = 7;
        ATTRS_01010095_7F04051C_INDEX_14 = 14;
        ATTRS_0101000E_7F0404C3_INDEX_48 = 48;
        ATTRS_7F04033D_7F04033F_INDEX_1 = 1;
        ATTRS_0101011F_7F04047C_INDEX_9 = 9;
        ATTRS_01010034_7F04051D_INDEX_33 = 33;
        ATTRS_0101000E_7F040571_INDEX_16 = 16;
        ATTRS_010100D4_7F040546_INDEX_16 = 16;
        ATTRS_010104B6_7F040344_INDEX_1 = 1;
        ATTRS_010100B3_7F04054F_INDEX_26 = 26;
        ATTRS_0101011F_7F040464_10_INDEX_8 = 8;
        ATTRS_0101000E_7F0404C3_INDEX_49 = 49;
        ATTRS_7F04033D_7F04033F_INDEX_2 = 2;
        ATTRS_0101011F_7F04047C_INDEX_10 = 10;
        ATTRS_01010034_7F04051D_INDEX_34 = 34;
        ATTRS_010100D4_7F040546_INDEX_19 = 19;
        ATTRS_010104B6_7F040344_INDEX_2 = 2;
        ATTRS_010100B3_7F04054F_INDEX_27 = 27;
        ATTRS_0101011F_7F040464_10_INDEX_9 = 9;
        ATTRS_7F040517_INDEX_0 = 0;
        ATTRS_0101000E_7F0404C3_INDEX_50 = 50;
        ATTRS_0101011F_7F04047C_INDEX_11 = 11;
        ATTRS_01010034_7F04051D_INDEX_35 = 35;
        ATTRS_7F040066_INDEX_0 = 0;
        ATTRS_010100D4_7F040546_INDEX_20 = 20;
        ATTRS_010100B3_7F04054F_INDEX_30 = 30;
        ATTRS_0101000E_7F0404C3_INDEX_51 = 51;
        ATTRS_0101011F_7F04047C_INDEX_12 = 12;
        ATTRS_01010034_7F04051D_INDEX_36 = 36;
        ATTRS_010100D4_7F040546_INDEX_21 = 21;
        ATTRS_01010034_7F040344_INDEX_0 = 0;
        ATTRS_010100B3_7F04054F_INDEX_31 = 31;
        ATTRS_0101000E_7F0404C3_INDEX_0 = 0;
        ATTRS_0101000E_7F0404C3_INDEX_52 = 52;
        ATTRS_0101011F_7F04047C_INDEX_13 = 13;
        ATTRS_01010034_7F04051D_INDEX_37 = 37;
        ATTRS_01010034_7F040344_INDEX_1 = 1;
        ATTRS_010100B3_7F04054F_INDEX_32 = 32;
        ATTRS_0101000E_7F0404C3_INDEX_1 = 1;
        ATTRS_0101000E_7F0404C3_INDEX_53 = 53;
        ATTRS_0101011F_7F04047C_INDEX_14 = 14;
        ATTRS_01010034_7F04051D_INDEX_39 = 39;
        ATTRS_0101000E_7F04048E_INDEX_0 = 0;
        ATTRS_01010034_7F040344_INDEX_2 = 2;
        ATTRS_010100B3_7F04054F_INDEX_33 = 33;
        ATTRS_0101000E_7F0404C3_INDEX_2 = 2;
        ATTRS_0101000E_7F0404C3_INDEX_54 = 54;
        ATTRS_0101011F_7F04047C_INDEX_15 = 15;
        ATTRS_01010034_7F04051D_INDEX_40 = 40;
        ATTRS_0101000E_7F04048E_INDEX_1 = 1;
        ATTRS_010100B3_7F04054F_INDEX_34 = 34;
        ATTRS_0101000E_7F0404C3_INDEX_3 = 3;
        ATTRS_0101000E_7F0404C3_INDEX_55 = 55;
        ATTRS_0101011F_7F04047C_INDEX_16 = 16;
        ATTRS_01010034_7F04051D_INDEX_41 = 41;
        ATTRS_01010109_7F040217_INDEX_0 = 0;
        ATTRS_0101000E_7F04048E_INDEX_2 = 2;
        ATTRS_0101000E_7F0404C3_INDEX_4 = 4;
        ATTRS_0101000E_7F0404C3_INDEX_56 = 56;
        ATTRS_0101011F_7F04047C_INDEX_17 = 17;
        ATTRS_01010109_7F040217_INDEX_1 = 1;
        ATTRS_0101000E_7F04048E_INDEX_3 = 3;
        ATTRS_7F040358_7F040538_INDEX_0 = 0;
        ATTRS_0101000E_7F0404C3_INDEX_5 = 5;
        ATTRS_0101000E_7F0404C3_INDEX_57 = 57;
        ATTRS_7F040049_7F040577_INDEX_0 = 0;
        ATTRS_0101011F_7F04047C_INDEX_18 = 18;
        ATTRS_01010109_7F040217_INDEX_2 = 2;
        ATTRS_7F040358_7F040538_INDEX_1 = 1;
        ATTRS_0101000E_7F0404C3_INDEX_6 = 6;
        ATTRS_0101000E_7F0404C3_INDEX_58 = 58;
        ATTRS_7F040049_7F040577_INDEX_1 = 1;
        ATTRS_0101011F_7F04047C_INDEX_19 = 19;
        ATTRS_7F0402C9_7F0402CC_INDEX_0 = 0;
        ATTRS_0101020D_7F04058D_INDEX_1 = 1;
        ATTRS_7F040358_7F040538_INDEX_2 = 2;
        ATTRS_0101000E_7F0404C3_INDEX_7 = 7;
        ATTRS_0101000E_7F0404C3_INDEX_59 = 59;
        ATTRS_7F040049_7F040577_INDEX_2 = 2;
        ATTRS_0101011F_7F04047C_INDEX_20 = 20;
        ATTRS_7F0402C9_7F0402CC_INDEX_1 = 1;
        ATTRS_0101020D_7F04058D_INDEX_2 = 2;
        ATTRS_7F040358_7F040538_INDEX_3 = 3;
        ATTRS_7F0404C9_7F0404E5_INDEX_0 = 0;
        ATTRS_0101000E_7F0404C3_INDEX_8 = 8;
        ATTRS_0101000E_7F0404C3_INDEX_62 = 62;
        // 29 elements, which is the trailing _29. The first id is 2130968648 = 0x7F040000 + 0x48
        // and the last is 2130969925 = 0x7F040000 + 0x545; the name is built from these two ids,
        // with the count added. The ids rise from left to right.
        ATTRS_7F040048_7F040545_29 = new int[]{2130968648, 2130968655, 2130968656, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886,
                2130968887, 2130968926, 2130968949, 2130968950, 2130968998, 2130969253, 2130969261, 2130969268,
                2130969269, 2130969273, 2130969287, 2130969309, 2130969431, 2130969591, 2130969646, 2130969654,
                2130969655, 2130969788, 2130969792, 2130969911, 2130969925};
        // Each single-id array here is named by that one id: 16842931 is 0x010100B3, and 16843071
        // on the next line is 0x0101013F.
        ATTRS_010100B3 = new int[]{16842931};
        ATTRS_0101013F = new int[]{16843071};
        // new int[0] gives a fresh empty array with length 0, not null, so callers can loop over
        // it or read its length without a null check.
        EMPTY_ATTRS = new int[0];
        // Shares 2130968648, 2130968655, 2130969253, 2130969792 and 2130969925 with the _29 array.
        // It also holds 2130968799, which the _29 array lacks, so it is not a prefix or a subset
        // of it.
        ATTRS_7F040048_7F040545_6 = new int[]{2130968648, 2130968655, 2130968799, 2130969253, 2130969792, 2130969925};
        ATTRS_7F0401C3_7F0402CD = new int[]{2130969027, 2130969293};
        // Eight ids that rise from 16842994 (0x010100F2) to 2130969740 (0x7F04048C). Only the
        // first comes from the 0x0101 range.
        ATTRS_010100F2_7F04048C = new int[]{16842994, 2130968718, 2130968721, 2130969419, 2130969420, 2130969586, 2130969732, 2130969740};
        // Six rising ids, all in the 0x0101 range, ending at 16843533, which is 0x0101030D. The
        // _DUPLICATE array assigned further down holds the same six.
        ATTRS_0101011C_0101030D = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_010100D0_01010199 = new int[]{16842960, 16843161};
        ATTRS_01010199_0101044B = new int[]{16843161, 16843849, 16843850, 16843851};
        // Nine ids: three in the 0x0101 range (16842964, 16843919, 16844096), then six in the
        // 0x7F04 range up to 2130969778, which is 0x7F0404B2.
        ATTRS_010100D4_7F0404B2 = new int[]{16842964, 16843919, 16844096, 2130968998, 2130969028, 2130969408, 2130969409, 2130969410,
                2130969778};
        ATTRS_7F0404A9_7F0404AF = new int[]{2130969769, 2130969770, 2130969774, 2130969775};
        ATTRS_7F04033D_7F04033F = new int[]{2130969405, 2130969406, 2130969407};
        // Like EMPTY_ATTRS, a fresh zero-length array of its own.
        EMPTY_ATTRS_DUPLICATE = new int[0];
        ATTRS_01010119_7F040535 = new int[]{16843033, 2130969757, 2130969908, 2130969909};
        ATTRS_01010142_7F040530 = new int[]{16843074, 2130969902, 2130969903, 2130969904};
        // All seven ids are in the 0x0101 range, from 16842804 (0x01010034) to 16843667
        // (0x01010393), so both halves of the name start with 0101.
        ATTRS_01010034_01010393 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        // 22 elements: one 0x0101 id followed by 21 ids in the 0x7F04 range, the last being
        // 2130969884 (0x7F04051C). ATTRS_01010095_7F04051C ends with the same four ids:
        // 2130969098, 2130969107, 2130969835 and 2130969884.
        ATTRS_01010034_7F04051C = new int[]{16842804, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968962, 2130968963,
                2130968964, 2130968965, 2130968967, 2130968968, 2130968969, 2130968970, 2130969002, 2130969062,
                2130969098, 2130969107, 2130969335, 2130969412, 2130969835, 2130969884};
        // The longest array here, with 127 elements, so valid indices run from 0 to 126. It opens
        // with two 0x0101 ids, 16842839 (0x01010057) and 16842926, and ends at 2130969994
        // (0x7F04058A).
        ATTRS_01010057_7F04058A = new int[]{16842839, 16842926, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582,
                2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968591,
                2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599,
                2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607,
                2130968608, 2130968609, 2130968614, 2130968617, 2130968618, 2130968619, 2130968620, 2130968640,
                2130968691, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968723, 2130968724,
                2130968747, 2130968758, 2130968812, 2130968813, 2130968814, 2130968816, 2130968817, 2130968818,
                2130968819, 2130968844, 2130968846, 2130968868, 2130968897, 2130968945, 2130968946, 2130968947,
                2130968952, 2130968957, 2130968974, 2130968975, 2130968995, 2130968996, 2130968997, 2130969268,
                2130969284, 2130969415, 2130969416, 2130969417, 2130969418, 2130969421, 2130969422, 2130969423,
                2130969424, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969618, 2130969619,
                2130969620, 2130969645, 2130969647, 2130969659, 2130969661, 2130969662, 2130969663, 2130969684,
                2130969687, 2130969688, 2130969689, 2130969750, 2130969751, 2130969799, 2130969858, 2130969860,
                2130969861, 2130969862, 2130969864, 2130969865, 2130969866, 2130969867, 2130969873, 2130969874,
                2130969928, 2130969929, 2130969931, 2130969932, 2130969976, 2130969985, 2130969986, 2130969987,
                2130969988, 2130969989, 2130969990, 2130969991, 2130969992, 2130969993, 2130969994};
        // The 22 elements match constants INDEX_0 to INDEX_21. Position 15 is 2130969270, where
        // the nearly consecutive run from 2130968659 to 2130968673 ends.
        ATTRS_7F040049_7F040577 = new int[]{2130968649, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968665, 2130968666,
                2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130969270,
                2130969271, 2130969489, 2130969598, 2130969601, 2130969974, 2130969975};
        // Nine elements. Position 0, 16843065, has no INDEX constant, while positions 1 to 8 do.
        ATTRS_01010139_7F04055C = new int[]{16843065, 2130969258, 2130969288, 2130969501, 2130969725, 2130969727, 2130969940, 2130969943,
                2130969948};
        // 17 ids, all in the 0x7F04 range, from 2130968616 (0x7F040028) to 2130969669
        // (0x7F040445). Positions 3 to 9 are the run 2130969046 to 2130969052.
        ATTRS_7F040028_7F040445 = new int[]{2130968616, 2130968657, 2130968998, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050,
                2130969051, 2130969052, 2130969262, 2130969497, 2130969590, 2130969611, 2130969613, 2130969614,
                2130969669};
        ATTRS_01010140_7F0402D7 = new int[]{16843072, 2130968874, 2130969303};
        // The 24 ids behind the INDEX constants 0 to 23: three 0x0101 ids, then 21 in the 0x7F04
        // range.
        ATTRS_0101011F_7F04047C = new int[]{16843039, 16843040, 16843840, 2130968657, 2130968680, 2130968681, 2130968682, 2130968683,
                2130968684, 2130968686, 2130968687, 2130968688, 2130968689, 2130969247, 2130969438, 2130969439,
                2130969440, 2130969611, 2130969613, 2130969614, 2130969617, 2130969692, 2130969700, 2130969724};
        ATTRS_7F04002D = new int[]{2130968621};
        ATTRS_7F04043A_7F04047B = new int[]{2130969658, 2130969723};
        // 13 elements. The first two, 16843071 and 16843072, are 0x0101013F and 0x01010140; the
        // first equals the only element of ATTRS_0101013F.
        ATTRS_0101013F_7F04013E = new int[]{16843071, 16843072, 2130968734, 2130968735, 2130968736, 2130968738, 2130968739, 2130968740,
                2130968888, 2130968889, 2130968891, 2130968892, 2130968894};
        ATTRS_01010108_7F0400AA = new int[]{16843016, 2130968744, 2130968745, 2130968746};
        // 42 elements, matching INDEX constants up to 41. Position 38 is 2130969700. Position 41
        // is 2130969885, which is 0x7F04051D.
        ATTRS_01010034_7F04051D = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968750, 2130968751,
                2130968755, 2130968756, 2130968759, 2130968760, 2130968761, 2130968763, 2130968764, 2130968765,
                2130968766, 2130968767, 2130968768, 2130968769, 2130968774, 2130968775, 2130968776, 2130968778,
                2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130969014,
                2130969259, 2130969274, 2130969278, 2130969672, 2130969692, 2130969700, 2130969729, 2130969875,
                2130969885};
        ATTRS_7F0400AD_7F04048E = new int[]{2130968749, 2130968770, 2130968771, 2130968772, 2130969690, 2130969741, 2130969742};
        // Elements 2130969289, 2130969291 and 2130969292, read with INDEX_0 to INDEX_2.
        ATTRS_7F0402C9_7F0402CC = new int[]{2130969289, 2130969291, 2130969292};
        ATTRS_7F0400D4_7F0400D7 = new int[]{2130968788, 2130968791};
        // Read with INDEX_0 to INDEX_2. Position 1, 2130969469, matches the only element of
        // ATTRS_7F04037D.
        ATTRS_7F0400D5_7F04045B = new int[]{2130968789, 2130969469, 2130969691};
        // 24 ids in the 0x7F04 range, from 2130968803 to 2130969927 (0x7F040547). No 0x0101 id
        // appears, so the name starts with 7F04.
        ATTRS_7F0400E3_7F040547 = new int[]{2130968803, 2130968804, 2130968805, 2130968895, 2130969030, 2130969031, 2130969032, 2130969033,
                2130969034, 2130969035, 2130969036, 2130969037, 2130969045, 2130969109, 2130969492, 2130969678,
                2130969680, 2130969779, 2130969911, 2130969913, 2130969914, 2130969921, 2130969924, 2130969927};
        ATTRS_7F040305_7F040306 = new int[]{2130969349, 2130969350};
        ATTRS_010101A5_7F0402F3 = new int[]{16843173, 16843551, 16844359, 2130968622, 2130969331};
        ATTRS_01010107_7F040096 = new int[]{16843015, 2130968715, 2130968725, 2130968726};
        // Starts with 27 ids in the 0x0101 range, from 16842948 (0x010100C4) to 16843840, then
        // continues in the 0x7F04 range up to 2130969977 (0x7F040579). Most of its 0x7F04 run also
        // appears in ATTRS_010100C4_7F040562, so entries line up at different positions in the two
        // arrays.
        ATTRS_010100C4_7F040579 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
                16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968631, 2130968675,
                2130968676, 2130968677, 2130968743, 2130968878, 2130968961, 2130969078, 2130969079, 2130969080,
                2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969088,
                2130969089, 2130969090, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096, 2130969351,
                2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359,
                2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367,
                2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375,
                2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383,
                2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391,
                2130969392, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400,
                2130969401, 2130969543, 2130969544, 2130969626, 2130969633, 2130969952, 2130969954, 2130969977};
        // Begins with the same id as ATTRS_010100C4_7F040579, 16842948, but its second id is
        // 16842965 rather than 16842960. It ends at 2130969404, which is 0x7F04033C.
        ATTRS_010100C4_7F04033C = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16843039, 16843040,
                16843071, 16843072, 16843699, 16843700, 16843840, 2130968675, 2130968676, 2130968677, 2130968743,
                2130968875, 2130968878, 2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083,
                2130969084, 2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969092,
                2130969093, 2130969094, 2130969095, 2130969096, 2130969343, 2130969351, 2130969352, 2130969353,
                2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
                2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
                2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
                2130969378, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385,
                2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969394,
                2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969404};
        ATTRS_7F040130_7F040426 = new int[]{2130968880, 2130969638};
        // Differs from ATTRS_010100C4_7F040579 by also holding 16843189, 16843190 and 2130968943.
        // It ends at 2130969954 (0x7F040562) instead of 2130969977.
        ATTRS_010100C4_7F040562 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
                16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
                16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
                2130968631, 2130968675, 2130968676, 2130968677, 2130968743, 2130968878, 2130968943, 2130968961,
                2130969078, 2130969079, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085,
                2130969086, 2130969087, 2130969088, 2130969089, 2130969090, 2130969092, 2130969093, 2130969094,
                2130969095, 2130969096, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356,
                2130969357, 2130969358, 2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364,
                2130969365, 2130969366, 2130969367, 2130969368, 2130969369, 2130969370, 2130969371, 2130969372,
                2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
                2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388,
                2130969389, 2130969390, 2130969391, 2130969392, 2130969394, 2130969395, 2130969396, 2130969397,
                2130969398, 2130969399, 2130969400, 2130969401, 2130969543, 2130969544, 2130969626, 2130969633,
                2130969952, 2130969954};
        ATTRS_7F0402F2_7F0404B1 = new int[]{2130969330, 2130969777};
        // Seven elements: 16842931 (0x010100B3) followed by six 0x7F04 ids ending at 2130969403
        // (0x7F04033B).
        ATTRS_010100B3_7F04033B = new int[]{16842931, 2130969346, 2130969347, 2130969348, 2130969393, 2130969402, 2130969403};
        ATTRS_7F04003F_7F040160 = new int[]{2130968639, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968927,
                2130968928};
        ATTRS_7F04003D_7F04051F = new int[]{2130968637, 2130968638, 2130968674, 2130968811, 2130968966, 2130969246, 2130969749, 2130969887};
        // One element, 2130968998 (0x7F0401A6). The same id appears in many longer arrays; for
        // example it is position 4 of ATTRS_0101000E_7F040571.
        ATTRS_7F0401A6 = new int[]{2130968998};
        ATTRS_7F0400E2_7F040485 = new int[]{2130968802, 2130968998, 2130969038, 2130969039, 2130969259, 2130969729, 2130969733};
        ATTRS_7F040066_7F040067 = new int[]{2130968678, 2130968679};
        // The 17 elements read through the ATTRS_0101000E_7F040571 INDEX constants. Positions 13
        // and 14 are 2130969692 and 2130969700, and position 16 is 2130969969.
        ATTRS_0101000E_7F040571 = new int[]{16842766, 2130968657, 2130968658, 2130968690, 2130968998, 2130969014, 2130969053, 2130969054,
                2130969259, 2130969272, 2130969491, 2130969652, 2130969672, 2130969692, 2130969700, 2130969729,
                2130969969};
        ATTRS_7F040066 = new int[]{2130968678};
        ATTRS_7F0402E8_7F040345 = new int[]{2130969320, 2130969413};
        ATTRS_7F04020B_7F040211 = new int[]{2130969099, 2130969100, 2130969101, 2130969102, 2130969103, 2130969104, 2130969105};
        ATTRS_01010532_7F040567 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969097, 2130969106, 2130969107, 2130969108,
                2130969959};
        ATTRS_01010109_7F040217 = new int[]{16843017, 16843264, 2130969111};
        // Three elements. The two-element array on the next line is the same except that 16842960
        // is left out, so position 1 holds 16842960 here but 16842961 there.
        ATTRS_01010003_010100D1_3 = new int[]{16842755, 16842960, 16842961};
        ATTRS_01010003_010100D1_2 = new int[]{16842755, 16842961};
        // Twelve ids, all in the 0x0101 range, from 16843165 (0x0101019D) to 16844051
        // (0x01010513).
        ATTRS_0101019D_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
                16844049, 16844050, 16844051};
        ATTRS_010101A5_01010514 = new int[]{16843173, 16844052};
        ATTRS_7F040032_7F04057B = new int[]{2130968626, 2130968709, 2130968896, 2130968917, 2130969609, 2130969673, 2130969674, 2130969676,
                2130969979};
        ATTRS_7F04035E_7F040411 = new int[]{2130969438, 2130969439, 2130969440, 2130969611, 2130969613, 2130969614, 2130969617};
        // 18 elements: twelve 0x0101 ids from 16843551 (0x0101031F), then six 0x7F04 ids ending at
        // 2130969954 (0x7F040562).
        ATTRS_0101031F_7F040562 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
                16843560, 16843770, 16843840, 2130968919, 2130969112, 2130969543, 2130969545, 2130969952, 2130969954};
        // 20 elements. Compared with ATTRS_0101031F_7F040562 it lacks 16843552 and 16843553 and
        // ends with 2130969981 to 2130969984; the last is 0x7F040580.
        ATTRS_0101031F_7F040580 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968919, 2130969112, 2130969543, 2130969545, 2130969952, 2130969954, 2130969981,
                2130969982, 2130969983, 2130969984};
        ATTRS_7F040157_7F040560 = new int[]{2130968919, 2130968961, 2130969112, 2130969328, 2130969545, 2130969626, 2130969628, 2130969629,
                2130969630, 2130969631, 2130969743, 2130969952};
        // Also 20 elements, and the same as ATTRS_0101031F_7F040580 except at the end: this one
        // holds 2130969980 to 2130969983 (ending at 0x7F04057F) where that one holds 2130969981 to
        // 2130969984.
        ATTRS_0101031F_7F04057F = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
                16843840, 2130968919, 2130969112, 2130969543, 2130969545, 2130969952, 2130969954, 2130969980,
                2130969981, 2130969982, 2130969983};
        ATTRS_7F040218_7F040566 = new int[]{2130969112, 2130969545, 2130969546, 2130969547, 2130969602, 2130969604, 2130969605, 2130969956,
                2130969957, 2130969958};
        // Nine ids in the 0x0101 range, then a long 0x7F04 run. The run skips 2130969382 and
        // 2130969393, so positions after those gaps differ from the neighbouring arrays that
        // include them.
        ATTRS_010100C4_7F0403A0 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
                2130968675, 2130968676, 2130968677, 2130968743, 2130968878, 2130969351, 2130969352, 2130969353,
                2130969354, 2130969355, 2130969356, 2130969357, 2130969358, 2130969359, 2130969360, 2130969361,
                2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130969369,
                2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969376, 2130969377,
                2130969378, 2130969379, 2130969380, 2130969381, 2130969383, 2130969384, 2130969385, 2130969386,
                2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969394, 2130969395,
                2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969490, 2130969494,
                2130969500, 2130969504};
        // Nine ids: 16842927 (0x010100AF) first, then 16842948, 16843046 to 16843048 and four
        // 0x7F04 ids ending at 2130969728 (0x7F040480).
        ATTRS_010100AF_7F040480 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968950, 2130968955, 2130969495, 2130969728};
        ATTRS_010100B3_01010181 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_7F0402C6_7F0402CA = new int[]{2130969286, 2130969290};
        ATTRS_010102AC_010102AD = new int[]{16843436, 16843437};
        ATTRS_7F04004A_7F04004D = new int[]{2130968650, 2130968651, 2130968652, 2130968653};
        ATTRS_7F040361_7F040366 = new int[]{2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446};
        // The six elements read by the ATTRS_01010220_7F04048B constants INDEX_0 to INDEX_5: two
        // 0x0101 ids, then 2130969736 to 2130969739.
        ATTRS_01010220_7F04048B = new int[]{16843296, 16843916, 2130969736, 2130969737, 2130969738, 2130969739};
        // The 22 elements behind the ATTRS_010100D4_7F040546 INDEX constants. Positions 1 to 4
        // repeat the opening four ids of ATTRS_010101B7_7F0402EE.
        ATTRS_010100D4_7F040546 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968657, 2130968658, 2130968905,
                2130968998, 2130969273, 2130969275, 2130969276, 2130969277, 2130969279, 2130969280, 2130969672,
                2130969692, 2130969700, 2130969780, 2130969781, 2130969926};
        // Four elements read through INDEX_0 to INDEX_3: 16842766, 2130968748, 2130969690 and
        // 2130969742.
        ATTRS_0101000E_7F04048E = new int[]{16842766, 2130968748, 2130969690, 2130969742};
        // Ten elements. Position 5, 2130969596, is the one without an INDEX constant.
        ATTRS_0101020D_7F04058D = new int[]{16843277, 2130968931, 2130968932, 2130968933, 2130968934, 2130969596, 2130969660, 2130969995,
                2130969996, 2130969997};
        // The ten elements behind INDEX_0 to INDEX_9 of ATTRS_010101B7_7F0402EE. Position 9 is
        // 2130969326, which is 0x7F0402EE.
        ATTRS_010101B7_7F0402EE = new int[]{16843191, 16843192, 16843193, 16843194, 2130969301, 2130969313, 2130969314, 2130969321,
                2130969322, 2130969326};
        ATTRS_010101E5_7F0404B5 = new int[]{16843237, 2130968737, 2130968750, 2130968752, 2130968753, 2130968754, 2130968755, 2130969672,
                2130969692, 2130969700, 2130969771, 2130969780, 2130969781};
        // Eleven elements. Position 5 is 2130968742 and position 10 is 2130969971 (0x7F040573).
        ATTRS_01010107_7F040573 = new int[]{16843015, 2130968715, 2130968717, 2130968719, 2130968720, 2130968725, 2130968742, 2130968757,
                2130969016, 2130969023, 2130969971};
        ATTRS_7F0404AC_7F0404AD = new int[]{2130969772, 2130969773};
        ATTRS_7F040177_7F0402F8 = new int[]{2130968951, 2130968953, 2130968954, 2130968956, 2130969336};
        // Two elements, read as INDEX_0 (2130968725) and INDEX_1 (2130969971). Both also appear in
        // ATTRS_01010107_7F040573, at positions 5 and 10.
        ATTRS_7F040095_7F040573 = new int[]{2130968725, 2130969971};
        // Two elements, 2130969692 (0x7F04045C) and 2130969700 (0x7F040464), read by INDEX_0 and
        // INDEX_1.
        ATTRS_7F04045C_7F040464 = new int[]{2130969692, 2130969700};
        ATTRS_7F040522_7F04055A = new int[]{2130969890, 2130969891, 2130969892, 2130969944, 2130969945, 2130969946};
        // These two three-element arrays differ only in position 0: 16843958 (0x010104B6) on this
        // line and 16842804 (0x01010034) on the next.
        ATTRS_010104B6_7F040344 = new int[]{16843958, 16844159, 2130969412};
        ATTRS_01010034_7F040344 = new int[]{16842804, 16844159, 2130969412};
        ATTRS_7F0400D6_7F0402F1 = new int[]{2130968790, 2130969329};
        // Five elements read by INDEX_0 to INDEX_4, from 2130969432 (0x7F040358) to 2130969912
        // (0x7F040538).
        ATTRS_7F040358_7F040538 = new int[]{2130969432, 2130969434, 2130969590, 2130969789, 2130969912};
        ATTRS_0101000E_010101E0 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_01010002_7F04054E = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
                16843235, 16843236, 16843237, 16843375, 2130968590, 2130968610, 2130968612, 2130968625, 2130968881,
                2130969279, 2130969280, 2130969599, 2130969726, 2130969934};
        ATTRS_010100AE_7F0404B6 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969651, 2130969782};
        ATTRS_7F0403A1_7F0403A6 = new int[]{2130969505, 2130969506, 2130969507, 2130969508, 2130969509, 2130969510};
        ATTRS_7F040037_7F040560 = new int[]{2130968631, 2130968961, 2130969542, 2130969544, 2130969626, 2130969952};
        ATTRS_7F040403_7F040406 = new int[]{2130969603, 2130969606};
        ATTRS_7F04003A_7F040482 = new int[]{2130968634, 2130968918, 2130969343, 2130969511, 2130969543, 2130969730};
        ATTRS_7F040167_7F040300 = new int[]{2130968935, 2130969344};
        ATTRS_7F0404E8_7F0404EA = new int[]{2130969832, 2130969833, 2130969834};
        ATTRS_01010155_7F04045C = new int[]{16843093, 16843097, 16843173, 2130969437, 2130969692};
        ATTRS_7F040051_7F040398 = new int[]{2130968657, 2130968998, 2130969299, 2130969300, 2130969305, 2130969306, 2130969310, 2130969311,
                2130969312, 2130969324, 2130969325, 2130969326, 2130969334, 2130969496};
        ATTRS_7F0402A4_7F040411 = new int[]{2130969252, 2130969308, 2130969498, 2130969611, 2130969617};
        // 35 elements: four 0x0101 ids, then 31 0x7F04 ids. Positions 28 and 29 are 2130969692 and
        // 2130969700, and position 34 is 2130969935 (0x7F04054F).
        ATTRS_010100B3_7F04054F = new int[]{16842931, 16842964, 16842973, 16843039, 2130968693, 2130968953, 2130968954, 2130968972,
                2130968998, 2130969252, 2130969300, 2130969302, 2130969304, 2130969305, 2130969306, 2130969307,
                2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
                2130969323, 2130969326, 2130969327, 2130969496, 2130969692, 2130969700, 2130969783, 2130969784,
                2130969785, 2130969786, 2130969935};
        ATTRS_7F0400D3_7F0404E6 = new int[]{2130968787, 2130969830};
        ATTRS_7F04017E_7F040552 = new int[]{2130968958, 2130968959, 2130968960, 2130969411, 2130969486, 2130969493, 2130969548, 2130969594,
                2130969607, 2130969936, 2130969937, 2130969938};
        ATTRS_01010176_7F040408 = new int[]{16843126, 16843465, 2130969608};
        // One element, 2130969768 (0x7F0404A8).
        ATTRS_7F0404A8 = new int[]{2130969768};
        ATTRS_010100DC_7F040579 = new int[]{16842972, 16843551, 2130969382, 2130969543, 2130969977};
        // One element, 2130969469, read with ATTRS_7F04037D_INDEX_0.
        ATTRS_7F04037D = new int[]{2130969469};
        ATTRS_7F04039E_7F040575 = new int[]{2130969502, 2130969973};
        ATTRS_7F04040A_7F040410 = new int[]{2130969610, 2130969616};
        ATTRS_010100C4_7F04049E = new int[]{16842948, 16842987, 16842993, 2130969055, 2130969056, 2130969057, 2130969058, 2130969059,
                2130969345, 2130969671, 2130969748, 2130969758};
        // One element, 2130969294, read with ATTRS_7F0402CE_INDEX_0.
        ATTRS_7F0402CE = new int[]{2130969294};
        // One element, 2130968685, read with ATTRS_7F04006D_INDEX_0.
        ATTRS_7F04006D = new int[]{2130968685};
        ATTRS_01010034_7F040536 = new int[]{16842804, 16843087, 16843088, 2130968936, 2130968939, 2130968998, 2130969110, 2130969260,
                2130969590, 2130969780, 2130969781, 2130969910};
        ATTRS_01010034_7F04057A = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630,
                2130968641, 2130968792, 2130968873, 2130968938, 2130969248, 2130969252, 2130969260, 2130969281,
                2130969342, 2130969656, 2130969657, 2130969681, 2130969682, 2130969683, 2130969787, 2130969796,
                2130969970, 2130969978};
        // The ten elements behind INDEX_0 to INDEX_9 of ATTRS_7F040144_7F04014E. They rise by one
        // except for the step from 2130968904 to 2130968906.
        ATTRS_7F040144_7F04014E = new int[]{2130968900, 2130968901, 2130968902, 2130968903, 2130968904, 2130968906, 2130968907, 2130968908,
                2130968909, 2130968910};
        ATTRS_7F040138_7F0404B5 = new int[]{2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130969692,
                2130969700, 2130969780, 2130969781};
        // Eight elements, of which INDEX_2 to INDEX_6 name positions 2 to 6: 16843840, 2130968657,
        // 2130968680, 2130968899 and 2130969692.
        ATTRS_0101011F_7F040464_8 = new int[]{16843039, 16843040, 16843840, 2130968657, 2130968680, 2130968899, 2130969692, 2130969700};
        ATTRS_0101000E_7F04055B = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969250, 2130969251, 2130969332, 2130969333,
                2130969503, 2130969888, 2130969889, 2130969893, 2130969894, 2130969895, 2130969899, 2130969900,
                2130969901, 2130969905, 2130969906, 2130969907, 2130969940, 2130969941, 2130969942, 2130969947};
        ATTRS_7F040491_7F040493 = new int[]{2130969745, 2130969746, 2130969747};
        // Ten elements, all named by INDEX_0 to INDEX_9. Position 0 is 16843039, the same first id
        // as the eight-element array above, so the two are told apart only by the trailing count.
        ATTRS_0101011F_7F040464_10 = new int[]{16843039, 2130968611, 2130968632, 2130968654, 2130968657, 2130968658, 2130968998, 2130969487,
                2130969692, 2130969700};
        ATTRS_010100B2_7F04042E = new int[]{16842930, 16843126, 16843131, 16843362, 2130969646};
        ATTRS_010100D0_7F04012F = new int[]{16842960, 2130968879};
        // Holds the same six values as ATTRS_0101011C_0101030D in a separate array.
        ATTRS_0101011C_0101030D_DUPLICATE = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_01010199 = new int[]{16843161};
        ATTRS_7F04016C = new int[]{2130968940};
        ATTRS_01010124_7F04055E = new int[]{16843044, 16843045, 16843074, 2130969731, 2130969756, 2130969797, 2130969798, 2130969800,
                2130969896, 2130969897, 2130969898, 2130969939, 2130969949, 2130969950};
        // One element, 2130969971, which is also the last element of ATTRS_01010107_7F040573 and
        // of ATTRS_7F040095_7F040573.
        ATTRS_7F040573 = new int[]{2130969971};
        ATTRS_01010002_0101014F = new int[]{16842754, 16842994, 16843087};
        // The 27 elements behind INDEX_0 to INDEX_26. The run from 2130969801 to 2130969829 skips
        // 2130969823 and 2130969826, so from position 22 on the position can no longer be worked
        // out as the id minus 2130969801.
        ATTRS_7F0404C9_7F0404E5 = new int[]{2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
                2130969809, 2130969810, 2130969811, 2130969812, 2130969813, 2130969814, 2130969815, 2130969816,
                2130969817, 2130969818, 2130969819, 2130969820, 2130969821, 2130969822, 2130969824, 2130969825,
                2130969827, 2130969828, 2130969829};
        // 16 elements. Positions 11 and 13, 16844165 and 2130969098, have no INDEX constant;
        // position 12 is 2130969107 and position 14 is 2130969835.
        ATTRS_01010095_7F04051C = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
                16843108, 16843692, 16844165, 2130969098, 2130969107, 2130969835, 2130969884};
        ATTRS_7F040517 = new int[]{2130969879};
        // The 72 elements behind the ATTRS_0101000E_7F0404C3 constants. Positions 60 and 61 are
        // 2130969692 and 2130969700, and position 71 is 2130969795.
        ATTRS_0101000E_7F0404C3 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968698, 2130968699,
                2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707,
                2130968708, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130969004,
                2130969005, 2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969017,
                2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969024, 2130969025, 2130969029,
                2130969254, 2130969255, 2130969256, 2130969257, 2130969264, 2130969265, 2130969266, 2130969267,
                2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969635, 2130969636, 2130969637,
                2130969648, 2130969649, 2130969650, 2130969692, 2130969700, 2130969761, 2130969762, 2130969763,
                2130969764, 2130969765, 2130969766, 2130969767, 2130969793, 2130969794, 2130969795};
        // The three elements read by INDEX_0 to INDEX_2, ending at 2130969013, which is
        // 0x7F0401B5.
        ATTRS_01010034_7F0401B5 = new int[]{16842804, 2130969012, 2130969013};
        ATTRS_010100AF_7F040543 = new int[]{16842927, 16843072, 2130968716, 2130968800, 2130968801, 2130968882, 2130968883, 2130968884,
                2130968885, 2130968886, 2130968887, 2130969431, 2130969433, 2130969488, 2130969496, 2130969588,
                2130969589, 2130969646, 2130969788, 2130969790, 2130969791, 2130969911, 2130969915, 2130969916,
                2130969917, 2130969918, 2130969919, 2130969920, 2130969922, 2130969923};
        ATTRS_01010034_7F040051 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968657};
        // Eleven ids, all in the 0x0101 range: 16843552 to 16843560, then 16843770 and 16843840
        // (0x01010440).
        ATTRS_01010320_01010440 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
                16843770, 16843840};
        ATTRS_010100D0_7F040561 = new int[]{16842960, 2130968647, 2130968876, 2130968877, 2130968993, 2130969344, 2130969540, 2130969626,
                2130969759, 2130969951, 2130969953};
        ATTRS_7F04012F_7F040444 = new int[]{2130968879, 2130969665, 2130969666, 2130969667, 2130969668};
        ATTRS_01010000_7F04051E = new int[]{16842752, 16842970, 2130969612, 2130969615, 2130969886};
        ATTRS_010100D4_7F040052 = new int[]{16842964, 2130968657, 2130968658};
        // One element, 16842948, the same id that opens the other 010100C4 arrays.
        ATTRS_010100C4 = new int[]{16842948};
        // Three elements, all in the 0x0101 range: 16842960 (0x010100D0), 16842994 and 16842995
        // (0x010100F3). This is the last assignment, after which every field of the class has its
        // value.
        ATTRS_010100D0_010100F3 = new int[]{16842960, 16842994, 16842995};
    }
}
