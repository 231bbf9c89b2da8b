/*
 * Holds shared integer constants and five int arrays of attribute ids, all public and static.
 * Several constants share a value: CONTENT_PADDING, ITEM_TWO and MODE_TWO are all 2, and
 * ITEM_ZERO, MODE_ZERO, FLAG_ZERO and IMAGE_ATTR_ZERO are all 0.
 */
package attrs;

public final class AttrIds {

    public static final int CONTENT_PADDING = 2;

    /**
     * The eleven ITEM values 0 to 10 match the eleven positions of WIDGET_ATTRS.
     */
    public static final int ITEM_ZERO = 0;
    public static final int ITEM_ONE = 1;
    public static final int ITEM_TWO = 2;
    public static final int ITEM_THREE = 3;
    public static final int ITEM_FOUR = 4;
    public static final int ITEM_FIVE = 5;
    public static final int ITEM_SIX = 6;
    public static final int ITEM_SEVEN = 7;
    public static final int ITEM_EIGHT = 8;
    public static final int ITEM_NINE = 9;
    public static final int ITEM_TEN = 10;

    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_THREE = 3;

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    public static final int FLAG_ZERO = 0;
    /**
     * IMAGE_ATTR_ZERO and IMAGE_ATTR_ONE are 0 and 1, both valid positions in the three-entry
     * IMAGE_ATTRS.
     */
    public static final int IMAGE_ATTR_ZERO = 0;
    public static final int IMAGE_ATTR_ONE = 1;

    public static final int[] WIDGET_ATTRS = {
            16842960,
            2130968944,
            2130969015,
            2130969026,
            2130969341,
            2130969639,
            2130969640,
            2130969641,
            2130969642,
            2130969643,
            2130969670
    };

    public static final int[] BUTTON_ATTRS = {
            16842755,
            16843245,
            2130968636,
            2130969597
    };

    public static final int[] LAYOUT_ATTRS = {
            16844014,
            2130968576,
            2130969499,
            2130969968
    };

    public static final int[] TEXT_ATTRS = {
            2130969760
    };

    /**
     * The first-but-one id here also appears first in WIDGET_ATTRS.
     */
    public static final int[] IMAGE_ATTRS = {
            16842753,
            16842960,
            2130969675
    };

}
