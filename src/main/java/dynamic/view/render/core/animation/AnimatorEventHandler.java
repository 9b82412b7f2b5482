/*
 * Wraps another EventDispatcher and decides on each dispatch whether to forward the event directly
 * or to take a versioned path. On the versioned path, runAnimation stores the event, listener and
 * completion in one shared CallbackHolder and builds a request from the event data's "type" and
 * the JSON config. When the callback delivers a response, startAnimation replaces the stored event
 * with the result of mergeEvent, which adds before and after events built from lookup results, and
 * then passes the holder on. When the holder's aw() runs it sends the stored event, listener and
 * completion to the delegate, so both paths end at the delegate. setConfig and setVersion must be
 * called before dispatch, or the versioned path is never taken.
 */
package dynamic.view.render.core.animation;

import android.util.Log;

import com.bytedance.sdk.component.zc.aw.a;
import com.bytedance.sdk.component.zc.aw.aw_2;
import com.bytedance.sdk.component.zc.g.o;
import com.bytedance.sdk.component.zc.o.aw;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.action.EventHandlers;
import app.view.layout.Widget;

import org.json.JSONException;
import org.json.JSONObject;

public class AnimatorEventHandler implements EventDispatcher {
    /**
     * A single holder is created lazily and reused by every dispatch on this instance, so each new
     * dispatch overwrites the event, listener and completion left by the previous one.
     */
    private volatile CallbackHolder holder;
    private JSONObject config;
    private String version;
    /**
     * enabled gates the versioned path in useNewVersion; bypass makes startAnimation ignore
     * responses.
     */
    private boolean enabled = true;
    private boolean bypass = false;
    private EventDispatcher delegate;

    /**
     * Carries the latest event, listener and completion; its aw() forwards them to the delegate,
     * the same end point the plain path uses.
     */
    class CallbackHolder implements com.bytedance.sdk.component.zc.g.a {
        private EventDispatcher.Listener listener;
        EventDispatcher.Completion completion;
        private AnimationEvent event;

        public void setCompletion(EventDispatcher.Completion completion) {
            this.completion = completion;
        }

        public void setListener(EventDispatcher.Listener listener) {
            this.listener = listener;
        }

        @Override
        public void aw() {
            if (AnimatorEventHandler.this.delegate != null) {
                AnimatorEventHandler.this.delegate.dispatch(event, listener, completion);
            }
        }

        public void setEvent(AnimationEvent event) {
            this.event = event;
        }
    }

    public AnimatorEventHandler(EventDispatcher delegate) {
        this.delegate = delegate;
    }

    /**
     * Double-checked creation on the volatile field; the lock is the CallbackHolder class object,
     * so it is shared by all handler instances.
     */
    private CallbackHolder getHolder() {
        if (this.holder != null) {
            return this.holder;
        }
        synchronized (CallbackHolder.class) {
            if (this.holder == null) {
                this.holder = new CallbackHolder();
            } else {
                return this.holder;
            }
        }
        return this.holder;
    }

    /**
     * With no delegate the event is dropped silently.
     */
    private void dispatchToDelegate(AnimationEvent event, EventDispatcher.Listener listener, EventDispatcher.Completion completion) {
        if (this.delegate != null) {
            this.delegate.dispatch(event, listener, completion);
        }

    }

