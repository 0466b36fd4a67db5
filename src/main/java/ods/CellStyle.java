/*
 * Accumulates formatting flags for a piece of ODS content. Styles from several levels are combined
 * with merge, which only ever sets flags, and isPlain then tells whether any style letter is
 * needed. Because merge is a bitwise OR, the order in which styles are merged does not change the
 * result.
 */
package ods;

/**
 * Text and cell formatting of one ODS style (cell, column, row or text span). The flags are the
 * ones OdsImporter.styleCode turns into style letters; normalWeight and normalStyle record an
 * explicit "normal" that switches bold or italic off in a span.
 */
public final class CellStyle {

    public boolean lineBreak;
    public boolean bold;
    public boolean italic;
    public boolean underline;
    public boolean subscript;
    public boolean superscript;
    public boolean flagG;
    public boolean flagK;
    public boolean centered;
    public boolean alignEnd;
    public boolean strikeThrough;
    public boolean normalWeight;
    public boolean normalStyle;

    /**
     * Adds the flags set in other to this style; flags already set stay set. A null style (a
     * name that is not in the style map) adds nothing.
     */
    public void merge(CellStyle other) {
        if (other == null) {
            return;
        }
        // Each flag is OR-ed in: a bold other makes this style bold, but a non-bold other never
        // clears bold.
        lineBreak |= other.lineBreak;
        bold |= other.bold;
        italic |= other.italic;
        underline |= other.underline;
        subscript |= other.subscript;
        superscript |= other.superscript;
        flagG |= other.flagG;
        flagK |= other.flagK;
        centered |= other.centered;
        alignEnd |= other.alignEnd;
        strikeThrough |= other.strikeThrough;
        normalWeight |= other.normalWeight;
        normalStyle |= other.normalStyle;
    }

    /** True when none of the eleven flags that give a style letter is set. */
    public boolean isPlain() {
        // normalWeight and normalStyle are left out, so a style whose only flag is normalWeight
        // still counts as plain.
        return !(lineBreak || bold || italic || underline || subscript || superscript
                || flagG || flagK || centered || alignEnd || strikeThrough);
    }
}
