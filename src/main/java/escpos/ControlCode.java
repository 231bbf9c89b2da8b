package escpos;

/** ESC/POS control bytes: ESC ! n selects the print mode, n adding up the mode bits below. */
public enum ControlCode {
    ESCAPE(0x1B),
    EXCLAMATION(0x21),
    BOLD_MODE_ON(0x08),
    DOUBLE_HEIGHT_MODE_ON(0x10),
    DOUBLE_WIDTH_MODE_ON(0x20);

    private final int value;

    ControlCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
