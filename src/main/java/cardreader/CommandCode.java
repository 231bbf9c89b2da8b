/*
 * Lists the card reader commands, each tied to a fixed int code that getValue returns. All eleven
 * codes differ, so each code belongs to one constant.
 */
package cardreader;

public enum CommandCode {
    ESCAPE(27), RESET(97), READ(114), WRITE(119),
    WRITE_BLOCK(115), WRITE_END(63),
    WRITE_END_ESC(28), ERASE_CARD(99),
    TRACK_1(1), TRACK_2(2),TRACK_3(3);


    private final int value;

    CommandCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
