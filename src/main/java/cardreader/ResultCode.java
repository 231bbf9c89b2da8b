/*
 * Lists the card reader result codes, each tied to a fixed int that getValue returns. All seven
 * values differ, with 0 meaning success.
 */
package cardreader;

public enum ResultCode {
    TRANSACTION_SUCCESS(0), DATA_INVALID_ON_TRACK1(1),
    DATA_INVALID_ON_TRACK2(2), DATA_INVALID_ON_TRACK3(4),
    WRITE_ERROR(9), READ_ERROR(7), NO_DEVICE_FOUND_ERROR(99);

    private final int value;

    ResultCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

}
