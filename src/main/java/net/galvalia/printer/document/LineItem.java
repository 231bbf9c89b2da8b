/*
 * One line of receipt text with the styles to apply when it is printed. It is parcelable so it can
 * travel inside a Document. Document finds style markers such as "<b>" in the text and strips them
 * with removeStyleIdentifierFromValue.
 */
package net.galvalia.printer.document;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class LineItem implements Parcelable {

    /**
     * addStyle appends without checking, so a style can appear more than once.
     */
    private final List<Style> styles;
    private String value;

    public LineItem(final String lineItemValue) {
        this.value = lineItemValue;
        this.styles = new ArrayList<>();
    }

    /**
     * A single shared instance, so setValue or addStyle on it changes it for every user.
     */
    public static final LineItem REPRINT_LINE_ITEM = new LineItem("REPRINT");

    public void addStyle(final Style style) {
        this.styles.add(style);
    }

    public List<Style> getStyles() {
        return this.styles;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Removes every occurrence of the marker, not just the first.
     */
    public void removeStyleIdentifierFromValue(final Style style) {
        this.value = this.value.replace(style.getValue(), "");
    }

    public void setValue(final String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // The value is written before the styles, and the Parcel constructor reads them back in
        // that order.
        out.writeString(this.value);
        out.writeList(this.styles);
    }

    protected LineItem(Parcel in) {
        this.value = in.readString();
        this.styles = new ArrayList<>();
        in.readList(this.styles, Style.class.getClassLoader());
    }

    public static final Parcelable.Creator<LineItem> CREATOR = new Parcelable.Creator<LineItem>() {
        @Override
        public LineItem createFromParcel(Parcel source) {
            return new LineItem(source);
        }

        @Override
        public LineItem[] newArray(int size) {
            return new LineItem[size];
        }
    };

    public enum Style {
        BOLD("<b>");

        private final String style;

        Style(String styleValue) {
            this.style = styleValue;
        }

        public String getValue() {
            return this.style;
        }
    }
}
