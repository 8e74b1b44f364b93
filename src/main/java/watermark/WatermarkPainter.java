/*
 * Builds a watermark image from up to three text lines, skipping null or empty ones. It wraps each
 * line by characters to fit maxWidth. Each line is drawn twice at the same spot: first with a dark
 * stroke, then with white fill on top. The bitmap is sized to the widest line, plus the stroke on
 * both sides, and capped at maxWidth.
 */
package watermark;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;

/**
 * Paints the watermark lines (location, time, speed) on a transparent bitmap: white text with a
 * dark outline, wrapped to maxWidth pixels.
 */
public final class WatermarkPainter {

    public static Bitmap createBitmap(String location, String time, String speed, int maxWidth, Context context) {
        // Sizes are scaled by density. At density 2, the text is 28 px and the stroke is 4 px.
        float density = context.getResources().getDisplayMetrics().density;
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setTextSize(14 * density);
        fill.setColor(Color.WHITE);
        Paint outline = new Paint(fill);
        outline.setStyle(Paint.Style.STROKE);
        outline.setStrokeWidth(2 * density);
        outline.setColor(Color.argb(200, 0, 0, 0));

        // Keeps the wrap width and the bitmap at least 1 pixel wide when maxWidth is zero or
        // negative.
        int width = Math.max(1, maxWidth);
        List<String> lines = new ArrayList<>();
        for (String text : new String[]{location, time, speed}) {
            if (text == null || text.isEmpty()) continue;
            int start = 0;
            // Wraps by characters, so Chinese addresses without spaces wrap too.
            while (start < text.length()) {
                // breakText returns 0 when even one character is wider than the width. Forcing at
                // least 1 keeps the loop moving.
                int count = Math.max(1, fill.breakText(text, start, text.length(), true, width, null));
                lines.add(text.substring(start, start + count));
                start += count;
            }
        }
        Paint.FontMetrics metrics = fill.getFontMetrics();
        // Each line also leaves room for the stroke. With a 28 px font where the ascent is -26 and
        // the descent is 7, a line is 33 + 4 = 37 px tall.
        float lineHeight = metrics.descent - metrics.ascent + outline.getStrokeWidth();
        // Starting at 1 gives a 1x1 bitmap when there are no lines.
        float textWidth = 1;
        for (String line : lines) {
            textWidth = Math.max(textWidth, fill.measureText(line) + outline.getStrokeWidth() * 2);
        }
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(Math.min(textWidth, width)),
                Math.max(1, (int) Math.ceil(lineHeight * lines.size())), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The ascent is negative, so the first baseline sits below the top by the ascent plus half
        // the stroke. In the example above this is 2 + 26 = 28 px.
        float y = outline.getStrokeWidth() / 2 - metrics.ascent;
        for (String line : lines) {
            // The stroke is painted before the fill, so the white text covers the inner half of
            // the outline.
            canvas.drawText(line, outline.getStrokeWidth(), y, outline);
            canvas.drawText(line, outline.getStrokeWidth(), y, fill);
            y += lineHeight;
        }
        return bitmap;
    }

    private WatermarkPainter() {
    }
}
