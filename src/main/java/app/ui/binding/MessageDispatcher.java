/*
 * Keeps two untyped fields whose meaning depends on the constructor, and each method casts them to
 * what it needs. The int constructor prepares a reusable byte encoder for mode 2, a concurrent map
 * with a reference queue for mode 3, or a name-to-handler table with a default handler for mode 4.
 * The two-object constructors serve create and the Task continuation. Calling a method on an
 * instance built for another mode ends in ClassCastException or NullPointerException.
 */
package app.ui.binding;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.api.UnsupportedApiCallException;

import java.util.concurrent.ConcurrentHashMap;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import interpreter.CourseListAdapter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Continuation;
import engine.Checks;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import messages.DefaultHandler;
import messages.Descriptor;
import messages.FloatHandler;
import messages.GroupMessage;
import messages.IntHandler;
import app.measurement.Message;
import messages.MessageHandler;
import messages.RequestFactory;
import messages.StringHandler;
import auth.api.RetryContext;
import auth.api.RetryHandler;
import auth.api.RetryPolicy;
import auth.api.RetryState;

public final class MessageDispatcher implements RequestFactory, Continuation {
    /**
     * Byte buffer, handler map, concurrent map, source adapter or retry context, depending on the
     * constructor.
     */
    public Object store;
    /**
     * Data stream over store, default handler, reference queue, key string or retry policy,
     * matching store.
     */
    public Object sink;


    public MessageDispatcher(Object message, Object messageId) {
        this.store = message;
        this.sink = messageId;
    }

    /**
     * Needs mode 2. Writes schemeIdUri and value as one byte per char, each followed by a zero
     * byte, then durationMs and id as 8-byte big-endian longs, then the raw messageData. For
     * schemeIdUri "ab", a null value and 4 data bytes, the output is 2+1+0+1+8+8+4 = 24 bytes.
     */
    public final byte[] encode(EventMessage eventRecord) {
        ((ByteArrayOutputStream) this.store).reset();
        try {
            ((DataOutputStream) this.sink).writeBytes(eventRecord.schemeIdUri);
            ((DataOutputStream) this.sink).writeByte(0);
            String str = eventRecord.value;
            if (str == null) {
                str = "";
            }
            ((DataOutputStream) this.sink).writeBytes(str);
            ((DataOutputStream) this.sink).writeByte(0);
            ((DataOutputStream) this.sink).writeLong(eventRecord.durationMs);
            ((DataOutputStream) this.sink).writeLong(eventRecord.id);
            ((DataOutputStream) this.sink).write(eventRecord.messageData);
            ((DataOutputStream) this.sink).flush();
            return ((ByteArrayOutputStream) this.store).toByteArray();
        } catch (IOException e) {
            // Rethrows unchecked, so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Drops both references; afterwards every method that casts store or sink throws
     * NullPointerException.
     */
    public final void reset2() {
        this.store = null;
        this.sink = null;
    }

    /**
     * Copies the string under key to newKey only when it is non-null and non-empty. Otherwise any
     * existing newKey entry in target is left as it was.
     */
    public static void copyString(String key, String newKey, Bundle source, Bundle target) {
        String value = source.getString(key);
        if (!TextUtils.isEmpty(value)) {
            target.putString(newKey, value);
        }
    }

    /**
     * Needs mode 4. A message that is not a GroupMessage passes through unchanged. A group message
     * is routed by its name to the registered handler, or to the DefaultHandler in sink when the
     * name is unknown, along with the adapter and the message's argument list.
     */
    public final Message dispatch(CourseListAdapter courseListAdapter, Message message) {
        Map map;
        Checks.check(courseListAdapter);
        if (!(message instanceof GroupMessage)) {
            return message;
        }
        GroupMessage groupmessage = (GroupMessage) message;
        String str = groupmessage.name;
        ArrayList message_array = groupmessage.args;
        MessageHandler messageHandler;
        if (((Map) this.store).containsKey(str)) {
            map = ((Map) this.store);
            messageHandler = (MessageHandler) map.get(str);
        } else {
            messageHandler = (DefaultHandler) this.sink;
        }
        return messageHandler.handle(str, courseListAdapter, message_array);
    }

    /**
     * Indexes the handler under the string form of each descriptor key. A key already in the map
     * is overwritten, so for shared keys the handler registered last wins.
     */
    public final void register(MessageHandler messageHandler) {
        for (Descriptor descriptor : (ArrayList<Descriptor>) messageHandler.descriptors) {
            String oType = descriptor.getKey().toString();
            ((Map) this.store).put(oType, messageHandler);
        }
    }

    @Override
    public final CourseListAdapter create(Message message) {
        Object child = ((CourseListAdapter) this.store).copy();
        ((CourseListAdapter) child).set((String) this.sink, message);
        return (CourseListAdapter) child;
    }

    public MessageDispatcher(RetryPolicy retryPolicy, RetryContext retryContext) {
        this.sink = retryPolicy;
        this.store = retryContext;
    }

    @Override
    public final Object then(Task task) {
        if (task.getException() instanceof UnsupportedApiCallException) {
            RetryHandler retryHandler = (RetryPolicy) this.sink;
            RetryState retryState = (RetryState) ((RetryContext) this.store);
            retryState.apiUnsupported = true;
            task = retryHandler.retry(retryState);
        }
        return task;
    }

    public MessageDispatcher(int i) {
        // Modes other than 2, 3 and 4 leave both fields null.
        if (i == 2) {
            // 512 is only the starting capacity; the buffer grows for larger events.
            this.store = new ByteArrayOutputStream(512);
            this.sink = new DataOutputStream((ByteArrayOutputStream) this.store);
        } else if (i != 3) {
            if (i != 4) {
                return;
            }
            // Registration order matters because later handlers replace earlier ones on shared
            // keys.
            this.store = new HashMap();
            this.sink = new DefaultHandler();
            register(new IntHandler(0));
            register(new StringHandler(0));
            register(new FloatHandler(0));
            register(new FloatHandler(1));
            register(new FloatHandler(2));
            register(new IntHandler(1));
            register(new StringHandler(1));
        } else {
            // Initial capacity 16, load factor 0.75 and concurrency level 10.
            this.store = new ConcurrentHashMap(16, 0.75f, 10);
            this.sink = new ReferenceQueue();
        }
    }
}
