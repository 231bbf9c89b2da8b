/*
 * Stand-in for the vendor printer SDK's Barcode (com.android.print.sdk.Barcode, not served anywhere),
 * under the obfuscated name the app imports (u8.a_2; see d_2.java): a barcode's ESC/POS type code,
 * size and content, printed by d_2.d.
 */
package u8;

public class a_2 {

    final byte type;
    int width;
    int height;
    int hri;
    String content = "";

    public a_2(byte type) {
        this.type = type;
    }

    /** setBarcodeParam(width, height, hri position) */
    public void f(byte width, byte height, byte hri) {
        this.width = width & 0xFF;
        this.height = height & 0xFF;
        this.hri = hri;
    }

    /** setBarcodeContent(content, charset) */
    public void e(String content, String charsetName) {
        this.content = content == null ? "" : content;
    }

    /** ESC/POS GS k type codes */
    String typeName() {
        switch (type) {
            case 73: return "CODE128";
            case 5: return "ITF";
            case 2: return "EAN13";
            default: return "TYPE" + type;
        }
    }
}
