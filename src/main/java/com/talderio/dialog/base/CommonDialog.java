/*
 * Builds a modal confirm dialog from a fixed layout. The constructors inflate the layout and wire
 * the three buttons, the chained setters only store texts and colors, and setFinish copies them
 * onto the views, so setFinish must come after the setters and before show. A color of "0" keeps
 * the field's default. Button taps reach the single OnCloseListener set by onCreatDialog, and only
 * cancel also dismisses.
 */
package com.talderio.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.talderio.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private TextView titleTxt;
    private TextView submitTxt;
    private TextView simSubmitTxt;
    private TextView cancelTxt;
    private TextView contentTxt;

    private String title;
    private String content;
    private String positiveName;
    private String negativeName;
    private String simpleName;

    /**
     * Default colors, kept when a setter gets "0"; any replacement must be a string
     * Color.parseColor accepts, such as "#RRGGBB", or initData throws.
     */
    private String titleColor = "#000000";
    private String contentColor = "#555555";
    private String positiveNameColor = "#000000";
    private String negativeNameColor = "#6C6C6C";
    private String simpleNameColor = "#3C3C3C";

    private OnCloseListener listener;

    /**
     * Uses the library's dialog theme; the layout is inflated right away, so the views exist
     * before any setter runs.
     */
    public CommonDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        initLayout();
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initLayout();
    }

    private void initLayout() {
        setContentView(R.layout.dialog_commom);

        // Tapping outside does not close the dialog, so it goes away through a button, the back
        // key or the caller; the back key never reaches the listener.
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);

        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        simSubmitTxt = findViewById(R.id.simple_submit);
        simSubmitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);

        // Lets long content scroll inside its TextView.
        contentTxt.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * Pushes stored values to the views; a null or empty text leaves that view as the layout set
     * it, and its color is not applied either.
     */
    private void initData() {
        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
            titleTxt.setTextColor(Color.parseColor(titleColor));
        }

        if (!TextUtils.isEmpty(content)) {
            contentTxt.setText(content);
            contentTxt.setTextColor(Color.parseColor(contentColor));
        }

        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
            submitTxt.setTextColor(Color.parseColor(positiveNameColor));
        }

        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
            cancelTxt.setTextColor(Color.parseColor(negativeNameColor));
        }

        if (!TextUtils.isEmpty(simpleName)) {
            simSubmitTxt.setText(simpleName);
            simSubmitTxt.setTextColor(Color.parseColor(simpleNameColor));
        }
    }


    @Override
    public void onClick(View v) {
        // library R.id values are not constants, so no switch here
        int id = v.getId();
        // Cancel reports false and closes the dialog; both confirm buttons report true but leave
        // dismissing to the listener, so without a listener a confirm tap does nothing.
        if (id == R.id.cancel) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            this.dismiss();
        } else if (id == R.id.submit) { //取确定
            if (listener != null) {
                listener.onClick(this, true);
            }
        } else if (id == R.id.simple_submit) {
            if (listener != null) {
                listener.onClick(this, true);
            }
        }
    }

    /**
     * 生成dialog
     */
    public CommonDialog onCreatDialog(OnCloseListener listener) {
        // Replaces any earlier listener; only one is kept.
        this.listener = listener;
        return this;
    }

    /**
     * 设置是否为简单类型dialog
     */
    public CommonDialog setSimDialog(boolean isSimDialog) {
        // Acts on the views at once, independent of setFinish; passing false changes nothing, so
        // it cannot undo an earlier true.
        if (isSimDialog) {
            titleTxt.setVisibility(View.GONE);
            simSubmitTxt.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 设置主标题参数
     *
     * @param title 文字
     * @param color 颜色
     */
    public CommonDialog setTitle(String title, String color) {
        this.title = title;
        // For example setTitle("Hi", "0") keeps #000000, while setTitle("Hi", "#FF0000") stores
        // red until setFinish applies it.
        if (!"0".equals(color))
            this.titleColor = color;
        return this;
    }

    /**
     * 设置内容参数
     *
     * @param content 文字
     * @param color   颜色
     */
    public CommonDialog setContent(String content, String color) {
        this.content = content;
        if (!"0".equals(color))
            this.contentColor = color;
        return this;
    }

    /**
     * 设置确定按键参数
     *
     * @param name  文字
     * @param color 颜色
     */
    public CommonDialog setPositiveButton(String name, String color) {
        this.positiveName = name;
        if (!"0".equals(color))
            this.positiveNameColor = color;
        return this;
    }

    /**
     * 设置取消按键参数
     *
     * @param name  文字
     * @param color 颜色
     */
    public CommonDialog setNegativeButton(String name, String color) {
        this.negativeName = name;
        if (!"0".equals(color))
            this.negativeNameColor = color;
        return this;
    }

    /**
     * 设置单按键dialog按键参数
     *
     * @param name  文字
     * @param color 颜色
     */
    public CommonDialog setSimpleButton(String name, String color) {
        this.simpleName = name;
        if (!"0".equals(color))
            this.simpleNameColor = color;
        return this;
    }

    /**
     * 设置参数完成
     */
    public CommonDialog setFinish() {
        // Call again after using any setter, since the setters alone never touch the views.
        initData();
        return this;
    }

    /**
     * dialog按键回调
     */
    public interface OnCloseListener {
        /**
         * confirm is true for either submit button and false for cancel.
         */
        void onClick(Dialog dialog, boolean confirm);
    }
}
