/*
 * Stand-in for the vendor printer SDK's PrinterConstants (com.android.print.sdk, not served anywhere),
 * under the obfuscated name the app uses (u8.c_2; see d_2.java): the alignment of a printed image.
 */
package u8;

public class c_2 {

    /** PrinterConstants.PAlign */
    public enum a_2 {
        CENTER
    }
}
