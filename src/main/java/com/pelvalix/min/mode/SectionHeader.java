/*
 * Header model for QMUI's sectioned list, identified only by its text.
 */
package com.pelvalix.min.mode;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

/**
 * Month header of the call-record list.
 */
public class SectionHeader implements QMUISection.Model<SectionHeader> {

    private final String text;

    public SectionHeader(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public SectionHeader cloneForDiff() {
        return new SectionHeader(text);
    }

    @Override
    public boolean isSameItem(SectionHeader other) {
        // Equal texts, both null included, make two headers the same item. A header whose text
        // changes is therefore seen as one removed and another added.
        return Objects.equals(text, other.text);
    }

    @Override
    public boolean isSameContent(SectionHeader other) {
        // Content equality is the same test as identity, so a header is never reported as changed
        // in place.
        return isSameItem(other);
    }
}
