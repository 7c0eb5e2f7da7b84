package com.DravoMex.slotgame.reallaohuji.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：左边标题，右边一个按钮。
 */
public class TitleLayout extends LinearLayout {
    private TextView titleView;
    private Button rightButton;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        rightButton = new Button(context);
        rightButton.setVisibility(GONE);
        addView(rightButton);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightButton(TitleButton button) {
        rightButton.setText(button.text);
        rightButton.setOnClickListener(button.listener);
        rightButton.setVisibility(VISIBLE);
    }

    /**
     * 右边按钮的文字和点击动作。
     */
    public static class TitleButton {
        private String text;
        private View.OnClickListener listener;

        public TitleButton(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}
