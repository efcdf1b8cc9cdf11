/*
 * Static helpers for arithmetic, string building, filling a map, logging and starting a Format
 * builder. Most return a String or StringBuilder. The helpers that take a StringBuilder append to
 * the caller's builder, so that builder is changed as well as read.
 */
package app.util;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Format;

import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class AppUtils {
    /**
     * Subtracts minValue, scales by rangeRatio and adds maxValue. For example, v=5, minValue=0,
     * rangeRatio=2, maxValue=10 gives 5 * 2 + 10 = 20, so the last argument acts as an added
     * offset, not an upper bound.
     */
    public static float mapRange(float v, float minValue, float rangeRatio, float maxValue) {
        return (v - minValue) * rangeRatio + maxValue;
    }

    /**
     * Caps (x + y) * scale at max; for example, x=2, y=3, scale=4, max=15 gives min(20, 15) = 15.
     * A product past Integer.MAX_VALUE wraps before the min is taken.
     */
    public static int clampedProduct(int x, int y, int scale, int max) {
        return Math.min((x + y) * scale, max);
    }

    /**
     * The returned text is the whole builder, so anything the caller appended earlier comes before
     * value and suffix.
     */
    public static String appendInt(StringBuilder stringBuilder, int value, String suffix) {
        stringBuilder.append(value);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    public static String appendStrings(StringBuilder stringBuilder, String prefix, String suffix) {
        stringBuilder.append(prefix);
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * getPositionDescription supplies the parser's current position text, which is followed by the
     * suffix.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder stringBuilder, String suffix) {
        stringBuilder.append(parser.getPositionDescription());
        stringBuilder.append(suffix);
        return stringBuilder.toString();
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending, as
     * SongModel.toString does.
     */
    public static StringBuilder newBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithStrings(String prefix, String middle, String suffix) {
        return new StringBuilder().append(prefix).append(middle).append(suffix);
    }

    /**
     * Boxes each int and puts it under its key in argument order; a repeated key keeps the later
     * value, so if firstKey equals fourthKey the map holds fourth.
     */
    public static void putFourEntries(
            int first,
            HashMap target,
            String firstKey,
            int second,
            String secondKey,
            int third,
            String thirdKey,
            int fourth,
            String fourthKey) {
        target.put(firstKey, first);
        target.put(secondKey, second);
        target.put(thirdKey, third);
        target.put(fourthKey, fourth);
    }

    /**
     * The message and value are joined with no separator; tag comes last here but is passed first
     * to Log.w.
     */
    public static void logWarningWithInt(String message, int value, String tag) {
        Log.w(tag, message + value);
    }

    public static void logWarningWithString(String message, String value, String tag) {
        Log.w(tag, message + value);
    }

    /**
     * The fragment's toString is appended to the caller's builder before the whole builder is
     * logged at debug level.
     */
    public static void logFragmentDebug(StringBuilder stringBuilder, Fragment fragment, String tag) {
        stringBuilder.append(fragment);
        Log.d(tag, stringBuilder.toString());
    }

    /**
     * Returns a fresh builder with only the id set; the caller adds the remaining fields and calls
     * build.
     */
    public static Format.Builder createOption(int value) {
        final Format.Builder builder = new Format.Builder();
        builder.setId(value);
        return builder;
    }

    public static String appendRecyclerState(RecyclerView recyclerView, StringBuilder stringBuilder) {
        // RecyclerView's own exception label, built from public getters (its exceptionLabel() is package-private).
        stringBuilder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        // A null adapter, layout manager or context shows as the text null, and the returned text
        // includes anything already in the builder.
        return stringBuilder.toString();
    }

    /**
     * These helpers are plain concatenation; a null String or object argument shows as the text
     * null.
     */
    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    public static String concatLong(String prefix, long value, String suffix) {
        return prefix + value + suffix;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatTwo(String prefix, String value) {
        return prefix + value;
    }

    public static String concatThree(String prefix, String middle, String suffix) {
        return prefix + middle + suffix;
    }
}
