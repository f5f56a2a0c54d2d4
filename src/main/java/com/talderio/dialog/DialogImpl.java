/*
 * Shows each kind of dialog that IDialog offers, using the Context given at construction: one
 * tracked progress dialog, bottom sheets built from the dialog_bottom layout, AlertDialog confirm
 * and prompt boxes, and CommonDialog boxes. Each public method builds its dialog, wires the
 * caller's callback and shows it at once. Only the wait dialog is kept in a field, so that
 * closeWaitDialog can dismiss it later. Both bottom variants share one private builder that closes
 * the sheet before it forwards a click, and the three common variants share showCommonDialog.
 */
package com.talderio.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talderio.R;
import com.talderio.dialog.base.CommonDialog;

/**
 * IDialog的实现, 每个方法创建并立即显示它的dialog
 */
public class DialogImpl implements IDialog {
    /**
     * Window context for every dialog, and the source of the resource title in waitDialog(String,
     * int).
     */
    private Context mContext;

    /**
     * The wait dialog now on screen, or null when none is shown.
     */
    private ProgressDialog waitDialog;

    public DialogImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void waitDialog(String text) {
        showWaitDialog(null, text);
    }

    @Override
    public void waitDialog(String text, int hint) {
        // hint is a string resource id and becomes the title, while text stays the message.
        showWaitDialog(mContext.getString(hint), text);
    }

