/*
 * Callbacks that a screen implements to receive loaded pages and errors.
 */
package caltevex.pro.fragment.msg;

/**
 * des:消息
 */
public interface MsgView  {
    void updateList(MsgBean msg);

    void updateYzList(YzBean msg);

    void showError(String msg);
}
