/*
 * Bottom-anchored, full-width picker of motion categories. onCreate builds a fixed six-item list,
 * preselects the entry that matches the tag passed to the constructor, and shows the list in a
 * three-column grid through ReportTagAdapter. The adapter's tagClick callback updates the stored
 * index. The confirm button dismisses the dialog and passes the chosen label and its index to
 * ChooseTagClick, while back and cancel only dismiss.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;
import com.evbero.showme.android.adapter.ReportTagAdapter;

import java.util.ArrayList;
import java.util.List;

public class MotionTypeDialog extends Dialog {

    private Context context;
    private String tag;
    @BindView(R.id.rv_motion_type) RecyclerView rvMotionType;
    /**
     * Index of the last tapped tag; until a tag is tapped it is the preselected tag, or the first
     * entry if that tag is not in the list.
     */
    private int positionC;
    private ChooseTagClick chooseTagClick;
    /**
     * Filled in onCreate. Its order defines the positions reported to the callback, so index 2 is
     * the third entry.
     */
    private List<String> allType = new ArrayList<>();

    public MotionTypeDialog(Context context, String tagName, ChooseTagClick chooseTagClick) {
        super(context, R.style.dialog1);
        this.context = context;
        this.tag = tagName;
        this.chooseTagClick = chooseTagClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_motion_type, null);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        setContentView(view);
        ButterKnife.bind(this);
        // Gravity is set again here together with the size. MATCH_PARENT width makes the sheet
        // span the screen, and WRAP_CONTENT height fits it to the grid.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);

        allType.add("总运动");
        allType.add("今日运动");
        allType.add("跳绳");
        allType.add("握力器");
        allType.add("腕力球");
        allType.add("健腹轮");
        // indexOf returns -1 for a tag that is not in the list, including null, which keeps
        // positionC at its default of 0, the first entry.
        if (allType.indexOf(tag) >= 0) {
            positionC = allType.indexOf(tag);
        }

        final ReportTagAdapter reportTagAdapter = new ReportTagAdapter(context, allType, tag, new ReportTagAdapter.ItemClick() {
            @Override
            public void tagClick(int position) {
                positionC = position;
            }
        });

        // With three columns, the six entries form two rows.
        rvMotionType.setLayoutManager(new GridLayoutManager(context, 3));
        rvMotionType.setAdapter(reportTagAdapter);
    }

    @OnClick({R.id.img_back, R.id.tv_cancel, R.id.tv_confirm})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.img_back || id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Without a listener, confirm does nothing, not even dismiss.
            if (chooseTagClick != null) {
                // Dismisses before calling back. For example, after the fourth tag is tapped the
                // callback receives that label and 3.
                dismiss();
                chooseTagClick.chooseTag(allType.get(positionC), positionC);
            }
        }
    }

    /**
     * Receives the label from the list and its zero-based index.
     */
    public interface ChooseTagClick {
        void chooseTag(String tag, int position);
    }

}
