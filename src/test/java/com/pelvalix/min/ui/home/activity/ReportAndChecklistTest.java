/*
 * Tests the rescue report's detail screen, the rescue-step timeline rows and the maintenance
 * checklist without going through MainActivity. Inputs are built with Gson from inline JSON with
 * unquoted keys and single quotes, which Gson's fromJson reads leniently. Screens are launched
 * from the bare activity host returns and picked up with next(). The report test looks for each
 * field's value among the shown texts. The timeline test binds RescueStepAdapter rows directly.
 * The checklist tests drive the item dialog and the 完成 button, then read the result intent.
 */
package com.pelvalix.min.ui.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvalix.min.AppTestCase;
import com.pelvalix.min.R;
import com.pelvalix.min.base.RecyclerViewHolder;
import com.pelvalix.min.mode.MaintenanceContentRequire;
import com.pelvalix.min.mode.RescueReport;
import com.pelvalix.min.mode.RescueStep;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The rescue report's detail screen, the rescue steps' timeline and the maintenance checklist. */
public class ReportAndChecklistTest extends AppTestCase {

    /**
     * A plain set-up Activity that only serves as the context the start methods launch from.
     */
    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Two checklist items; actStatus 1 makes the list take results, 0 makes it read-only, as the
     * two checklist tests show.
     */
    private static MaintenanceContentRequireActivity checklist(int actStatus) {
        List<MaintenanceContentRequire> items = new Gson().fromJson(
                "[{maintenanceProject:'机房',maintenanceRequirement:'清洁'},{maintenanceProject:'曳引机',maintenanceRequirement:'无异响'}]",
                new TypeToken<ArrayList<MaintenanceContentRequire>>() { }.getType());
        MaintenanceContentRequireActivity.start(host(), "半月保养", items, actStatus);
        return next();
    }

    /**
     * Reads the ivStatus image of a laid-out child of the list, which marks whether that item has
     * a result.
     */
    private static ImageView status(Activity screen, int row) {
        return ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).getChildAt(row).findViewById(R.id.ivStatus);
    }

    @Test
    public void reportShowsEachField() {
        RescueReport report = new Gson().fromJson("{liftCode:'DT-07',rescueNo:'JY2024001',unitName:'安居物业',"
                + "reportPersonnel:'王五',entryPersonnel:'赵六',entryTime:'2024-05-01 10:00',theme:'困人',"
                + "content:'轿厢停在3楼',remarke:'已放人'}", RescueReport.class);
        RescueReportDetailActivity.start(host(), report);
        // The assertion message lists every shown text, so a missing field is easy to find.
        List<String> shown = texts(next().getWindow().getDecorView());
        for (String s : new String[]{"DT-07", "JY2024001", "安居物业", "王五", "赵六", "2024-05-01 10:00",
                "困人", "轿厢停在3楼", "已放人"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }
    }

    /** How a rescue timeline row draws its marker and connector line. */
    private static List<Object> look(RecyclerViewHolder row) {
        // Gathers text color, fill color, stroke width and connector color, so one equality check
        // compares all four.
        QMUIRoundButton circle = row.getView(R.id.tvCircle);
        QMUIRoundButtonDrawable marker = (QMUIRoundButtonDrawable) circle.getBackground();
        return List.of(circle.getCurrentTextColor(), marker.getColor().getDefaultColor(), marker.getStrokeWidth(),
                ((ColorDrawable) row.getView(R.id.line).getBackground()).getColor());
    }

    @Test
    public void aRecycledRescueStepRowDrawsAnInactiveStepAsAFreshRowDoes() {
        Activity host = host();
        // Two completed steps followed by two pending ones.
        RescueStepAdapter steps = new RescueStepAdapter(host, new Gson().fromJson(
                "[{rescueStatusBol:true},{rescueStatusBol:true},{rescueStatusBol:false},{rescueStatusBol:false}]",
                new TypeToken<ArrayList<RescueStep>>() { }.getType()));
        // Both holders are bound to position 2; only recycled was first bound to an active step,
        // so any look left from position 1 makes the lists differ.
        RecyclerViewHolder fresh = steps.onCreateViewHolder(new FrameLayout(host), 0);
        RecyclerViewHolder recycled = steps.onCreateViewHolder(new FrameLayout(host), 0);
        steps.onBindViewHolder(fresh, 2);
        steps.onBindViewHolder(recycled, 1);
        steps.onBindViewHolder(recycled, 2);
        assertEquals(look(fresh), look(recycled));
    }

    @Test
    public void finishReturnsTheListOnlyWhenEveryItemHasAResult() {
        MaintenanceContentRequireActivity screen = checklist(1);
        View root = screen.getWindow().getDecorView();
        // Choosing 完好 for the first item marks only row 0 as done.
        click(root, "1、机房");
        click(latestDialog().getWindow().getDecorView(), "√  完好");
        assertEquals(View.VISIBLE, status(screen, 0).getVisibility());
        assertEquals(View.GONE, status(screen, 1).getVisibility());

        // With the second item still open, 完成 is refused with a toast and the screen stays.
        click(root, "完成");
        assertEquals("您保养内容未做完", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        click(root, "2、曳引机");
        click(latestDialog().getWindow().getDecorView(), "×  有待修理");
        click(root, "完成");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        @SuppressWarnings("unchecked")
        List<MaintenanceContentRequire> result = (List<MaintenanceContentRequire>) shadowOf(screen)
                .getResultIntent().getSerializableExtra("maintenanceContentRequires");
        // 完好 is stored as status 2 and 有待修理 as status 5.
        assertEquals(2, result.get(0).getMaintenanceStatus());
        assertEquals(5, result.get(1).getMaintenanceStatus());
    }

    @Test
    public void readOnlyChecklistTakesNoResults() {
        // With actStatus 0 there is no 完成 button, and tapping an item opens no dialog.
        MaintenanceContentRequireActivity screen = checklist(0);
        View root = screen.getWindow().getDecorView();
        assertFalse(texts(root).contains("完成"));
        click(root, "1、机房");
        assertEquals(null, latestDialog());
    }
}
