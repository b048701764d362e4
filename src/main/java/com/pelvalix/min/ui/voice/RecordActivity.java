/*
 * Screen with a titled top bar, a back button, a vertical list and a pull layout. initWidget sets
 * up the bar; initData fills a list of five empty strings, gives the RecyclerView its layout
 * manager and a pull listener. Each pull action ends on its own three seconds after it is
 * triggered, with no data loaded in between.
 */
package com.pelvalix.min.ui.voice;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.libcommon.mvp.BaseContract;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.pullLayout.QMUIPullLayout;
import com.pelvalix.min.R;
import com.pelvalix.min.base.BaseMinActivity;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseMinActivity {
    public static void start(Activity activity) {
        Intent starter = new Intent(activity, RecordActivity.class);
        activity.startActivity(starter);
    }

    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pull_layout)
    QMUIPullLayout mPullLayout;

    private List<String> mList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_record;
    }

    @Override
    protected BaseContract.Presenter initPresenter() {
        return null;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The title is a fixed string here instead of a string resource.
        mTopBar.setTitle("维保记录");
        // The image button is given no text resource (0), and tapping it closes this screen.
        mTopBar.addLeftImageButton(R.mipmap.ic_back, 0).setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        mList.add("");
        // Overriding the default params makes child views added without their own params fill the
        // width and wrap their height, rather than wrapping both.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        });

        mPullLayout.setActionListener(new QMUIPullLayout.ActionListener() {

            @Override
            public void onActionTriggered(final QMUIPullLayout.PullAction pullAction) {
                // The action is finished after 3000 ms on the pull layout's message queue, so the
                // refresh or load indicator stays for three seconds.
                mPullLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (pullAction.getPullEdge() != QMUIPullLayout.PULL_EDGE_TOP) {
                            pullAction.getPullEdge();
                        }
                        // Ends the triggered action on every path, whichever edge the pull came
                        // from.
                        mPullLayout.finishActionRun(pullAction);
                    }
                }, 3000);
            }
        });
    }
}
