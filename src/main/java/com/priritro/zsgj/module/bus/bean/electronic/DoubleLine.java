/*
 * Pairs the two directions of one line at a stop, placing each in a two-slot array by lineId
 * parity, and tracks which direction is shown. The first info added fixes the shown direction.
 * changeDirection flips only when both slots are filled, and it pushes that direction's text into
 * an observable field for data binding. Live results go to their slot by parity, and the
 * observable text is then recomputed from the shown direction.
 */
package com.priritro.zsgj.module.bus.bean.electronic;

import android.databinding.ObservableField;
import android.text.TextUtils;

import com.priritro.zsgj.module.bus.bean.RealData;
import com.priritro.zsgj.module.bus.bean.StationRealResult;
import com.priritro.zsgj.module.bus.model.MutilRealModel;

import java.util.ArrayList;
import java.util.List;

/**
 * *
 * 双向公交线
 */

public class DoubleLine {

    /**
     * Slot 0 holds even lineIds and slot 1 odd ones. A later info with the same parity replaces
     * the earlier one.
     */
    StationLineInfo[] lines = new StationLineInfo[2];

    int direction = 0;

    /**
     * Bound status text. Its initial value matches StationLineInfo.T_LODING until a real result or
     * a direction change replaces it.
     */
    private ObservableField<String> realDescription = new ObservableField<>("无法连接到服务器");

    /**
     * Group number assigned by ElectronicStationBean, computed as lineId / 10.
     */
    int lineNo;

    public DoubleLine(int lineNo) {
        this.lineNo = lineNo;
    }

    public ObservableField<String> getRealDescription() {
        return realDescription;
    }

    public void setRealDescription(String realDescription) {
        this.realDescription.set( realDescription);
    }

    public void addLineInfo(StationLineInfo info) {
        int direction = info.getLineId() % 2;
        // Only the first info, added while both slots are empty, chooses the shown direction. For
        // example, adding lineId 121 and then 120 leaves slot 1 shown.
        if (avaliableDirection().size() == 0) {
            this.direction = direction;
        }
        lines[direction] = info;
    }

    private List<Integer> avaliableDirection() {
        List<Integer> directions = new ArrayList<>();
        if (lines != null) {
            if (lines[0] != null) directions.add(0);
            if (lines[1] != null) directions.add(1);
        }
        return directions;
    }

    public boolean canChangeDirection() {
        return avaliableDirection().size() == 2;
    }

    public StationLineInfo getCurrentLineInfo() {
        // changeDirection does nothing unless both slots are filled, so with no infos added this
        // returns null.
        if (lines[direction] == null) changeDirection();
        return lines[direction];
    }

    public boolean hasTemporaryChange() {
        return false;
    }

    public boolean changeDirection() {
        if (avaliableDirection().size() == 2) {
            direction = (direction + 1) % 2;
            // The direction is flipped before reading, so the text comes from the newly shown
            // direction.
            setRealDescription( getCurrentLineInfo().getRealDescription());
            return true;
        } else {
            return false;
        }
    }

    public boolean hasStationAlias() {
        return !TextUtils.isEmpty(getStationAlias());
    }

    public String getStationAlias() {
        // Wraps a non-empty alias in brackets, so "North Gate" becomes "[North Gate]". Null or
        // empty gives "", which hasStationAlias reads as no alias.
        return TextUtils.isEmpty(getCurrentLineInfo().getStation().getAlias()) ? "" : "[" + getCurrentLineInfo().getStation().getAlias() + "]";
    }

    public int getLineNo() {
        return lineNo;
    }

    public void setLineNo(int lineNo) {
        this.lineNo = lineNo;
    }


    public String getLineName() {
        return getCurrentLineInfo().getLineName();
    }

    /**
     * Builds one request per filled slot, slot 0 first, each with its lineId and stop number, so a
     * line with both directions asks for two results.
     */
    public List<MutilRealModel.RequestObject> getLineDes() {
        List<MutilRealModel.RequestObject> result = new ArrayList<>();
        for (StationLineInfo lineInfo : getLineInfo()) {
            result.add(new MutilRealModel.RequestObject(lineInfo.getLineId(), lineInfo.getStationNo()));
        }
        return result;
    }

    public List<StationLineInfo> getLineInfo() {
        List<StationLineInfo> result = new ArrayList<>();
        if (lines != null) {
            if (lines[0] != null) result.add(lines[0]);
            if (lines[1] != null) result.add(lines[1]);
        }

        return result;
    }

    public String getNextStationName() {
        if (getCurrentLineInfo() != null) {
            return String.format("[下一站: %s]", getCurrentLineInfo().getNextStationName());
        } else {
            return "";
        }
    }

    public void updateReal(StationRealResult realResult) {
        int direction = realResult.getLineId() % 2;
        // Only the first entry of a result is kept. An empty result clears that slot's data, so
        // its text falls back to the no-bus message. A result for an empty slot is ignored.
        if (lines[direction] != null && realResult.getRealData().size() > 0) {
            lines[direction].setRealData((RealData) realResult.getRealData().get(0));
        } else if (lines[direction] != null) {
            lines[direction].setRealData( null);
        }
        // Taken from the shown direction, so a result for the hidden direction changes the stored
        // data but not the visible text.
        setRealDescription(getCurrentLineInfo().getRealDescription());
    }

    public void showRealDetail() {
        // Opens the real-time screen for the shown direction only.
        getCurrentLineInfo().showReal();
    }
}
