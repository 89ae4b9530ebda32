/*
 * Bottom sheet that offers free jumping or a 1, 3, 5 or 10 minute target. Each choice goes through
 * choose(), which stores the minutes in target, colours the chosen option blue and the rest black,
 * and renames the start button. Start closes the sheet and passes target to Click.startJump.
 * onCreate selects free jumping, so the colours and button text are in step before any tap.
 */
package com.evbero.showme.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evbero.showme.android.R;

/**
 * Bottom sheet before an AI (camera) jump-rope session: free jumping or a time target in minutes.
 * Start hands the target to Click.startJump, 0 meaning free jumping.
 */
public class AiTargetDialog extends Dialog {

    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_one_min)
    TextView tvOneMin;
    @BindView(R.id.tv_three_min)
    TextView tvThreeMin;
    @BindView(R.id.tv_five_min)
    TextView tvFiveMin;
    @BindView(R.id.tv_ten_min)
    TextView tvTenMin;
    @BindView(R.id.tv_start)
    TextView tvStart;

    /**
     * Used for inflating the layout and resolving colours in choose().
     */
    private Context context;
    private Click click;
    /**
     * 目标时长（分钟），0为自由跳
     */
    private int target = 0;

    public AiTargetDialog(Context context, Click click) {
        super(context, R.style.dialog1);
        this.context = context;
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.dialog_ai_target, null);
        setCanceledOnTouchOutside(true);
        // The sheet is pinned to the bottom of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(view);
        // Binding runs after setContentView, because the @BindView lookups search the content that
        // was just set.
        ButterKnife.bind(this);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        Point point = new Point();
        display.getSize(point);
        // The width is set to the display's full width, so the sheet spans the screen; the height
        // follows the content.
        wlp.width = point.x;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(wlp);
        // Starts on free jumping, so target is 0 and the button already reads the free text.
        choose(tvFree, 0);
    }

    @OnClick({R.id.img_back, R.id.tv_free, R.id.tv_one_min, R.id.tv_three_min, R.id.tv_five_min, R.id.tv_ten_min, R.id.tv_start})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                dismiss();
                break;
            case R.id.tv_free:
                choose(tvFree, 0);
                break;
            case R.id.tv_one_min:
                choose(tvOneMin, 1);
                break;
            case R.id.tv_three_min:
                choose(tvThreeMin, 3);
                break;
            case R.id.tv_five_min:
                choose(tvFiveMin, 5);
                break;
            case R.id.tv_ten_min:
                choose(tvTenMin, 10);
                break;
            case R.id.tv_start:
                // The sheet closes before startJump runs; a null click only closes it.
                dismiss();
                if (click != null) {
                    click.startJump(target);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Marks one choice and names it on the start button.
     */
    private void choose(TextView chosen, int minutes) {
        target = minutes;
        // Every option is recoloured on each choice, so exactly one is blue.
        TextView[] all = {tvFree, tvOneMin, tvThreeMin, tvFiveMin, tvTenMin};
        for (TextView textView : all) {
            textView.setTextColor(ContextCompat.getColor(context, textView == chosen ? R.color.blue : R.color.black));
        }
        // For example, choose(tvThreeMin, 3) sets target to 3 and the button to "开始AI计时3分钟跳绳",
        // while 0 gives the free-jump text.
        tvStart.setText(minutes == 0 ? "开始AI自由跳" : "开始AI计时" + minutes + "分钟跳绳");
    }

    /**
     * startJump receives the minutes chosen, and 0 means no time target.
     */
    public interface Click {
        void startJump(int target);
    }
}
