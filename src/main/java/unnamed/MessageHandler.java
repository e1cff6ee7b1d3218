/*
 * Binds a Handler to the main looper and forwards each message to a Callback, so messages sent
 * from any thread reach the callback on the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers messages to the callback on the main thread.
 */
public class MessageHandler extends Handler {
    public interface Callback {
        void handleMessage(Message msg);
    }

    public final Callback callback;

    public MessageHandler(final Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(final Message msg) {
        callback.handleMessage(msg);
    }
}
