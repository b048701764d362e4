/*
 * Builds twelve key maps in keypad order, each holding its key text under "keyName". They go to a
 * KeyBoardAdapter laid out three per row, so the rows read 1 2 3, 4 5 6, 7 8 9 and * 0 #.
 * getDataList returns the list that was handed to the adapter.
 */
package com.pelvalix.min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.pelvalix.min.ui.home.KeyBoardAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-app dial pad: a 3-column grid of keys 1-9, *, 0, #.
 */
public class KeyboardView extends GridView {

    /**
     * A key's place in this list is its grid position. For example, position 10 is "0" and
     * position 11 is "#".
     */
    private List<Map<String, String>> dataList = new ArrayList<>();

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "0", "#"}) {
            Map<String, String> map = new HashMap<>();
            map.put("keyName", key);
            dataList.add(map);
        }
        setNumColumns(3);
        setAdapter(new KeyBoardAdapter(context, dataList));
    }

    public List<Map<String, String>> getDataList() {
        return dataList;
    }

    @Override
    public KeyBoardAdapter getAdapter() {
        // Narrowed return type, so callers get a KeyBoardAdapter without a cast. The cast holds as
        // long as no other adapter replaces the one set in the constructor.
        return (KeyBoardAdapter) super.getAdapter();
    }
}
