/*
 * Row model for QMUI's sectioned list. It reuses EntityBean's fourteen constructor values and adds
 * the three diff hooks that QMUISection.Model requires.
 */
package com.pelvalix.min.mode;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.Objects;

/**
 * A call-log row of the call-record list, with the values of its EntityBean.
 */
public class SectionItem extends EntityBean implements QMUISection.Model<SectionItem> {

    public SectionItem(String id, String liftName, String startTime, String type, String callStatus,
                       String fhostId, String zhoustId, String filePath, String videoPath, String callDuration,
                       String temp, String port, String rescueStatus, String fstatus) {
        super(id, liftName, startTime, type, callStatus, fhostId, zhoustId, filePath, videoPath, callDuration,
                temp, port, rescueStatus, fstatus);
    }

    @Override
    public SectionItem cloneForDiff() {
        // Copies every value through the getters into a separate SectionItem, so the differ
        // compares against an object of its own.
        return new SectionItem(getId(), getLiftName(), getStartTime(), getType(), getCallStatus(),
                getFhostId(), getZhoustId(), getFilePath(), getVideoPath(), getCallDuration(),
                getTemp(), getPort(), getRescueStatus(), getFstatus());
    }

    @Override
    public boolean isSameItem(SectionItem other) {
        // Identity is the id alone. Two rows with equal ids, or with both ids null, are the same
        // item even when their other values differ.
        return Objects.equals(getId(), other.getId());
    }

    @Override
    public boolean isSameContent(SectionItem other) {
        // Compares every value except id, which isSameItem already covers. A change in any one
        // value, for example callStatus, reports the row as changed rather than replaced.
        return Objects.equals(getLiftName(), other.getLiftName()) && Objects.equals(getStartTime(), other.getStartTime())
                && Objects.equals(getType(), other.getType()) && Objects.equals(getCallStatus(), other.getCallStatus())
                && Objects.equals(getFhostId(), other.getFhostId()) && Objects.equals(getZhoustId(), other.getZhoustId())
                && Objects.equals(getFilePath(), other.getFilePath()) && Objects.equals(getVideoPath(), other.getVideoPath())
                && Objects.equals(getCallDuration(), other.getCallDuration()) && Objects.equals(getTemp(), other.getTemp())
                && Objects.equals(getPort(), other.getPort()) && Objects.equals(getRescueStatus(), other.getRescueStatus())
                && Objects.equals(getFstatus(), other.getFstatus());
    }
}
