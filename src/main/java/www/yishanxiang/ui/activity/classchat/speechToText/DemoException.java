/*
 * Checked exception carrying only a message, for the speech-to-text demo code.
 */
package www.yishanxiang.ui.activity.classchat.speechToText;

/**
 * 演示模块自定义异常
 *
 */
@SuppressWarnings("serial")
public class DemoException extends Exception {

    public DemoException(String msg) {
        super(msg);
    }

}
