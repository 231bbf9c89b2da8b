// Stand-in for the vendor's server that can't be had: the PayMe QR answer (method payMeQR): the PayMe link of the product
// the answer describes, drawn as a QR code (PNG, Base64) for the screen and for the printer.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import javax.imageio.ImageIO;

final class PayMeQr {
    private PayMeQr() {
    }

    /** Adds qr_code_to_display and qr_code_to_print to a successful PayMe link answer (SalesApi.payMeLink). */
    static JsonObject withQrCode(JsonObject link) {
        if (!VendorServer.SUCCESS.equals(VendorServer.str(link, "response_code"))) return link;
        String url = link(link);
        link.addProperty("qr_code_to_display", png(url, 6));
        link.addProperty("qr_code_to_print", png(url, 3));
        return link;
    }

    /** The link the app makes of the same answer: {"i":id,"d":description,"p":[{"1":value1,...}]} in Base64, as ?value=. */
    static String link(JsonObject answer) {
        JsonObject values = new JsonObject();
        int position = 1;
        for (JsonElement p : answer.getAsJsonArray("parameters")) {
            values.addProperty(String.valueOf(position++), VendorServer.str(p.getAsJsonObject(), "value"));
        }
        JsonObject minified = new JsonObject();
        minified.addProperty("i", VendorServer.str(answer, "product_id"));
        minified.addProperty("d", VendorServer.str(answer, "view_description"));
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(values);
        minified.add("p", list);
        String value = Base64.getEncoder().withoutPadding().encodeToString(minified.toString().getBytes(StandardCharsets.UTF_8));
        return "https://cdn.paylink.example/pay?value=" + URLEncoder.encode(value, StandardCharsets.UTF_8);
    }

    private static String png(String text, int scale) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
            BufferedImage image = new BufferedImage(m.getWidth() * scale, m.getHeight() * scale, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x / scale, y / scale) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException("QR code of " + text, e);
        }
    }
}
