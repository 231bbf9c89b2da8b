package escpos;

/** ESC/POS instructions the printer service sends between printed lines. */
public enum PrinterInstruction {
    LINE_FEED(0x0A),
    FEED_PAPER(0x1B, 0x64, 0x03),
    ENABLE_COMPACT_LINE_HEIGHT(0x1B, 0x33, 0x10),
    DISABLE_COMPACT_LINE_HEIGHT(0x1B, 0x32),
    ENABLE_CENTER_ALIGN(0x1B, 0x61, 0x01),
    ENABLE_LEFT_ALIGN(0x1B, 0x61, 0x00);

    private final int[] values;

    PrinterInstruction(int... values) {
        this.values = values;
    }

    public byte[] valuesAsBinary() {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }
}