    /**
     * Builds an object whose "type" comes from item.aw(), followed by the entries of item.o(); a
     * map key named "type" overwrites the first put. It also sets widget on event, but only when
     * item is non-null; a null item yields an empty object and leaves event without a widget.
     */
    private JSONObject buildJson(Widget widget, AnimationEvent event, aw item) {
        try {
            JSONObject obj = new JSONObject();
            if (item == null) {
                return obj;
            }
            Map<String, String> map = item.o();
            String type = item.aw();
            event.setWidget(widget);
            obj.put("type", type);
            if (map != null && !map.isEmpty()) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
            }

            return obj;
        } catch (JSONException ignored) {
            return new JSONObject();
        }
    }

    private void startAnimation(aw_2 response) {
        // With bypass set the response is ignored: the holder is not handed to it, and this path
        // never calls the delegate.
        if (bypass) {
            return;
        }
        CallbackHolder h = getHolder();
        // The holder's stored event is replaced with the merged one before the holder is passed to
        // the response.
        h.setEvent(mergeEvent(h.event, response));
        response.aw(h);
    }

    private void runAnimation(AnimationEvent event, EventDispatcher.Listener listener, EventDispatcher.Completion completion) {
        // Listener and completion are stored even when the event has no data; in that case the
        // method returns without building a request.
        if (holder == null) {
            holder = getHolder();
        }
        holder.setEvent(event);
        holder.setListener(listener);
        holder.setCompletion(completion);
        JSONObject jsonObject = event.getData();
        if (jsonObject == null) {
            return;
        }
        String type = jsonObject.optString("type");
        // The request is keyed by the data's "type", which is empty when absent, and carries the
        // config set through setConfig; only the callback overload that receives a response does
        // anything.
        a.aw builder = new a.aw(type);
        builder.a(config).aw(new o() {
            @Override
            public void aw(aw_2 response) {
                startAnimation(response);
            }

            @Override
            public void aw(a request) {

            }
        }).aw().aw();

    }

    public void setBypass(boolean bypass) {
        this.bypass = bypass;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Construct Animation Event
     */
    protected AnimationEvent mergeEvent(AnimationEvent event, aw_2 response) {
        // Returns event unchanged when either input is null or it lacks a widget.
        if (event == null || response == null) {
            return event;
        }
        // A new event is built and only the source is copied from the original, so the original's
        // data is left unchanged.
        AnimationEvent animationEvent = new AnimationEvent();

        Widget widget = event.getWidget();
        if (widget == null) {
            return event;
        }
        animationEvent.setSource(event.getSource());

        aw current = response.fs();
        // animationEvent gets the widget only through this buildJson call, and only when current
        // is non-null.
        JSONObject data = buildJson(widget, animationEvent, current);

        com.bytedance.sdk.component.zc.o.o matcher = com.bytedance.sdk.component.zc.o.a.INSTANCE.aw(response.g());
        // Only the first match of each lookup is used: from this list it becomes the before event,
        // and from the second call's list it becomes the after event.
        List<aw> matches = matcher.aw(current, widget.getData(), new HashMap<>());
        animationEvent.setData(data);
        if (!matches.isEmpty()) {
            aw beforeItem = matches.get(0);
            // A null first match returns at once, so the after lookup is skipped as well.
            if (beforeItem == null) {
                return animationEvent;
            }
            AnimationEvent beforeEvent = new AnimationEvent();
            JSONObject beforeJson = buildJson(widget, beforeEvent, beforeItem);
            beforeEvent.setData(beforeJson);
            beforeEvent.setWidget(widget);
            animationEvent.setBefore(beforeEvent);
        }
        matches = matcher.a(current, widget.getData(), new HashMap<>());
        if (!matches.isEmpty()) {
            aw afterItem = matches.get(0);
            if (afterItem == null) {
                return animationEvent;
            }
            AnimationEvent afterEvent = new AnimationEvent();
            JSONObject afterJson = buildJson(widget, afterEvent, afterItem);
            afterEvent.setData(afterJson);
            afterEvent.setWidget(widget);
            animationEvent.setAfter(afterEvent);
        }

        return animationEvent;
    }

    public boolean useNewVersion() {
        if (enabled) {
            // Compares strings, not numbers: "3" and "3.1" pass, "2.9" fails, and "10" fails
            // because '1' sorts before '3'. A null config also sends dispatch down the delegate
            // path.
            return version != null && "3".compareTo(version) <= 0 && config != null;
        }
        return false;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void dispatch(AnimationEvent event, EventDispatcher.Listener listener, EventDispatcher.Completion completion) {
        // The choice is made on every call, so setVersion, setConfig and setEnabled take effect on
        // the next dispatch.
        if (useNewVersion()) {
            runAnimation(event, listener, completion);
        } else {
            dispatchToDelegate(event, listener, completion);
        }
    }

    public void setConfig(JSONObject config) {
        this.config = config;
    }

    @Override
    public void onEvent(Widget widget, String id, EventHandlers.ActionCall action) {
        // Events skip the versioned path and go straight to the delegate; without a delegate
        // nothing happens.
        if (this.delegate != null) {
            this.delegate.onEvent(widget, id, action);
            Log.d("UGenEvent", "onUGenEvent: ");
        }

    }
}
