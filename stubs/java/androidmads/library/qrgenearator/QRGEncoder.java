// Stand-in for the androidmads QRGenerator library (not served): a real QR code bitmap made with zxing core.
package androidmads.library.qrgenearator;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

/** Encodes text as a square QR code of the given size; the bundle and type only matter for other content kinds. */
public class QRGEncoder {
    private final String data;
    private final int dimension;

    /**
     * The bundle and type are dropped, so a phone type is encoded as the bare data, without the
     * tel: prefix the library adds.
     */
    public QRGEncoder(String data, Bundle bundle, String type, int dimension) {
        this.data = data;
        this.dimension = dimension;
    }

    public Bitmap encodeAsBitmap() throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, dimension, dimension,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        int width = matrix.getWidth(), height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}