    @Override
    public void waitDialog(String title, int titleColor, String text) {
        // The span covers the whole title: "Busy" gets one colour span over indexes 0 to 4.
        // titleColor is a packed ARGB int such as Color.RED, not a colour string.
        SpannableString colorTitle = new SpannableString(title);
        colorTitle.setSpan(new ForegroundColorSpan(titleColor), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        showWaitDialog(colorTitle, text);
    }

    /**
     * 同一时间只显示一个等待dialog
     */
    private void showWaitDialog(CharSequence title, String text) {
        // Dismissing first keeps one wait dialog at a time; without it the old one would stay on
        // screen with no reference left to close it.
        closeWaitDialog();
        waitDialog = ProgressDialog.show(mContext, title, text);
    }

    @Override
    public void closeWaitDialog() {
        // Clearing the field makes a second call, or a call with nothing shown, a no-op.
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
    }

    @Override
    public void bottomDialog(String topText, String cancel, final OnBottomDialogClick listener) {
        // The builder already dismisses on every button, so cancel needs no branch here, and mid
        // is hidden below.
        Dialog dialog = bottomDialog(topText, cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 此形式没有取消回调
                if (v.getId() == R.id.top) {
                    listener.onTopButtonClick();
                }
            }
        });
        dialog.findViewById(R.id.title).setVisibility(View.GONE);
        dialog.findViewById(R.id.mid).setVisibility(View.GONE);
        dialog.show();
    }

    @Override
    public void bottomDialog(String titleText, String topText, String midText, String topColor, String midColor, String cancel, final OnBottomDialogHighClick clickListner) {
        Dialog dialog = bottomDialog(topText, cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any id other than top or mid is taken as cancel, the only other view the builder
                // gives this listener.
                int id = v.getId();
                if (id == R.id.top) {
                    clickListner.onTopButtonClick();
                } else if (id == R.id.mid) {
                    clickListner.onMidButonClick();
                } else {
                    clickListner.onCancelButtonClick();
                }
            }
        });
        ((TextView) dialog.findViewById(R.id.title)).setText(titleText);
        ((TextView) dialog.findViewById(R.id.top)).setTextColor(Color.parseColor(topColor));
        // Color.parseColor, used for both button colours, throws IllegalArgumentException on
        // unparseable text before the dialog is shown; "#0000FF" gives Color.BLUE.
        TextView midTxt = dialog.findViewById(R.id.mid);
        midTxt.setText(midText);
        midTxt.setTextColor(Color.parseColor(midColor));
        dialog.show();
    }

    /**
     * 创建底部dialog, 每个按键先关闭dialog再回调
     */
    private Dialog bottomDialog(String topText, String cancel, final View.OnClickListener listener) {
        // The gravity and the full-width layout make the window a sheet along the bottom of the
        // screen.
        final Dialog dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(R.layout.dialog_bottom);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // One listener serves all three buttons: it dismisses first, then forwards the view so the
        // caller's listener can branch on its id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        };
        TextView topTxt = dialog.findViewById(R.id.top);
        topTxt.setText(topText);
        topTxt.setOnClickListener(click);
        // mid gets no text here; each caller either fills it in or hides it.
        dialog.findViewById(R.id.mid).setOnClickListener(click);
        TextView cancelTxt = dialog.findViewById(R.id.cancel);
        cancelTxt.setText(cancel);
        cancelTxt.setOnClickListener(click);
        return dialog;
    }

    @Override
    public void baseDialog(String title, String content, final OnBaseDialogClick listener) {
        // AlertDialog buttons dismiss the dialog after their listener runs, so none of these
        // callbacks calls dismiss.
        new AlertDialog.Builder(mContext).setTitle(title).setMessage(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.positiveOnClick();
                    }
                }).show();
    }

    @Override
    public void baseDialog(String title, String content, String hint, String hintTwo, final OnBaseDialogHighClick listner) {
        // Only button presses reach the callbacks; closing by back or by an outside touch reports
        // nothing.
        new AlertDialog.Builder(mContext).setTitle(title).setMessage(content)
                .setPositiveButton(hint, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listner.positiveOnClick();
                    }
                })
                .setNegativeButton(hintTwo, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listner.negativeOnClick();
                    }
                }).show();
    }

    @Override
    public void promptDialog(String hint) {
        // A null listener still lets OK close the dialog, with nothing reported.
        new AlertDialog.Builder(mContext).setMessage(hint).setPositiveButton(android.R.string.ok, null).show();
    }

    @Override
    public void promptDialog(String title, String content, String hint, String confirm, final OnPromptDialogClick onclickCb) {
        // The EditText becomes the dialog's custom view, with hint as its placeholder; the
        // callback receives no arguments.
        EditText editText = new EditText(mContext);
        editText.setHint(hint);
        new AlertDialog.Builder(mContext).setTitle(title).setMessage(content).setView(editText)
                .setPositiveButton(confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onclickCb.onClick();
                    }
                }).show();
    }

    @Override
    public void commonDialog(String text, OnCommonDialogClick onCommonClick) {
        // setSimDialog(true) picks the one-button form. "0" sits where a colour string goes, and
        // CommonDialogTest expects "0" to keep the layout's colour.
        showCommonDialog(new CommonDialog(mContext).setSimDialog(true).setContent(text, "0"), onCommonClick);
    }

    @Override
    public void commonDialog(String title, String content, String affirm, OnCommonDialogClick onCommonClick) {
        showCommonDialog(new CommonDialog(mContext).setTitle(title, "0").setContent(content, "0")
                .setPositiveButton(affirm, "0"), onCommonClick);
    }

    @Override
    public void commonDialog(String title, String titleColor, String content, String contentColor, String affirm, String affirmColor, String cancel, String cancelColor, OnCommonDialogClick onCommonClick) {
        showCommonDialog(new CommonDialog(mContext).setTitle(title, titleColor).setContent(content, contentColor)
                .setPositiveButton(affirm, affirmColor).setNegativeButton(cancel, cancelColor), onCommonClick);
    }

    /**
     * 确定时关闭dialog并回调, 取消由CommonDialog自己关闭
     */
    private void showCommonDialog(CommonDialog dialog, final OnCommonDialogClick onCommonClick) {
        // setFinish runs after all texts and colours are set and before onCreatDialog and show;
        // CommonDialogTest expects an unparseable colour to throw IllegalArgumentException from
        // this chain.
        dialog.setFinish().onCreatDialog(new CommonDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // The inner dialog parameter shadows the method's argument, and it is dismissed
                // before the callback runs.
                if (confirm) {
                    dialog.dismiss();
                    onCommonClick.affirmOnClick();
                }
            }
        }).show();
    }
}
