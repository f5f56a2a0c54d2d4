package com.talderio.dialog;

/**
 * 输入框、对话框和提示框的封装
 */
public interface IDialog {

    /**
     * 显示等待dialog
     *
     * @param text 描述
     */
    void waitDialog(String text);

    /**
     * 显示等待dialog
     *
     * @param text 描述
     * @param hint 提示
     */
    void waitDialog(String text, int hint);

    /**
     * 显示等待dialog
     *
     * @param title       标题
     * @param titleColor  标题颜色
     * @param text        描述
     */
    void waitDialog(String title, int titleColor, String text);

    /**
     * 隐藏等待dialog
     */
    void closeWaitDialog();


    /**
     * 底部显示单button dialog
     *
     * @param topText  顶部文字
     * @param cancel   取消
     * @param listener 监听
     */
    void bottomDialog(String topText, String cancel, OnBottomDialogClick listener);

    /**
     * 底部显示单button dialog
     *
     * @param titleText    标题
     * @param topText      顶部文字
     * @param midText      中部文字
     * @param topColor     顶部文字颜色
     * @param midColor     中部文字颜色
     * @param cancel       取消
     * @param clickListner 监听
     */
    void bottomDialog(String titleText, String topText, String midText, String topColor, String midColor, String cancel, OnBottomDialogHighClick clickListner);


    /**
     * 可去掉count的base dialog
     *
     * @param title     标题
     * @param content   内容
     * @param listener  确定
     */
    void baseDialog(String title, String content, OnBaseDialogClick listener);

    /**
     * 小dialog(单button, 标题)
     *
     * @param title   标题
     * @param content 内容
     * @param hint    按键
     * @param listner 监听
     */
    void baseDialog(String title, String content, String hint, String hintTwo, OnBaseDialogHighClick listner);

    /**
     * prompt dialog
     *
     * @param hint 提示
     */
    void promptDialog(String hint);

    /**
     * 弹出输入框
     *
     * @param title     标题
     * @param content   内容
     * @param hint      输入框文字
     * @param confirm   确认文字
     * @param onclickCb 点击回调
     */
    void promptDialog(String title, String content, String hint, String confirm, final OnPromptDialogClick onclickCb);

    /**
     * 公共dialog(单确认button,属性全局默认) content
     *
     * @param text          内容
     * @param onCommonClick 监听
     */
    void commonDialog(String text, OnCommonDialogClick onCommonClick);

    /**
     * 公共dialog(单确认button,属性全局默认) title,content
     *
     * @param title         标题
     * @param content       内容
     * @param affirm        哦按键
     * @param onCommonClick 监听
     */
    void commonDialog(String title, String content, String affirm, OnCommonDialogClick onCommonClick);


    /**
     * 公共dialog(单确认button,属性全局默认) title,content
     *
     * @param title         主标题
     * @param titleColor                   主标题颜色
     * @param content       内容
     * @param contentColor 内容颜色颜色
     * @param affirm        确定按键文字（下面的def为O默认）
     * @param affirmColor 确定按键文字颜色（下面的def为O默认）
     * @param cancel          取消按键文字
     * @param cancelColor          取消按键文字颜色
     * @param onCommonClick 监听
     */
    void commonDialog(String title, String titleColor, String content, String contentColor, String affirm, String affirmColor,String cancel, String cancelColor,OnCommonDialogClick onCommonClick);

    /**
     * Two-button callback for the short bottomDialog form. It has no cancel callback, unlike
     * OnBottomDialogHighClick.
     */
    interface OnBottomDialogClick {
        void onTopButtonClick();

        void onMidButonClick();
    }

    /**
     * Used by the full bottomDialog overload and adds a callback for its cancel button.
     */
    interface OnBottomDialogHighClick {
        void onTopButtonClick();

        void onMidButonClick();

        void onCancelButtonClick();
    }

    /**
     * Single-callback form used by the short baseDialog overload.
     */
    interface OnBaseDialogClick {
        void positiveOnClick();
    }

    /**
     * Used by the baseDialog overload that takes hint and hintTwo, with one callback for each
     * button.
     */
    interface OnBaseDialogHighClick {
        void positiveOnClick();

        void negativeOnClick();
    }

    /**
     * Callback used by the full promptDialog overload. It receives no input text, so callers
     * cannot read the entered value through this callback.
     */
    interface OnPromptDialogClick {
        void onClick();
    }

    /**
     * Shared by all commonDialog overloads. It only has an affirm callback, so the nine-argument
     * form reports nothing when its cancel button is pressed.
     */
    interface OnCommonDialogClick {
        void affirmOnClick();
    }
}
