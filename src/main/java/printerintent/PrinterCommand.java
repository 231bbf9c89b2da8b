package printerintent;

/**
 * Intent extras and commands the printer controller sends to the printer service, and the name of
 * the bonded Bluetooth printer the service prints to.
 */
public enum PrinterCommand {
    PRINTER_COMMAND("printer_command"),
    PRINTER_COMMAND_INIT("printer_command_init"),
    PRINTER_COMMAND_PRINT("printer_command_print"),
    PRINTER_COMMAND_DESTROY("printer_command_destroy"),
    PRINTER_EXTRA_DOCUMENTS("printer_extra_documents"),
    PRINTER_NAME("BlueTooth Printer");

    private final String value;

    PrinterCommand(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
